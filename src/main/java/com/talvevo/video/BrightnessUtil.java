/*
 * Converts between the window's screenBrightness, a float from 0 to 1, and a whole number from 0
 * to 255.
 */
package com.talvevo.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/** The brightness of an activity's window, on a 0 to 255 scale. */
public class BrightnessUtil {

	/** The window's own brightness, or the system's while the window has none set. */
	public static int getBrightness(Activity activity) {
		float brightness = activity.getWindow().getAttributes().screenBrightness;
		// A negative value means that the window does not override the brightness; the system
		// setting is read then, or 255 if it is missing.
		if (brightness < 0) {
			return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		}
		// For example, 0.5 × 255 = 127.5, which rounds to 128.
		return Math.round(brightness * 255);
	}

	/** Sets the window's brightness, kept within 0 to 255. */
	public static void setBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// For example, 300 is clamped to 255 and gives 1.0, and -5 gives 0. Once this is set,
		// getBrightness returns the window's value.
		params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
		activity.getWindow().setAttributes(params);
	}
}
