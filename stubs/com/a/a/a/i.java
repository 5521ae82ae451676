package com.a.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * The JSON response handler under the name the app extends: android-async-http's
 * JsonHttpResponseHandler, which calls onSuccess(int, Header[], JSONObject or JSONArray),
 * onFailure(Throwable) and onFinish.
 */
public class i extends JsonHttpResponseHandler {
}
