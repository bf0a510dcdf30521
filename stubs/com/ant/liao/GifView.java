/*
 * Replacement for com.ant.liao.GifView, the GIF view of a third-party jar that
 * no registry serves: it decodes the GIF resource with the framework's
 * ImageDecoder and plays the animated drawable that it gives.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifView extends ImageView {
	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		Drawable gif;
		try {
			gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		setImageDrawable(gif);
		if (gif instanceof Animatable) {
			((Animatable) gif).start();
		}
	}
}
