/*
 * Reads up to the 100 newest history rows into JSON items, hands them to the history adapter, and
 * posts message 108 to the activity's handler, which is how the result reaches the UI.
 */
package com.prilaria.child.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class HistoryLoader implements Runnable {
	final MainActivity activity;

	HistoryLoader(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void run() {
		SQLiteDatabase db = null;
		ArrayList<JSONObject> historyList = new ArrayList<JSONObject>();
		try {
			db = activity.movieDbHelper.getReadableDatabase();
			// The LIMIT clause rides in the orderBy argument: newest dateline first, at most 100
			// rows.
			Cursor cursor = db.query(MovieDbHelper.tableName, new String[] {
					"mid", "title", "img", "src", "redirect" }, null, null,
					null, null, " dateline DESC LIMIT 100 OFFSET 0");

			cursor.moveToFirst();
			// Stops at the first row with a null title, so later rows are skipped even if they
			// have titles.
			while (!cursor.isAfterLast() && cursor.getString(1) != null) {
				JSONObject item = new JSONObject();
				// Indexes follow the projection: 0 mid, 1 title, 2 img, 3 src, 4 redirect; mid is
				// stored as id.
				item.put("id", cursor.getInt(0));
				item.put("src", cursor.getString(3));
				item.put("redirect", cursor.getInt(4));
				item.put("img", cursor.getString(2));
				item.put("title", cursor.getString(1));
				historyList.add(item);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}

		}

		// Runs even after a failure, so the adapter gets whatever rows were read, possibly none.
		activity.historyAdapter.setItems(historyList);
		Message msg = new Message();
		msg.what = 108;
		activity.handler.sendMessage(msg);
	}
}
