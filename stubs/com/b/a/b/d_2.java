package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The image loader under the name the app calls: hands on to Universal Image Loader's ImageLoader. */
public class d_2 extends ImageLoader {
	private static volatile d_2 instance;

	/** The shared loader. */
	public static d_2 a() {
		if (instance == null) {
			synchronized (d_2.class) {
				if (instance == null) {
					instance = new d_2();
				}
			}
		}
		return instance;
	}

	/** Initialises the loader; a second call keeps the first configuration. */
	public void a(e_2 configuration) {
		init(configuration.configuration);
	}

	/** Shows the image at url in view. */
	public void a(String url, ImageView view, c_2 options) {
		displayImage(url, view, options.options);
	}
}
