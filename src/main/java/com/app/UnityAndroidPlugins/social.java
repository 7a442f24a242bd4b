/*
 * Static helpers called from Unity that act on the current activity. They move a captured image
 * into the camera folder, share to LINE or Instagram by intent, open an ad wall, configure
 * CAReward, open the store listing and read the screen density. The methods share no state; the
 * only state set is the CARController fields that SetupCAReward writes before notifyAppLaunch.
 */
package com.app.UnityAndroidPlugins;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.CAReward_Ack.CARController;

public class social {
	// 写真保存
	public static void SavePicture(String src){
		final Date today = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.JAPANESE);
		// The destination is DCIM/Camera/<yyyyMMdd_HHmmss>.png on external storage, so two saves
		// in the same second get the same path.
		String dst_name = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+sdf.format(today)+".png";
		
		File src_file = new File(src);
		File dst_file = new File(dst_name);
		
		// renameTo moves rather than copies, so the source is gone on success; on false nothing
		// further happens and no toast is shown.
		boolean result = src_file.renameTo(dst_file);
		if(result){
			// Scanning the new path lets the media store and gallery list it.
			MediaScannerConnection.scanFile(UnityPlayer.currentActivity.getApplicationContext(),new String[]{dst_name},null,null);
			
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run(){
					Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(),"画像を保存しました",Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	// lineシェア
	public static void ShareLine(String comment,String image_path){
		try{
			if(image_path != null && image_path.length() > 0){
				Intent in = Intent.parseUri("line://msg/image/"+image_path,Intent.URI_INTENT_SCHEME);
				UnityPlayer.currentActivity.startActivity(in);
			}else{
				Intent in = Intent.parseUri("line://msg/text/"+comment,Intent.URI_INTENT_SCHEME);
				UnityPlayer.currentActivity.startActivity(in);
			}
		}catch(Exception e){
		}
	}
	
	// インスタグラムシェア
	public static void ShareInstagram(String comment,String image_path){
		Intent in = new Intent();
		in.setAction(Intent.ACTION_SEND);
		in.addCategory(Intent.CATEGORY_DEFAULT);
		// ファイル指定
		if(image_path != null && image_path.length() > 0){
			in.setData(Uri.parse("file://"+image_path));
		}
		in.setType("image/*");
		
		// Instagramだけ検出
		PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
		// Only activities that accept this image send intent are candidates; the first whose label
		// is Instagram or instagram is used, otherwise the method returns without sharing.
		List<ResolveInfo> activities = pm.queryIntentActivities(in,PackageManager.MATCH_DEFAULT_ONLY);
		String class_name = null,package_name = null;
		for(ResolveInfo app_info : activities){
			if("Instagram".equals(app_info.loadLabel(pm)) || "instagram".equals(app_info.loadLabel(pm))){
				class_name = app_info.activityInfo.name;
				package_name = app_info.activityInfo.packageName;
				break;
			}
		}
		if(class_name == null || package_name == null){
			return;
		}
		
		in.setClassName(package_name,class_name);
		in.setAction(Intent.ACTION_SEND);
		in.setType("image/*");
		in.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://"+image_path));
		UnityPlayer.currentActivity.startActivity(in);
	}
	
	// アドウォール開く
	public static void OpenWall(String app_key){
		Intent in = new Intent(
			UnityPlayer.currentActivity, 
			AMoAdSdkWallActivity.class
		);
		// The key goes to the ad wall activity under the extra name appKey.
		in.putExtra("appKey",app_key);
		UnityPlayer.currentActivity.startActivity(in);
	}
	
	// CAReward
	public static void SetupCAReward(String appkey,String cid){
		// All fields are assigned before notifyAppLaunch, which receives the current activity's
		// launching intent.
		CARController.appkey = appkey;
		CARController.cid = cid;
		CARController.pid = "1";
		CARController.mcwait = false;
		CARController.nor = 1;
		CARController.cpi = "1";
		CARController.notifyAppLaunch(
			UnityPlayer.currentActivity.getApplicationContext(),
			UnityPlayer.currentActivity.getIntent()
		);
	}
	
	// レビューページに飛ばす
	public static void ShowReviewPage(){
		try{
			String pkg_name = UnityPlayer.currentActivity.getPackageName();
			Uri uri = Uri.parse("market://details?id="+pkg_name);
			Intent in = new Intent(Intent.ACTION_VIEW,uri);
			UnityPlayer.currentActivity.startActivity(in);
		}catch(Exception e){
			e.toString();
		}
	}
	
	// dpi取得
	public static float GetDpi(){
		// Returns the density scale, not dpi: 1.0 at 160 dpi, so a 320 dpi screen gives 2.0.
		return UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;
	}
}
