/*
 * Plays the GIF that the intent's "which" extra picks, in the gif1 view of the gif layout.
 */
package com.ixrenor.swim;

import android.app.Activity;
import android.os.Bundle;

import com.ant.liao.GifView;

public class TestAction extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.gif);
		String which = getIntent().getStringExtra("which");
		// Any other value, or a missing extra, falls back to ziyouyong1. Calling equals on the
		// literals means a null extra throws nothing.
		int gif = R.drawable.ziyouyong1;
		if ("wayong".equals(which)) {
			gif = R.drawable.wayong;
		} else if ("yangyong".equals(which)) {
			gif = R.drawable.yangyong1;
		} else if ("dieyong".equals(which)) {
			gif = R.drawable.dieyong1;
		}
		((GifView) findViewById(R.id.gif1)).setGifImage(gif);
	}
}
