/*
 * Receives a JSON array play list for a WebViewPlay, replaces its playList with the array's
 * objects, refreshes the bottom adapter, then loads the inject URL for the currently selected
 * index.
 */
package com.prilaria.child.video;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

class PlayListResponseHandler extends JsonHttpResponseHandler {
	final WebViewPlay play;

	PlayListResponseHandler(WebViewPlay wp) {
		this.play = wp;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		// A success with any code other than 200 leaves the list untouched.
		if (statusCode == 200) {
			play.playList.clear();
			// The adapter is refreshed after each element; an element that is not an object is
			// logged and skipped.
			for (int i = 0; i < response.length(); i++) {
				try {
					play.playList.add(response.getJSONObject(i));
					play.bottomAdapter.setItems(play.playList);
					play.bottomAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			play.loadInjectUrl(play.selectedIndex);
		}
	}
}
