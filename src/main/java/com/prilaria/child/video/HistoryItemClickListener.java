/*
 * Handles a tap on a history grid item, read from the adapter's list by the tapped position: in
 * edit mode it deletes that entry and reloads the history, otherwise it opens the player for it.
 */
package com.prilaria.child.video;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talvevo.video.PlayerActivity;

import org.json.JSONObject;

class HistoryItemClickListener implements OnItemClickListener {
	final MainActivity activity;

	HistoryItemClickListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			JSONObject item = (JSONObject) activity.historyAdapter.getItems()
					.get(position);
			if (activity.historyAdapter.editMode) {
				activity.deleteHistory(item.getInt("id"));
				activity.loadHistory();
			} else {
				// The player gets the id as mid, plus src and the redirect flag as isdirect, the
				// keys HistoryLoader puts into each item.
				Intent intent = new Intent(activity, PlayerActivity.class);
				intent.putExtra("mid", item.getInt("id"));
				intent.putExtra("src", item.getString("src"));
				intent.putExtra("isdirect", item.getInt("redirect"));
				activity.startActivity(intent);
			}

		} catch (Exception e) {
			// Any failure, such as a missing key or bad cast, is only logged and the tap does
			// nothing.
			e.printStackTrace();
		}

	}
}
