package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;

/** The HTTP client under the name the app calls: hands on to android-async-http's AsyncHttpClient. */
public class b extends AsyncHttpClient {

	/** Sets the connect and socket timeout in milliseconds. */
	public void a(int timeout) {
		setTimeout(timeout);
	}

	/** Sends a GET of url with params; the answer goes to handler. */
	public void a(String url, t params, i handler) {
		get(url, params, handler);
	}
}
