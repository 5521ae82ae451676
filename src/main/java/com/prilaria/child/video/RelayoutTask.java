/*
 * Runnable that asks the horizontal list view for a new layout pass.
 */
package com.prilaria.child.video;

class RelayoutTask implements Runnable {
	final HorizontalListView listView;

	RelayoutTask(HorizontalListView hlv) {
		this.listView = hlv;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}

}
