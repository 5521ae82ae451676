/*
 * Starts a keyword search: shows the grid, sets movieType to 0, takes the searchInput text, resets
 * the list and loads movies.
 */
package com.prilaria.child.video;

import android.view.View;
import android.view.View.OnClickListener;

class SearchClickListener implements OnClickListener {
	final MainActivity activity;

	SearchClickListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onClick(View view) {
		activity.movieGrid.setVisibility(View.VISIBLE);
		activity.movieType = 0;
		// False so the results replace the list.
		activity.isLoading = false;
		activity.keyword = activity.searchInput.getText().toString();
		activity.resetList();
		activity.loadMovies();
	}
}
