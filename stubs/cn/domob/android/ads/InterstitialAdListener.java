package cn.domob.android.ads;

/** Stand-in for the ad SDK's interstitial listener: the calls PlayerActivity overrides. */
public interface InterstitialAdListener {
	void onInterstitialAdClicked(InterstitialAd ad);

	void onInterstitialAdDismiss(InterstitialAd ad);

	void onInterstitialAdFailed(InterstitialAd ad, AdManager.ErrorCode errorCode);

	void onInterstitialAdPresent(InterstitialAd ad);

	void onInterstitialAdReady(InterstitialAd ad);
}
