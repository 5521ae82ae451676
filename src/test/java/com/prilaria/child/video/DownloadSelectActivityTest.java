/*
 * Goes from the main screen to the study tab and taps the download badge on its second movie. It
 * then builds DownloadSelectActivity from the intent that tap started and waits for the server's
 * two episodes and their first image. Tapping the second row must enqueue a DownloadManager
 * request with that episode's title and media URL and show the downloading toast. Closing must
 * finish the activity.
 */
package com.prilaria.child.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DownloadSelectActivityTest extends AppTestBase {

	@Test
	public void listsTheEpisodesClosesAndDownloadsATappedOne() {
		MainActivity main = startMain();
		main.findViewById(R.id.study).performClick();
		// The "301" check makes sure the grid holds the study answer and not the cartoon page
		// loaded first.
		waitUntil(() -> main.movieAdapter.getCount() == 4 && main.movieAdapter.getItems().get(1).toString().contains("301"));
		GridView grid = (GridView) main.movieGrid.getChildAt(1);
		waitUntil(() -> grid.getChildCount() == 4);
		grid.getChildAt(1).findViewById(R.id.download).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		DownloadSelectActivity activity = Robolectric.buildActivity(DownloadSelectActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.downlist);
		waitUntil(() -> titles(list).equals(Arrays.asList("认识颜色 上", "认识颜色 下")));
		waitForImage(list.getChildAt(0).findViewById(R.id.img));

		// performItemClick goes through the list's click listener into download.
		list.performItemClick(list.getChildAt(1), 1, 0);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// Index 0 is the first request enqueued, and this is the only one.
		DownloadManager.Request request = shadowOf(manager).getRequest(0);
		assertEquals("认识颜色 下", shadowOf(request).getTitle().toString());
		assertEquals(server.baseUrl() + "/media/301-2.mp4", shadowOf(request).getUri().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.downloading)));

		activity.findViewById(R.id.close_downlist).performClick();
		assertTrue(activity.isFinishing());
	}
}
