/*
 * Passes adapter change events to a HorizontalListView. A data change sets the view's flag while
 * holding the view's lock, an invalidation resets the view, and both cases request a redraw and a
 * new layout.
 */
package com.prilaria.child.video;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
	final HorizontalListView view;
	HorizontalListDataObserver(HorizontalListView view) {
		this.view = view;
	}
	@Override
	public void onChanged() {
		synchronized(this.view) {
			this.view.dataChanged = true;
		}
		this.view.invalidate();
		this.view.requestLayout();
	}

	@Override
	public void onInvalidated() {
		this.view.reset();
		this.view.invalidate();
		this.view.requestLayout();
	}
}
