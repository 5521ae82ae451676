package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/** An image size under the name the app calls: Universal Image Loader's ImageSize. */
public class e extends ImageSize {
	public e(int width, int height) {
		super(width, height);
	}
}
