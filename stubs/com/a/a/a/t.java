package com.a.a.a;

import com.loopj.android.http.RequestParams;

/** Request parameters under the name the app calls: hands on to android-async-http's RequestParams. */
public class t extends RequestParams {

	public void a(String key, String value) {
		put(key, value);
	}

	public void a(String key, int value) {
		put(key, String.valueOf(value));
	}
}
