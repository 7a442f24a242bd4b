/*
 * Unity-facing entry points that start DialogActivity from the current Unity activity, passing the
 * dialog type and texts under the extra keys that DialogActivity reads.
 */
package plugins.app.com.lib;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class GooglePlusOne {
	// プラスワンのみ（共通）
	public static void ShowPlusOne(String comment,String close){
		Intent in = new Intent(
			UnityPlayer.currentActivity, 
			DialogActivity.class
		);
		in.putExtra("Type",DialogActivity.Type.PlusOne);
		in.putExtra("Comment",comment);
		in.putExtra("Close",close);
		UnityPlayer.currentActivity.startActivity(in);
	}
	
	// プラスワンとレビュー（複数選択時、単一選択時は上側を使用する）
	public static void ShowPlusOneAndReview(String comment,String decide,String cancel){
		Intent in = new Intent(
			UnityPlayer.currentActivity, 
			DialogActivity.class
		);
		in.putExtra("Type",DialogActivity.Type.PlusOneAndReview);
		in.putExtra("Comment",comment);
		// decide becomes the review button text and cancel the close button text.
		in.putExtra("Review",decide);
		in.putExtra("Close",cancel);
		UnityPlayer.currentActivity.startActivity(in);
	}
}
