/*
 * One shared static async HTTP client through which GET requests are sent with JSON response
 * handlers.
 */
package com.prilaria.child.video;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class VideoHttp {

	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		// In milliseconds, 11 seconds, set once for all requests.
		client.setTimeout(11000);
	}

	public static void sendGet(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		client.get(url, params, responseHandler);
	}

}
