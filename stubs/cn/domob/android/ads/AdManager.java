package cn.domob.android.ads;

/** Stand-in for the ad SDK's manager: only its error codes are used. */
public class AdManager {
	public enum ErrorCode {
		INTERNAL_ERROR, NETWORK_ERROR, NO_FILL
	}
}
