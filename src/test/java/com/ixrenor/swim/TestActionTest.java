/*
 * Opens TestAction once per stroke and checks that the gif1 view holds a running animated drawable
 * decoded from that stroke's GIF.
 */
package com.ixrenor.swim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimatedImageDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestActionTest {
	@Test
	public void eachStrokePlaysItsOwnAnimation() {
		String[] which = { "ziyouyong", "wayong", "yangyong", "dieyong" };
		// Runs parallel to which: index i holds the resource TestAction should pick for which[i].
		int[] gif = { R.drawable.ziyouyong1, R.drawable.wayong, R.drawable.yangyong1, R.drawable.dieyong1 };
		for (int i = 0; i < which.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAction.class).putExtra("which", which[i]);
			TestAction lesson = Robolectric.buildActivity(TestAction.class, intent).setup().get();
			// The cast relies on ImageDecoder returning an AnimatedImageDrawable for an animated
			// GIF resource.
			AnimatedImageDrawable playing = (AnimatedImageDrawable) ((ImageView) lesson.findViewById(R.id.gif1)).getDrawable();
			assertTrue(playing.isRunning());
			// A drawable keeps no resource id, so the test compares its intrinsic width with that
			// of a freshly loaded copy of the expected GIF.
			assertEquals(lesson.getDrawable(gif[i]).getIntrinsicWidth(), playing.getIntrinsicWidth());
		}
	}
}
