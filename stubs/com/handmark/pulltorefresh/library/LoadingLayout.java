package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in pull-to-refresh grid: the header or footer that shows the pull, release or
 * refreshing label and the last-updated label.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {
	final TextView label;
	final TextView lastUpdated;
	CharSequence pullLabel = "";
	CharSequence releaseLabel = "";
	CharSequence refreshingLabel = "";

	LoadingLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		label = new TextView(context);
		lastUpdated = new TextView(context);
		lastUpdated.setVisibility(GONE);
		addView(label);
		addView(lastUpdated);
		setVisibility(GONE);
	}

	/** Shows text at the given height. */
	void show(CharSequence text, int height) {
		label.setText(text);
		getLayoutParams().height = height;
		setVisibility(VISIBLE);
		requestLayout();
	}

	void hide() {
		setVisibility(GONE);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence text) {
		lastUpdated.setText(text);
		lastUpdated.setVisibility(text == null ? GONE : View.VISIBLE);
	}

	@Override
	public void setPullLabel(CharSequence text) {
		pullLabel = text;
	}

	@Override
	public void setRefreshingLabel(CharSequence text) {
		refreshingLabel = text;
	}

	@Override
	public void setReleaseLabel(CharSequence text) {
		releaseLabel = text;
	}
}
