package cn.domob.android.ads;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the ad SDK's interstitial, which can't be had here: nothing loads and none is ever ready. */
public class InterstitialAd {
	public InterstitialAd(Context context, String publisherId, String placementId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
	}

	public void loadInterstitialAd() {
	}

	public boolean isInterstitialAdReady() {
		return false;
	}

	public void showInterstitialAd(Activity activity) {
	}
}
