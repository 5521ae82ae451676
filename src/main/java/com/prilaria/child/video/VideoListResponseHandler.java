package com.prilaria.child.video;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class VideoListResponseHandler extends JsonHttpResponseHandler {

	final MainActivity activity;

	VideoListResponseHandler(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onFinish() {
	}

	/**
	 * Without isLoading, the list is cleared first. Otherwise the page is appended. A missing
	 * "data" key or a bad element ends the update with what was read so far.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {

		try {
			activity.movieArray = response.getJSONArray("data");
			if (!activity.isLoading) {
				activity.movieList.clear();
			}
			for (int i = 0; i < activity.movieArray.length(); i++) {
				activity.movieList.add(activity.movieArray.getJSONObject(i));
			}
			// The loading indicator is hidden before the adapter gets the merged list.
			activity.showLoading(false);

			activity.movieAdapter.setItems(activity.movieList);
			activity.movieAdapter.notifyDataSetChanged();
			activity.movieGrid.onRefreshComplete();
		} catch (Exception e) {
			activity.showLoading(false);
			activity.movieAdapter.notifyDataSetChanged();
			activity.movieGrid.onRefreshComplete();
		}

	}

}
