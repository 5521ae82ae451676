package cn.domob.android.ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner listener: the calls PlayerActivity overrides. */
public interface AdEventListener {
	void onAdClicked(AdView adView);

	void onAdFailed(AdView adView, AdManager.ErrorCode errorCode);

	void onAdOverlayDismissed(AdView adView);

	void onAdOverlayPresented(AdView adView);

	Context onAdRequiresCurrentContext();

	void onEventAdReturned(AdView adView);

	void onLeaveApplication(AdView adView);
}
