/*
 * Checks that ShowAlert builds a dialog from its texts and that each button click reports to the
 * named game object, cancel as 1 and decide as 0.
 */
package com.app.UnityAndroidPlugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
	@Test
	public void showAlertSendsCancelAsOneAndDecideAsZero(){
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		alert.ShowAlert("title","message","cancel","decide","Game","OnAlert");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("title",shadowOf(dialog).getTitle());
		assertEquals("message",shadowOf(dialog).getMessage());
		assertEquals("cancel",dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// A second dialog is opened because the cancel click closed the first; the decide click
		// comes second, so its message is the second log entry.
		alert.ShowAlert("title","message","cancel","decide","Game","OnAlert");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("decide",dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs anything the clicks queued on the main looper before the Unity log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Game.OnAlert(1)",ShadowLog.getLogsForTag("Unity").get(0).msg);
		assertEquals("Game.OnAlert(0)",ShadowLog.getLogsForTag("Unity").get(1).msg);
	}
}
