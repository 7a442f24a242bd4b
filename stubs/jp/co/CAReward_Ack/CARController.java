// Stand-in for the CAReward SDK's controller: the launch notice logs the settings it runs with.
package jp.co.CAReward_Ack;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CARController {
	public static String appkey;
	public static String cid;
	public static String pid;
	public static boolean mcwait;
	public static int nor;
	public static String cpi;

	public static void notifyAppLaunch(Context context,Intent intent){
		Log.i("CAReward","notifyAppLaunch appkey="+appkey+" cid="+cid+" pid="+pid+" mcwait="+mcwait+" nor="+nor+" cpi="+cpi);
	}
}
