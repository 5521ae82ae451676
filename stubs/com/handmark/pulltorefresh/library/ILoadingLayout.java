package com.handmark.pulltorefresh.library;

/**
 * Part of a small pull-to-refresh grid written for this app from its callers, standing in for a
 * library that isn't served under these names: the labels of one end of a pull-to-refresh view.
 */
public interface ILoadingLayout {
	void setLastUpdatedLabel(CharSequence label);

	void setPullLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);
}
