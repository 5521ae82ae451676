/*
 * Scroll listener that hides the activity's age-selection layout once its list scrolls while that
 * layout is visible.
 */
package com.prilaria.child.video;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class HideOnScrollListener implements OnScrollListener {
	final MainActivity activity;

	HideOnScrollListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// INVISIBLE keeps the layout's space, unlike GONE; the check skips redundant calls on each
		// scroll callback.
		if (activity.ageSelectLayout.getVisibility() == View.VISIBLE) {
			activity.ageSelectLayout.setVisibility(View.INVISIBLE);
		}

	}
}
