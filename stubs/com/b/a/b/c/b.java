package com.b.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** The fade-in displayer under the name the app calls: Universal Image Loader's FadeInBitmapDisplayer. */
public class b extends FadeInBitmapDisplayer {
	public b(int durationMillis) {
		super(durationMillis);
	}
}
