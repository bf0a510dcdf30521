/*
 * On any broadcast it receives, this sets the same repeating two-hour alarm to PopReceiver; a
 * trigger time of 0 is already past, so the first broadcast fires at once.
 */
package com.ixrenor.swim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PopBootreceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, PopReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, 7200000, pi);
	}
}
