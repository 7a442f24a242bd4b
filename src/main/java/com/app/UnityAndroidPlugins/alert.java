/*
 * Shows a native two-button alert for Unity and reports the tapped button back through
 * UnitySendMessage to the given object and method, sending "1" for the negative (cancel) button
 * and "0" for the positive (decide) button.
 */
package com.app.UnityAndroidPlugins;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

public class alert {
	// アラート表示.
	public static void ShowAlert(final String title,final String msg,final String cancel,final String decide,final String go_name,final String method_name){
		// The builder and show must run on the activity's UI thread, and the caller may be on
		// another thread, so the work is posted there.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run(){
				DialogInterface.OnClickListener button_listener_cancel = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which){
						UnityPlayer.UnitySendMessage(go_name,method_name,String.valueOf(1));
					}
				};
				
				DialogInterface.OnClickListener button_listener_decide = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which){
						UnityPlayer.UnitySendMessage(go_name,method_name,String.valueOf(0));
					}
				};
				
				new AlertDialog.Builder(UnityPlayer.currentActivity)
					.setTitle(title)
					.setMessage(msg)
					.setNegativeButton(cancel,button_listener_cancel)
					.setPositiveButton(decide,button_listener_decide)
					.show();		
			}
		});
	}
}
