package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Part of the stand-in pull-to-refresh grid: the pull-to-refresh view. A drag down while the
 * content is at its top, or up while it is at its end, shows that end's pull label, then its
 * release label once past the threshold; a release there shows the refreshing label and calls the
 * listener's onPullDownToRefresh or onPullUpToRefresh, until onRefreshComplete ends it.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	/** The refresh listener, for a pull down from the top and a pull up from the end. */
	public interface OnRefreshListener2 {
		void onPullDownToRefresh(PullToRefreshBase refreshView);

		void onPullUpToRefresh(PullToRefreshBase refreshView);
	}

	private static final int IDLE = 0, PULLING_START = 1, PULLING_END = 2, REFRESHING = 3;

	final LoadingLayout header;
	final LoadingLayout footer;
	private final int touchSlop;
	private final int threshold;
	private int state = IDLE;
	private float downY;
	private OnRefreshListener2 listener;

	protected PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context);
		footer = new LoadingLayout(context);
		addView(header, LayoutParams.MATCH_PARENT, 0);
		addView(createRefreshableView(context, attrs), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, LayoutParams.MATCH_PARENT, 0);
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final void setOnRefreshListener(OnRefreshListener2 listener) {
		this.listener = listener;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	/** The labels of the top (start) end, the bottom (end) end, or both. */
	public final ILoadingLayout getLoadingLayoutProxy(final boolean start, final boolean end) {
		return new ILoadingLayout() {
			@Override
			public void setLastUpdatedLabel(CharSequence label) {
				if (start) header.setLastUpdatedLabel(label);
				if (end) footer.setLastUpdatedLabel(label);
			}

			@Override
			public void setPullLabel(CharSequence label) {
				if (start) header.setPullLabel(label);
				if (end) footer.setPullLabel(label);
			}

			@Override
			public void setRefreshingLabel(CharSequence label) {
				if (start) header.setRefreshingLabel(label);
				if (end) footer.setRefreshingLabel(label);
			}

			@Override
			public void setReleaseLabel(CharSequence label) {
				if (start) header.setReleaseLabel(label);
				if (end) footer.setReleaseLabel(label);
			}
		};
	}

	/** Ends the refresh. */
	public final void onRefreshComplete() {
		state = IDLE;
		header.hide();
		footer.hide();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (state == REFRESHING) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			state = IDLE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			if (dy > touchSlop && isReadyForPullStart()) {
				state = PULLING_START;
			} else if (dy < -touchSlop && isReadyForPullEnd()) {
				state = PULLING_END;
			}
			break;
		}
		return state != IDLE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state != PULLING_START && state != PULLING_END) {
			return false;
		}
		boolean fromStart = state == PULLING_START;
		LoadingLayout layout = fromStart ? header : footer;
		float dy = event.getY() - downY;
		int distance = (int) Math.max(0, fromStart ? dy : -dy) / 2;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			layout.show(distance >= threshold ? layout.releaseLabel : layout.pullLabel, distance);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (distance >= threshold && listener != null) {
				state = REFRESHING;
				layout.show(layout.refreshingLabel, threshold);
				if (fromStart) {
					listener.onPullDownToRefresh(this);
				} else {
					listener.onPullUpToRefresh(this);
				}
			} else {
				onRefreshComplete();
			}
			break;
		}
		return true;
	}
}
