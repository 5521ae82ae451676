/*
 * Starts WebViewPlay for movie 102 with its detail URL pointing at the download list endpoint, so
 * that the answer is an episode array. The test checks that the array fills the bottom strip, that
 * the first episode's page loads and is highlighted, and that a link is loaded in the same web
 * view.
 */
package com.prilaria.child.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewPlayTest extends AppTestBase {

	@Test
	public void arrayAnswerFillsTheStripAndLoadsTheSelectedPage() {
		// startMain first sets up the shared image loader that WebViewPlay's strip needs.
		startMain();
		// Set after @Before, which would otherwise restore the detail URL.
		MainActivity.detailUrl = DownloadSelectActivity.downloadListUrl;
		Intent intent = new Intent().putExtra("mid", 102).putExtra("src", "site-b").putExtra("isdirect", 0);
		WebViewPlay activity = Robolectric.buildActivity(WebViewPlay.class, intent).setup().get();
		waitUntil(() -> titles(activity.bottomListView)
				.equals(Arrays.asList("森林运动会 第1集", "森林运动会 第2集", "森林运动会 第3集")));
		String page = server.baseUrl() + "/page/102/1.html";
		assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
		assertEquals(R.drawable.bottom_item_bg_select,
				shadowOf(activity.bottomListView.getChildAt(0).getBackground()).getCreatedFromResId());

		String link = server.baseUrl() + "/ad/102";
		// True means the link is handled in the app, and the next check shows it was loaded in the
		// same web view.
		assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
		assertEquals(link, shadowOf(activity.webView).getLastLoadedUrl());
	}
}
