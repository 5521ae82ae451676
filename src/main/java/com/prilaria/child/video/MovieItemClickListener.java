/*
 * On a tap in the movie grid, reads that movie's JSON from activity.movieList and starts
 * PlayerActivity with its mid, src and isdirect. It then writes the movie into the history table
 * through activity.movieDbHelper. The player starts before the database write, so the history
 * write comes second and its failure cannot hold back playback.
 */
package com.prilaria.child.video;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talvevo.video.PlayerActivity;

import java.util.Date;

import org.json.JSONException;

class MovieItemClickListener implements OnItemClickListener {
	/**
	 * Its movieList, movieDbHelper and startActivity are used for every tap.
	 */
	final MainActivity activity;

	MovieItemClickListener(MainActivity ma) {
		this.activity = ma;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Reading "redirect" first makes a missing key throw before the player starts. A
			// missing key in any later lookup also skips the history write.
			activity.movieList.get(position).getInt("redirect");
			Intent intent = new Intent(activity, PlayerActivity.class);
			// position indexes movieList directly, so the grid must list the movies in movieList's
			// order.
			intent.putExtra("mid", activity.movieList.get(position).getInt("id"));
			intent.putExtra("src",
					activity.movieList.get(position).getString("src"));
			intent.putExtra("isdirect",
					activity.movieList.get(position).getInt("redirect"));
			activity.startActivity(intent);

			SQLiteDatabase db = null;
			try {
				db = activity.movieDbHelper.getWritableDatabase();
				// The dateline in epoch milliseconds orders the history newest first. REPLACE
				// keeps one row per mid.
				long dateLine = new Date().getTime();
				// values are bound so quotes in titles or urls do not break the statement
				db.execSQL("REPLACE into " + MovieDbHelper.tableName
						+ "(mid,title,img,src,redirect,dateline)values(?,?,?,?,?,?)",
						new Object[] {
								activity.movieList.get(position).getInt("id"),
								activity.movieList.get(position).getString("title"),
								activity.movieList.get(position).getString("img"),
								activity.movieList.get(position).getString("src"),
								activity.movieList.get(position).getInt("redirect"),
								dateLine });

			} catch (Exception e) {
				// A database failure is only logged and does not affect the playback that has
				// already started.
				e.printStackTrace();
			} finally {
				// db stays null when getWritableDatabase threw, and then there is nothing to
				// close.
				if (db != null) {
					db.close();
				}

			}

		} catch (JSONException e) {
			// Only the lookups before startActivity land here, because the inner block catches its
			// own exceptions; in that case no player starts and no history is written.
			e.printStackTrace();
		}
	}
}
