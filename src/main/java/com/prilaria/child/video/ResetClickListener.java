/*
 * Leaves search mode: shows the top menus, hides the search bar, clears the keyword, sets
 * movieType to 2, then runs the donghua button's click handler.
 */
package com.prilaria.child.video;

import android.view.View;
import android.view.View.OnClickListener;

class ResetClickListener implements OnClickListener {
	final MainActivity activity;

	ResetClickListener(MainActivity ma) {
		activity = ma;
	}

	@Override
	public void onClick(View view) {
		activity.topMenusLayout.setVisibility(View.VISIBLE);
		activity.topSearchLayout.setVisibility(View.INVISIBLE);
		activity.isLoading = false;
		activity.keyword = "";
		activity.movieType = 2;
		activity.onClick_Event(activity.donghuaButton);
	}
}
