/*
 * Forwards down, fling and scroll gestures to a HorizontalListView and turns long presses and
 * confirmed single taps into its item listener callbacks. The touched child is found by a
 * screen-rectangle hit test, and a child index maps to an adapter position by adding leftViewIndex
 * + 1, so leftViewIndex is treated as the index just before the first visible child.
 */
package com.prilaria.child.video;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	HorizontalGestureListener(HorizontalListView hlv) {
		this.listView = hlv;
	}

	/**
	 * Compares raw screen coordinates with the child's on-screen bounds, so parent offsets and
	 * scrolling do not matter; right and bottom edges are exclusive in Rect.contains.
	 */
	private boolean isViewTouched(MotionEvent e, View child) {
		Rect viewRect = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		viewRect.set(left, top, right, bottom);
		return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isViewTouched(e, child)) {
				if (listView.onItemLongClickListener != null) {
					// Example: leftViewIndex 4 and third visible child i = 2 give position 7, and
					// the id comes from adapter.getItemId(7).
					listView.onItemLongClickListener.onItemLongClick(listView, child,
							listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(i + listView.leftViewIndex + 1));
				}

				// Only the first child containing the touch is reported.
				break;
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return listView.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isViewTouched(e, child)) {

				// Click and selected listeners both fire for the same tap, click first.
				if (listView.onItemClickListener != null) {
					listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(i + listView.leftViewIndex + 1));
				}
				if (listView.onItemSelectedListener != null) {
					listView.onItemSelectedListener.onItemSelected(listView, child,
							listView.leftViewIndex + 1 + i,
							listView.adapter.getItemId(i + listView.leftViewIndex + 1));
				}
				break;
			}
		}
		// Returns true even when no child was hit, consuming the tap.
		return true;
	}
}
