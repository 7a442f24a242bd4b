/*
 * Tests each social entry point against a fresh Robolectric activity set as
 * UnityPlayer.currentActivity, reading back started intents, toasts, media scans and log lines.
 * The setUp method also creates the external DCIM/Camera folder that SavePicture writes into.
 */
package com.app.UnityAndroidPlugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private Activity activity;
	private File camera;

	@Before
	public void setUp(){
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// Created before each test so the missing-file test can expect an empty listing rather
		// than null, which File.list returns for a missing folder.
		camera = new File(Environment.getExternalStorageDirectory(),"DCIM/Camera");
		camera.mkdirs();
	}

	@Test
	public void savePictureMovesTheImageScansItAndToasts() throws Exception {
		File picture = new File(activity.getCacheDir(),"shot.png");
		picture.createNewFile();
		social.SavePicture(picture.getPath());
		String[] saved = camera.list();
		assertEquals(1,saved.length);
		// The saved name is eight digits, an underscore, six digits and .png, so the test checks
		// its form rather than a fixed name.
		assertTrue(saved[0].matches("\\d{8}_\\d{6}\\.png"));
		assertFalse(picture.exists());
		// The scanner is given the full destination path, the folder plus the generated name.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(camera.getPath()+"/"+saved[0]));
		assertEquals("画像を保存しました",ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savePictureOfAMissingFileSavesNothingAndShowsNoToast(){
		// The source file is never created, so nothing is moved, scanned or toasted.
		social.SavePicture(new File(activity.getCacheDir(),"missing.png").getPath());
		assertArrayEquals(new String[0],camera.list());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void shareLineSendsTheImageWhenGivenElseTheText(){
		social.ShareLine("hello","/sdcard/shot.png");
		assertEquals(Uri.parse("line://msg/image//sdcard/shot.png"),shadowOf(activity).getNextStartedActivity().getData());
		social.ShareLine("hello","");
		assertEquals(Uri.parse("line://msg/text/hello"),shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void shareInstagramSendsTheFileToTheAppLabelledInstagramOnly(){
		social.ShareInstagram("hello","/sdcard/shot.png");
		// No resolver entry is registered yet, so no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.instagram.android";
		app.activityInfo.name = "com.instagram.android.Share";
		app.nonLocalizedLabel = "Instagram";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
			new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*"),app);
		social.ShareInstagram("hello","/sdcard/shot.png");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName("com.instagram.android","com.instagram.android.Share"),started.getComponent());
		assertEquals(Uri.parse("file:///sdcard/shot.png"),started.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void openWallStartsTheWallWithTheAppKey(){
		social.OpenWall("KEY");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AMoAdSdkWallActivity.class.getName(),started.getComponent().getClassName());
		assertEquals("KEY",started.getStringExtra("appKey"));
	}

	@Test
	public void setupCARewardNotifiesTheLaunchWithTheKeyAndCid(){
		social.SetupCAReward("KEY","7");
		// Only appkey and cid follow the arguments; the test expects pid=1, mcwait=false, nor=1
		// and cpi=1 whatever the arguments are.
		assertEquals("notifyAppLaunch appkey=KEY cid=7 pid=1 mcwait=false nor=1 cpi=1",
			ShadowLog.getLogsForTag("CAReward").get(0).msg);
	}

	@Test
	public void showReviewPageOpensTheMarketPageOfThePackage(){
		social.ShowReviewPage();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,started.getAction());
		assertEquals(Uri.parse("market://details?id="+activity.getPackageName()),started.getData());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void getDpiReturnsTheDensity(){
		// The xhdpi qualifier gives a display density of 2.0, and the zero delta demands that
		// exact value.
		assertEquals(2.0f,social.GetDpi(),0f);
	}
}
