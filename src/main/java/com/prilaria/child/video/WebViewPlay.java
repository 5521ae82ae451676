/*
 * Plays a movie in a WebView and lists its episodes in a horizontal strip below it. onCreate reads
 * "mid", "isdirect" and "src" from the intent, sets up the WebView and the strip, then calls
 * fetchDetail to query the detail endpoint. PlayListResponseHandler handles that response, and
 * loadInjectUrl loads a playList entry's "injectUrl" into the WebView. selectedIndex is shared
 * with the strip's adapter and marks the highlighted item.
 */
package com.prilaria.child.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

public class WebViewPlay extends Activity {

	public WebView webView;
	public BottomListAdapter bottomAdapter;
	/**
	 * Holds the text of the jquery.js asset, read once in initWebView, with its line breaks
	 * removed by readAssetFile.
	 */
	public String jqueryScript;
	/**
	 * Its entries are JSON objects; loadInjectUrl reads an entry's "injectUrl" by index.
	 */
	public ArrayList playList = new ArrayList();
	public HorizontalListView bottomListView;
	/**
	 * Built in onCreate before the strip adapter is created, because the inner adapter reads this
	 * field from the activity.
	 */
	public DisplayImageOptions imageOptions;
	private int movieId;
	private int isDirect;
	private String sourceUrl;
	/**
	 * Index of the highlighted strip item, starting at 0. getView compares every position with it,
	 * so a change needs a notify before the backgrounds update.
	 */
	int selectedIndex = 0;

	/**
	 * An inner, non-static class, so getView can read the activity's imageOptions and
	 * selectedIndex directly.
	 */
	class BottomListAdapter extends BaseAdapter {
		private ArrayList items = new ArrayList();
		private Context context;

		public BottomListAdapter(Context context) {
			this.context = context;
		}

		public void setItems(ArrayList items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			// Logs the current size each time the strip asks for the count.
			Log.d("childvideo", items.size() + "");
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			// Unlike the other adapters, this throws for a position outside the list.
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.bottom_item, null);
				holder.setThumbnail((ImageView) convertView
						.findViewById(R.id.img));
				holder.setTitleView((TextView) convertView
						.findViewById(R.id.txt));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				JSONObject movie = (JSONObject) this.items.get(position);
				ImageLoader.getInstance().displayImage(movie.optString("img"),
						holder.getThumbnail(), imageOptions);
				holder.getTitleView().setText(movie.optString("etitle"));
			} catch (Exception ex) {
			}
			// The background is set in both branches so a recycled row does not keep an old
			// highlight.
			if (selectedIndex == position) {
				convertView.setBackgroundResource(R.drawable.bottom_item_bg_select);
			}else {
				convertView.setBackgroundResource(R.drawable.bottom_item_bg);
			}
			return convertView;
		}

	}

	/**
	 * Reads an asset as text line by line. readLine strips line terminators and none are added
	 * back, so the lines are joined end to end. Any error is logged and the method returns the
	 * text gathered so far, which is the initial value when the error comes before the end of the
	 * read.
	 */
	public String readAssetFile(String filename) {
		String assetData = "";
		InputStreamReader input = null;
		BufferedReader buffReader = null;
		try {
			input = new InputStreamReader(getResources().getAssets()
					.open(filename));
			buffReader = new BufferedReader(input);
			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = buffReader.readLine()) != null) {
				sb.append(line);
			}
			assetData = sb.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Closing the BufferedReader also closes the reader it wraps, so the second close
			// finds it already closed.
			try {
				if (buffReader != null) {
					buffReader.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (Exception exx) {
			}
		}
		return assetData;
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void initWebView() {
		jqueryScript = readAssetFile("jquery.js");
		// JavaScript and DOM storage must be enabled for the loaded pages' scripts to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Below 4.2 a page's script can reach any Java method through this object.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Exposes a WebViewPlayHolder to page script under the name "outwebview".
			webView.addJavascriptInterface(new WebViewPlayHolder(this),
					"outwebview");
		}
		// PlayWebViewClient keeps page navigation inside this WebView.
		webView.setWebViewClient(new PlayWebViewClient(this));
	}

	public void loadInjectUrl(int index) {
		// The index must be within playList, because this lookup is outside the try. A missing
		// "injectUrl" is caught, and the current page stays.
		JSONObject movie = (JSONObject) playList.get(index);
		try {
			String url = movie.getString("injectUrl");
			webView.loadUrl(url);
		} catch (Exception ex) {

		}
	}

	public void fetchDetail() {
		// fetching movie detail from our server
		RequestParams param = new RequestParams();
		param.put("mid", String.valueOf(movieId));
		param.put("src", sourceUrl);
		// The "isdirect" intent extra is sent to the server as "redirect".
		param.put("redirect", String.valueOf(isDirect));
		VideoHttp.sendGet(MainActivity.detailUrl, param,
				new PlayListResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_web_view_play);
		
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loadding_img)
				.showImageForEmptyUri(R.drawable.loadding_img_fail)
				.showImageOnFail(R.drawable.loadding_img_fail)
				.displayer(new FadeInBitmapDisplayer(300)).cacheInMemory(true)
				.build();

		// A missing "mid" or "isdirect" extra becomes 0, and a missing "src" becomes null.
		movieId = getIntent().getIntExtra("mid", 0);
		isDirect = getIntent().getIntExtra("isdirect", 0);
		sourceUrl = getIntent().getStringExtra("src");
		webView = (WebView) findViewById(R.id.player);
		initWebView();

		bottomListView = (HorizontalListView) findViewById(R.id.bottom_listview);
		bottomAdapter = new BottomListAdapter(this);
		bottomListView.setAdapter(bottomAdapter);
		bottomListView.setOnItemClickListener(new EmptyItemClickListener(this));
		// Called last, after the adapter is attached, so the response has a strip to fill.
		fetchDetail();
	}

}
