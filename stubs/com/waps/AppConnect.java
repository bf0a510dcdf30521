/*
 * Stand-in for com.waps.AppConnect of the waps ad and points SDK, which no
 * registry serves. It reaches no ad server: the user has no points (unpaid),
 * and the offer wall and push ads are only written to the log.
 */
package com.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static final String TAG = "AppConnect";
	private static AppConnect instance;
	private int pushIcon;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void setPushIcon(int icon) {
		pushIcon = icon;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", 0);
	}

	public void showOffers(Context context) {
		Log.i(TAG, "showOffers");
	}

	public void getPushAd() {
		Log.i(TAG, "getPushAd");
	}

	public void finalize() {
		instance = null;
	}
}
