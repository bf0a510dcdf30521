/*
 * Resolves the launcher component through the package manager and builds that class with
 * Robolectric from the same intent. It then prints the title and, in brackets, the text of each
 * child of the layout's root view.
 */
package com.ixrenor.swim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, with Robolectric as host, and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no activity declares the launcher category,
		// and the next line then throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println(activity.getTitle());
		// android.R.id.content holds the set layout, and its first child is the layout root. Every
		// child of that root is cast to TextView, so any other view type throws
		// ClassCastException.
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < screen.getChildCount(); i++) {
			System.out.println("[" + ((TextView) screen.getChildAt(i)).getText() + "]");
		}
	}
}
