/*
 * WebViewClient for the player that logs each page start and keeps every link navigation inside
 * the same WebView.
 */
package com.prilaria.child.video;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PlayWebViewClient extends WebViewClient {
	final WebViewPlay play;

	PlayWebViewClient(WebViewPlay wp) {
		this.play = wp;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		System.out.println(url + "=======>");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("override url:" + url);
		// Loading the url here and returning true makes this WebView handle the link itself.
		view.loadUrl(url);
		return true;
	}
}
