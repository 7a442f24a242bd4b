/*
 * Drives each plugin call once against a Robolectric activity and prints what came of it, so the
 * output is read by eye rather than asserted. The run method prepares what the calls rely on, then
 * calls them in a fixed order. The started method pops the next activity the plugins launched. The
 * showDialog method opens that intent as a DialogActivity and reads its views, and text falls back
 * to a marker for views that are not shown.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.widget.TextView;

import com.app.UnityAndroidPlugins.alert;
import com.app.UnityAndroidPlugins.social;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import plugins.app.com.lib.DialogActivity;
import plugins.app.com.lib.GooglePlusOne;
import plugins.app.com.lib.R;

/** Plays Unity's part: sets the game's activity, calls every plugin entry point, prints what each did. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	private Activity activity;

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output, including the lines logged under the Unity and CAReward
		// tags, to standard output next to the println lines.
		ShadowLog.stream = System.out;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Assigned before the first plugin call, the same order every test in this suite keeps.
		UnityPlayer.currentActivity = activity;
		// SavePicture moves the file into this folder, so the folder and the cached picture are
		// created first.
		File camera = new File(Environment.getExternalStorageDirectory(),"DCIM/Camera");
		camera.mkdirs();
		File picture = new File(activity.getCacheDir(),"screenshot.png");
		picture.createNewFile();
		// Registers an app labelled Instagram for image shares; without it ShareInstagram starts
		// nothing, and the started call that follows would get no intent.
		ResolveInfo instagram = new ResolveInfo();
		instagram.activityInfo = new ActivityInfo();
		instagram.activityInfo.packageName = "com.instagram.android";
		instagram.activityInfo.name = "com.instagram.android.ShareHandler";
		instagram.nonLocalizedLabel = "Instagram";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
			new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*"),instagram);

		alert.ShowAlert("Save","Save the picture?","No","Yes","GameManager","OnAlert");
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		System.out.println("ShowAlert: "+shadowOf(dialog).getTitle()+" / "+shadowOf(dialog).getMessage()+" / "
			+dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()+" / "+dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		social.SavePicture(picture.getPath());
		System.out.println("SavePicture: "+Arrays.toString(camera.list())+" / "+ShadowToast.getTextOfLatestToast());
		social.ShareLine("High score!",picture.getPath());
		started("ShareLine");
		social.ShareInstagram("High score!",picture.getPath());
		started("ShareInstagram");
		social.OpenWall("WALL_KEY");
		started("OpenWall");
		// Starts no activity, so no started call follows it; its effect shows only as the CAReward
		// log line.
		social.SetupCAReward("CA_KEY","42");
		social.ShowReviewPage();
		started("ShowReviewPage");
		System.out.println("GetDpi: "+social.GetDpi());
		GooglePlusOne.ShowPlusOne("Please +1","Close");
		showDialog("ShowPlusOne");
		GooglePlusOne.ShowPlusOneAndReview("Enjoying it?","Review","Later");
		showDialog("ShowPlusOneAndReview");
	}

	/**
	 * Pops the oldest activity launch not yet read, so each call has to come right after the
	 * plugin call that launched it.
	 */
	private Intent started(String call){
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println(call+": "+intent+" "+intent.getData()+" "+intent.getExtras());
		return intent;
	}

	private void showDialog(String call){
		Robolectric.buildActivity(DialogActivity.class,started(call)).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(call+" dialog: "+text(dialog,R.id.TextComment)+" / "+text(dialog,R.id.plus_one_button)+" / "
			+text(dialog,R.id.ButtonReview)+" / "+text(dialog,R.id.ButtonClose));
	}

	/**
	 * Views the plugin hides, such as the review button after ShowPlusOne, print as (hidden)
	 * instead of their layout text.
	 */
	private static CharSequence text(Dialog dialog,int id){
		TextView view = dialog.findViewById(id);
		return view.isShown() ? view.getText() : "(hidden)";
	}
}
