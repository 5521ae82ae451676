/*
 * Switches the top bar into search mode by hiding the menu layout and showing the search layout;
 * ResetClickListener reverses it.
 */
package com.prilaria.child.video;

import android.view.View;
import android.view.View.OnClickListener;

class SwitchViewClickListener implements OnClickListener {
	final MainActivity activity;

	SwitchViewClickListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onClick(View view) {
		activity.topMenusLayout.setVisibility(View.INVISIBLE);
		activity.topSearchLayout.setVisibility(View.VISIBLE);
	}
}
