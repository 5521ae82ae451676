/*
 * Pull-to-refresh handler for the movie grid: pulling down stamps the update time and reloads from
 * the start, pulling up loads the next page.
 */
package com.prilaria.child.video;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MainActivity activity;

	PullRefreshListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		activity.resetList();
		activity.loadMovies();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		// With isLoading true, VideoListResponseHandler appends the new page to movieList instead
		// of clearing it; the page counter advances before the load.
		activity.isLoading = true;
		activity.currentPage++;
		activity.loadMovies();
	}
}
