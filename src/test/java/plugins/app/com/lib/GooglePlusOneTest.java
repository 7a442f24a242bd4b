/*
 * Tests the +1 dialog flow in two steps. A GooglePlusOne call starts an activity from
 * UnityPlayer.currentActivity, and open turns that intent into a running DialogActivity whose
 * latest dialog holds the views checked here. Every test calls open right after the plugin call,
 * since open reads the next started intent.
 */
package plugins.app.com.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlusOneTest {
	private DialogActivity dialogActivity;
	private Dialog dialog;

	@Before
	public void setUp(){
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void open(){
		Intent started = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
		dialogActivity = Robolectric.buildActivity(DialogActivity.class,started).setup().get();
		dialog = ShadowDialog.getLatestDialog();
	}

	private String text(int id){
		// Each id checked here names a TextView or a Button, and Button extends TextView, so the
		// cast holds.
		return ((TextView)dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void showPlusOneOpensANonCancelablePlusOneDialogThatCloseFinishes(){
		GooglePlusOne.ShowPlusOne("comment","close");
		open();
		assertEquals("comment",text(R.id.TextComment));
		assertEquals("close",text(R.id.ButtonClose));
		// ShowPlusOne takes no review text, and the review button is hidden rather than left
		// showing its layout text.
		assertEquals(View.GONE,dialog.findViewById(R.id.ButtonReview).getVisibility());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.findViewById(R.id.ButtonClose).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(dialogActivity.isFinishing());
	}

	@Test
	public void emptyOrAbsentTextsKeepTheLayoutsOwn(){
		// Empty strings leave the layout's own texts in place, including the review text, which
		// ShowPlusOne never passes.
		GooglePlusOne.ShowPlusOne("","");
		open();
		assertEquals("このアプリを応援してください",text(R.id.TextComment));
		assertEquals("レビュー",text(R.id.ButtonReview));
		assertEquals("閉じる",text(R.id.ButtonClose));
	}

	@Test
	public void showPlusOneAndReviewOpensTheMarketPageAndStartsThePlusOneForAResult(){
		GooglePlusOne.ShowPlusOneAndReview("comment","review","later");
		open();
		assertEquals("comment",text(R.id.TextComment));
		assertEquals("review",text(R.id.ButtonReview));
		assertEquals("later",text(R.id.ButtonClose));
		dialog.findViewById(R.id.ButtonReview).performClick();
		assertEquals(Uri.parse("market://details?id="+dialogActivity.getPackageName()),
			shadowOf(dialogActivity).getNextStartedActivity().getData());
		// The +1 button starts its intent for a result with request code 0, and its URL is the
		// package's https market page rather than the market: scheme the review button uses.
		dialog.findViewById(R.id.plus_one_button).performClick();
		ShadowActivity.IntentForResult plusOne = shadowOf(dialogActivity).getNextStartedActivityForResult();
		assertEquals(Uri.parse("https://market.android.com/details?id="+dialogActivity.getPackageName()),plusOne.intent.getData());
		assertEquals(0,plusOne.requestCode);
	}
}
