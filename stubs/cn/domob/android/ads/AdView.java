package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner, which can't be had here: a plain empty view; no ad is fetched. */
public class AdView extends View {
	public AdView(Context context, String publisherId, String placementId) {
		super(context);
	}

	public void setKeyword(String keyword) {
	}

	public void setAdSize(String size) {
	}

	public void setAdEventListener(AdEventListener listener) {
	}
}
