/*
 * Shows the episodes of one movie in a list and hands a tapped episode to the system
 * DownloadManager. onCreate builds the adapter and list, wires the close button, and then requests
 * the episode list with the intent's mid and src, passing the answer to a
 * DownloadListResponseHandler that is given this activity. A tap reads the JSONObject behind that
 * row and enqueues its file.
 */
package com.prilaria.child.video;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/** Lists a movie's episodes; a tap downloads one through the DownloadManager. */
public class DownloadSelectActivity extends Activity {
	/**
	 * Public and not final, so it can be reassigned before the activity is built; onCreate reads
	 * it when it sends the request.
	 */
	public static String downloadListUrl = "http://api.kidsvideo.example/api/android/get_download_v10.php";
	ArrayList downloadList = new ArrayList();
	DownloadAdapter downloadAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_download);
		downloadAdapter = new DownloadAdapter();
		downloadAdapter.setContext(this);
		ListView listView = (ListView) findViewById(R.id.downlist);
		listView.setAdapter(downloadAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's items must be JSONObjects, or this cast throws.
				download((JSONObject) downloadAdapter.getItem(position));
			}
		});
		findViewById(R.id.close_downlist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RequestParams param = new RequestParams();
		// An intent without a mid extra sends "0".
		param.put("mid", String.valueOf(getIntent().getIntExtra("mid", 0)));
		param.put("src", getIntent().getStringExtra("src"));
		VideoHttp.sendGet(downloadListUrl, param, new DownloadListResponseHandler(this));
	}

	void download(JSONObject episode) {
		// The episode's "file" is the URL to fetch, and its "etitle" becomes both the download's
		// title and the toast text.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(episode.optString("file")));
		request.setTitle(episode.optString("etitle"));
		((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		Toast.makeText(this, getString(R.string.downloading) + episode.optString("etitle"), Toast.LENGTH_SHORT).show();
	}
}
