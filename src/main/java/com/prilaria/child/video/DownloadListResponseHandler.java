/*
 * Receives the JSON array of downloadable episodes for DownloadSelectActivity. On status 200 it
 * replaces the activity's downloadList contents with the array's objects and refreshes
 * downloadAdapter.
 */
package com.prilaria.child.video;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

class DownloadListResponseHandler extends JsonHttpResponseHandler {
	final DownloadSelectActivity activity;
	DownloadListResponseHandler(DownloadSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONArray content) {
		super.onSuccess(statusCode, headers, content);
		if(statusCode==200){
			// Clearing first means a repeated response replaces the list rather than adding to it.
			// An entry that is not a JSON object is logged and skipped.
			this.activity.downloadList.clear();
			for(int i=0;i<content.length();i++){
				try {
					this.activity.downloadList.add(content.getJSONObject(i));
					
					this.activity.downloadAdapter.setItems(this.activity.downloadList);
					this.activity.downloadAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
	}
	
	@Override
	public void onFinish() {


	}
	
}
