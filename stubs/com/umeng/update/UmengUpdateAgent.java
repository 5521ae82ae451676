package com.umeng.update;

import android.content.Context;

/** Stand-in for the update-check SDK, which can't be had here: it never finds an update. */
public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
