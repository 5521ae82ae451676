package com.prilaria.child.video;

public class VideoHttp {

	/**
	 * One shared client for every request, configured once by the static block before the first
	 * sendGet.
	 */
	private static com.a.a.a.b client = new com.a.a.a.b();
	static {
		client.a(11000);
	}

	public static void sendGet(String url, com.a.a.a.t params,
			com.a.a.a.i responseHandler) {
		client.a(url, params, responseHandler);
	}

}
