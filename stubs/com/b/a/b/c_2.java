package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Image display options under the name the app calls: Universal Image Loader's DisplayImageOptions. */
public class c_2 {
	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	/** The options builder. */
	public static class a {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** The image shown while loading. */
		public a a(int imageRes) {
			builder.showImageOnLoading(imageRes);
			return this;
		}

		/** The image shown for an empty url. */
		public a b(int imageRes) {
			builder.showImageForEmptyUri(imageRes);
			return this;
		}

		/** The image shown when loading fails. */
		public a c(int imageRes) {
			builder.showImageOnFail(imageRes);
			return this;
		}

		public a a(BitmapDisplayer displayer) {
			builder.displayer(displayer);
			return this;
		}

		/** Keeps loaded images in the memory cache. */
		public a a() {
			builder.cacheInMemory(true);
			return this;
		}

		public c_2 b() {
			return new c_2(builder.build());
		}
	}
}
