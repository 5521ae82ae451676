/*
 * Lays out the adapter's views in a row, each spaced at one fixed width that is measured from item
 * 0, and positions them by a pixel offset, scrollX. Touches go to a GestureDetector with a
 * HorizontalGestureListener; onDown, onScroll and onFling change scrollX or drive the Scroller,
 * and then ask for a layout. onLayout takes the scroller's current position and calls layoutItems,
 * which returns every child to the recycled pool and rebuilds only the visible ones. While a fling
 * is still running, a RelayoutTask is posted after each layout.
 */
package com.prilaria.child.video;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A horizontally scrolling list of equally wide items, laid out left to right as many as fit. A
 * drag scrolls and a fling glides; views that scroll away are reused.
 */
public class HorizontalListView extends android.widget.AdapterView<ListAdapter> {

	ListAdapter adapter;
	/**
	 * The position just left of the first one shown, or -1 when nothing is laid out;
	 * getFirstVisiblePosition adds 1 to it.
	 */
	int leftViewIndex = -1;
	/**
	 * When true, the next layoutItems measures the item width again from item 0 and clears the
	 * flag.
	 */
	boolean dataChanged = false;
	OnItemClickListener onItemClickListener;
	OnItemSelectedListener onItemSelectedListener;
	OnItemLongClickListener onItemLongClickListener;

	/**
	 * Pixels from item 0's left edge to the view's left edge; layoutItems clamps it to 0 through
	 * maxScroll.
	 */
	private int scrollX = 0;
	/**
	 * 0 until the first layout measures item 0, and at least 1 after that, so the division in
	 * layoutItems is safe.
	 */
	private int itemWidth = 0;
	/**
	 * A position waiting for the next layoutItems to apply it, or -1 when there is none.
	 */
	private int selection = -1;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	/**
	 * Detached views, each handed back to the adapter as a convertView once by obtainView.
	 */
	private final LinkedList<View> recycled = new LinkedList<View>();
	private final DataSetObserver dataObserver = new HorizontalListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		// newAdapter must be non-null, because the observer is registered on it at once.
		adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/** Scrolls so that item position is the first shown, as far as the list scrolls. */
	@Override
	public void setSelection(int position) {
		// Stops the fling, so the next onLayout cannot overwrite scrollX with the scroller's
		// position.
		scroller.forceFinished(true);
		selection = position;
		layoutItems();
	}

	@Override
	public int getFirstVisiblePosition() {
		return leftViewIndex + 1;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	synchronized void reset() {
		scroller.forceFinished(true);
		scrollX = 0;
		leftViewIndex = -1;
		recycleChildren();
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// computeScrollOffset advances the scroller to the present time and returns true while it
		// is still moving.
		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
		}
		layoutItems();
		if (!scroller.isFinished()) {
			// One relayout per frame keeps the fling animating until the scroller finishes.
			post(new RelayoutTask(this));
		}
	}

	private void recycleChildren() {
		for (int i = 0; i < getChildCount(); i++) {
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
	}

	private View obtainView(int position) {
		// poll returns null when the pool is empty, and the adapter then makes a new view.
		View child = adapter.getView(position, recycled.poll(), this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, -1, params, true);
		// Children are measured at most as large as the list. Item 0's width here becomes
		// itemWidth.
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		return child;
	}

	/** Lays out the items that show at the current scroll offset, rebinding them to their positions. */
	private synchronized void layoutItems() {
		recycleChildren();
		int count = adapter == null ? 0 : adapter.getCount();
		// Before the first layout the width is 0, so nothing is placed yet.
		if (count == 0 || getWidth() == 0) {
			leftViewIndex = -1;
			return;
		}
		if (itemWidth == 0 || dataChanged) {
			dataChanged = false;
			// Math.max keeps itemWidth at 1 or more when item 0 measures 0 wide; that view goes
			// back to the pool at once.
			itemWidth = Math.max(1, obtainView(0).getMeasuredWidth());
			recycleChildren();
		}
		if (selection >= 0) {
			// For example, selection 3 with itemWidth 200 gives scrollX 600, which the clamp below
			// may still reduce.
			scrollX = selection * itemWidth;
			selection = -1;
		}
		// For example, 10 items 200 wide in a 720 wide view give 2000 - 720 = 1280.
		int maxScroll = Math.max(0, count * itemWidth - getWidth());
		// A fling runs up to Integer.MAX_VALUE, so this clamp is what stops it at either end.
		if (scrollX <= 0 || scrollX >= maxScroll) {
			scrollX = Math.max(0, Math.min(scrollX, maxScroll));
			scroller.forceFinished(true);
		}
		// For example, scrollX 450 and itemWidth 200 give position 2 and a first x of -50; in a
		// 720 wide view, items 2 through 5 are placed at -50, 150, 350 and 550, and leftViewIndex
		// is 1.
		int position = scrollX / itemWidth;
		leftViewIndex = position - 1;
		for (int x = position * itemWidth - scrollX; x < getWidth() && position < count; position++) {
			View child = obtainView(position);
			// Each child keeps its own measured width, but the next child always starts itemWidth
			// further on.
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += itemWidth;
		}
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		// super runs first so that children still get their clicks; the gesture detector then sees
		// every event.
		return gestureDetector.onTouchEvent(event) || handled;
	}

	boolean onDown(MotionEvent e) {
		// Any touch stops a running fling.
		scroller.forceFinished(true);
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The velocity is negated, so a swipe to the left, with a negative velocityX, makes
		// scrollX grow.
		scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, Integer.MAX_VALUE, 0, 0);
		requestLayout();
		return true;
	}

	boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// distanceX is positive when the finger moves left, so the content moves with the finger;
		// the next layout clamps the result.
		scrollX += (int) distanceX;
		requestLayout();
		return true;
	}
}
