/*
 * Each alarm broadcast asks AppConnect, using the receiving context, to fetch and show a push ad.
 */
package com.ixrenor.swim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.waps.AppConnect;

public class PopReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		AppConnect.getInstance(context).getPushAd();
	}
}
