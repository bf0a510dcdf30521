/*
 * Drives MainActivity under Robolectric and checks the stroke buttons, the push-ad alarm, the
 * points gate on three strokes, the congratulation dialog, the menu's offer wall and the boot
 * receiver. The start method builds a fresh activity before each test. Tests feed point totals
 * straight into getUpdatePoints. They read results through shadows: started intents, the latest
 * alert dialog, scheduled alarms and AppConnect log lines.
 */
package com.ixrenor.swim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;
	private long started;

	@Before
	public void start() {
		// Read before the activity is built, so the expected trigger of started + 120000 matches
		// the clock MainActivity saw; the test relies on the clock not moving between the two
		// reads.
		started = SystemClock.elapsedRealtime();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String label(int id) {
		return ((Button) main.findViewById(id)).getText().toString();
	}

	private Intent click(int id) {
		main.findViewById(id).performClick();
		// getNextStartedActivity consumes the intent and returns null when the click started
		// nothing, which is how a locked stroke shows up.
		return shadowOf(main).getNextStartedActivity();
	}

	private static void assertLesson(String which, Intent intent) {
		assertEquals(TestAction.class.getName(), intent.getComponent().getClassName());
		assertEquals(which, intent.getStringExtra("which"));
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private void points(int total) {
		main.getUpdatePoints("积分", total);
		// Idling the main looper runs whatever getUpdatePoints posted to the UI thread, such as a
		// dialog, before the asserts look.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String call) {
		// Matches the exact messages AppConnect logs under its tag, such as "showOffers" or
		// "getPushAd".
		return ShadowLog.getLogsForTag("AppConnect").stream().anyMatch(log -> log.msg.equals(call));
	}

	private ShadowAlarmManager.ScheduledAlarm alarm() {
		return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	@Test
	public void startShowsStrokesAndSchedulesPushAds() {
		assertEquals("自由泳", label(R.id.ziyouyong));
		assertEquals("蛙泳", label(R.id.wayong));
		assertEquals("仰泳", label(R.id.yangyong));
		assertEquals("蝶泳", label(R.id.dieyong));
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		// 120000 ms puts the first alarm two minutes after launch, and 7200000 ms repeats it every
		// two hours.
		assertEquals(started + 120000, alarm.getTriggerAtMs());
		assertEquals(7200000, alarm.getIntervalMs());
		assertEquals(PopReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void freestyleIsFree() {
		assertLesson("ziyouyong", click(R.id.ziyouyong));
	}

	@Test
	public void ninetyNinePointsLeaveStrokesLockedWithTheOfferWall() {
		points(99);
		for (int id : new int[] { R.id.wayong, R.id.yangyong, R.id.dieyong }) {
			assertNull(click(id));
			// With 99 points, the message reports the one point still missing toward 100.
			assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("还需1 积分"));
		}
		// The positive button opens the offer wall, which shows up as a showOffers log line.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("showOffers"));
	}

	@Test
	public void hundredPointsUnlockForGood() {
		points(100);
		// Exactly 100 points raises no dialog, unlike 101, yet still stores isactive in the swim
		// preferences.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.getSharedPreferences("swim", Context.MODE_PRIVATE).getBoolean("isactive", false));
		assertLesson("wayong", click(R.id.wayong));
		assertLesson("yangyong", click(R.id.yangyong));
		// A new activity shows that the unlock survives a restart through the saved preference.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertLesson("dieyong", click(R.id.dieyong));
	}

	@Test
	public void moreThanHundredCongratulatesOnce() {
		points(101);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("恭喜，已成功激活，祝你使用愉快！", message(dialog));
		dialog.dismiss();
		points(120);
		// The later total of 120 raises no new dialog, so the latest one is still the first.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuOpensTheOfferWall() {
		assertEquals("精品推荐", shadowOf(main).getOptionsMenu().findItem(0).getTitle());
		shadowOf(main).clickMenuItem(0);
		assertTrue(logged("showOffers"));
	}

	@Test
	public void bootSchedulesTheAlarmThatAsksForPushAds() throws Exception {
		main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager.ScheduledAlarm alarm = alarm();
		// A trigger time of 0 is already past, so the first firing is due at once.
		assertEquals(0, alarm.getTriggerAtMs());
		assertEquals(7200000, alarm.getIntervalMs());
		// Sending the alarm's PendingIntent by hand fires it, and the assert then expects a
		// getPushAd log line.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("getPushAd"));
	}
}
