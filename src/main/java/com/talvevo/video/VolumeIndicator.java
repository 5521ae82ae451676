/*
 * Puts a centred volume bar over the activity's content frame and hides it 1.5 seconds after the
 * latest call to show. The overlay is inflated and added on the first show and reused after that.
 */
package com.talvevo.video;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.prilaria.child.video.R;

/** Shows the volume, 0 to 100, over the screen's content for a moment. */
public class VolumeIndicator {
	private static final int SHOW_MILLIS = 1500;
	private final Activity activity;
	private View view;
	private ProgressBar volumeView;
	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			view.setVisibility(View.GONE);
		}
	};

	public VolumeIndicator(Context context) {
		// The context must be an Activity, or this cast throws.
		this.activity = (Activity) context;
	}

	public void show(int percent) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.vv, null);
			volumeView = (ProgressBar) view.findViewById(R.id.volumnView);
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
		volumeView.setProgress(percent);
		view.setVisibility(View.VISIBLE);
		// Dropping the pending hide makes repeated calls keep the bar up until 1.5 seconds after
		// the last one.
		view.removeCallbacks(hide);
		view.postDelayed(hide, SHOW_MILLIS);
	}
}
