/*
 * Home screen that lists movies from a paged HTTP API in a pull-to-refresh grid and shows a
 * locally stored watch history in a second grid. Tab, age and sort clicks set the query state
 * (movieType, currentTag, sortOrder, keyword), call resetList to clear the list and page counter,
 * then call loadMovies to send the request, which VideoListResponseHandler receives. History is
 * read by HistoryLoader and shown when MainHandler gets message 108. onCreate must bind every view
 * and adapter before its first onClick_Event call, because that call starts the first load.
 */
package com.prilaria.child.video;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * The endpoints are public static so other classes can reach them; WebViewPlay reads detailUrl
     * to fetch a movie's play list.
     */
    public static String moviesUrl = "http://api.kidsvideo.example/api/android/get_movies_v10.php";
    public static String detailUrl = "http://api.kidsvideo.example/api/android/get_detail_v11.php";
    public static String moviesByTagUrl = "http://api.kidsvideo.example/api/android/get_movies_by_tag_v10.php";
    public static int playCount = 0;
	ImageButton donghuaButton;
	private ImageButton historyButton;
	private ImageButton musicButton;
	private ImageButton studyButton;
	private ImageButton downloadButton;
	private ImageView selectBottomImg;
	private ImageButton searchImg;
	private ImageButton closeSearchButton;
	EditText searchInput;
	private ImageButton searchSubmitButton;
	
	RelativeLayout topMenusLayout;
	LinearLayout topSearchLayout;
	
	private FeedbackAgent feedbackAgent;
	public JSONArray movieArray;
	
	RelativeLayout ageSelectLayout;
	RelativeLayout historyLayout;
	RelativeLayout topHistoryLayout;
	RelativeLayout topBarLayout;
	
	MovieDbHelper movieDbHelper;
	GridView historyGrid;
	MovieGridAdapter historyAdapter;
	
	PullToRefreshGridView movieGrid;
	MovieGridAdapter movieAdapter;
	
	/**
	 * Sent as the "type" request parameter; the donghua, music and study tabs set it to 2, 3 and
	 * 4.
	 */
	int movieType = 2;
	/**
	 * Page number sent as "page", starting at 1; resetList returns it to 1.
	 */
	int currentPage = 1;
	private int sortOrder = 0;
	private int pageSize = 50;
	/**
	 * An empty tag means no age filter. loadMovies switches to the tag endpoint only when a tag is
	 * set and the keyword is empty.
	 */
	private String currentTag = "";
	
	String keyword = "";
	
	/**
	 * Cleared in place by resetList, which then notifies movieAdapter.
	 */
	ArrayList<JSONObject> movieList = new ArrayList<JSONObject>();
	/**
	 * Public flag that resetList sets back to false whenever the query changes.
	 */
	public boolean isLoading = false;
	
	/**
	 * The handler reaches the activity only through a weak reference, and onDestroy removes
	 * whatever it has queued.
	 */
	MainHandler handler = new MainHandler(this);
	
	/**
	 * The clicked view's tag is the age filter value. The handler clears the keyword so the tag
	 * endpoint can be chosen, hides the picker and updates the label. It then goes through the
	 * donghua tab's click path, which sets movieType 2 and sortOrder 0, resets the list and loads
	 * page 1. Example: tag "3" gives the label "3岁" and a request to moviesByTagUrl with tag=3.
	 */
	public void AgeClickEvent(View view){
		String tag = (String) view.getTag();
		currentTag = tag;
		movieType = 0;
		sortOrder = 0;
		keyword = "";
		ageSelectLayout.setVisibility(View.INVISIBLE);
		TextView textView = (TextView) findViewById(R.id.age_txt);
		// An empty tag shows the all-ages label, and with currentTag empty loadMovies uses the
		// unfiltered endpoint.
		if(tag.equals("")){
			textView.setText("全部年龄");
		}else{
			textView.setText(tag + "岁");
		}
		resetList();
		onClick_Event(donghuaButton);
	}
	
	/**
	 * The button's tag stores its state. "edit" puts the history adapter into edit mode, showing
	 * the remove icons, and changes the tag to "finish"; any other tag switches back. The notify
	 * call rebinds the rows so each remove icon follows the new mode.
	 */
	public void Edit_Event(View view){
		ImageButton btnView = (ImageButton) view;
		String type = (String) view.getTag();
		if(type.equals("edit")){
			historyAdapter.setEditMode(true);
			view.setTag("finish");
			btnView.setImageResource(R.drawable.save_selector);
		}else {
			historyAdapter.setEditMode(false);
			view.setTag("edit");
			btnView.setImageResource(R.drawable.edit_selector);
		}
		historyAdapter.notifyDataSetChanged();
	}
	
	public void setupPullToRefreshLabels(){
        // The start proxy labels pulling down to reload; the end proxy below labels pulling up to
        // load more.
        ILoadingLayout startLabels = movieGrid.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉重新加载...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开就开始重新加载");
        
        ILoadingLayout endLabels = movieGrid.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("加载更多动画片...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("松开开始加载更多动画");
	}
	
	/**
	 * Removes the history rows whose mid equals the given id, opening a writable database for this
	 * one statement. A failure is only logged, and the finally block closes the database whether
	 * or not the delete ran.
	 */
	public void deleteHistory(int mid){
		 SQLiteDatabase db = null;
		 try{
			 db = movieDbHelper.getWritableDatabase();
			 db.execSQL("delete from " + MovieDbHelper.tableName + " where mid=" + mid);
		 }catch(Exception ex){
			 ex.printStackTrace();
		 }finally{
			 if(db!=null){
				 db.close();
			 }
		 }
	}
	
	/**
	 * The visibility changes at once, but starting or stopping the frame animation is posted to
	 * the view's queue as an AnimationToggleTask, so it runs on a later pass of the UI thread. The
	 * background is set again on every call.
	 */
	public void showLoading(Boolean isShow){
		ImageView loadingView = (ImageView) findViewById(R.id.loadding_ani);
		loadingView.setBackgroundResource(R.anim.ladding);
		AnimationDrawable ladding = (AnimationDrawable) loadingView.getBackground();
		
		if(isShow){
			loadingView.setVisibility(View.VISIBLE);
		}else{
			loadingView.setVisibility(View.INVISIBLE);
		}
		
		loadingView.post(new AnimationToggleTask(this, isShow, ladding));
		
	}
	
	/**
	 * Must run before loadMovies whenever the query changes, so page 1 of the new query is not
	 * mixed with rows from the old one.
	 */
	public void resetList(){
		movieList.clear();
		movieAdapter.notifyDataSetChanged();
		currentPage = 1;
		isLoading = false;
	}
	
	/**
	 * Sends one page request built from the current query state. Example: the music tab with no
	 * tag and no keyword sends type=3, page=1, pagesize=50, ord=0 and an empty kwd to moviesUrl. A
	 * keyword takes priority over the tag, because the tag endpoint is used only when the keyword
	 * is empty.
	 */
	public void loadMovies(){
		showLoading(true);
		movieGrid.setVisibility(View.VISIBLE);
		historyLayout.setVisibility(View.INVISIBLE);
		RequestParams param = new RequestParams();
		param.put("type", String.valueOf(movieType));
		param.put("page", String.valueOf(currentPage));
		param.put("pagesize", String.valueOf(pageSize));
		param.put("ord", String.valueOf(sortOrder));
		param.put("kwd", keyword);

		String url = moviesUrl;
		
		if(!currentTag.equals("") && keyword.equals("")){
			url = moviesByTagUrl;
			param.put("tag", currentTag);
		}

		VideoHttp.sendGet(url, param, new VideoListResponseHandler(this));
	}
	
	public void showHistoryLayout(){
		movieGrid.setVisibility(View.INVISIBLE);
		historyLayout.setVisibility(View.VISIBLE);
	}
	

	/**
	 * HistoryLoader is called directly through run(). The loading indicator stays up until
	 * MainHandler handles message 108.
	 */
	public void loadHistory(){
		showHistoryLayout();
		showLoading(true);
		HistoryLoader historyLoader = new HistoryLoader(this);
		historyLoader.run();
		
	}
	
	/**
	 * Moves the underline under the "news" label and sets sortOrder to 0, so every tab switch
	 * returns to the first sort option. It uses layout positions, which are all 0 before the first
	 * layout pass.
	 */
	public void alignSelectorToNews(){
		TextView txtView = (TextView) findViewById(R.id.news);
		selectBottomImg.setX(txtView.getLeft());
		selectBottomImg.setY(txtView.getTop() +  txtView.getHeight());
		sortOrder = 0;
	}
	
	/**
	 * Each tab case highlights its own button and resets the other four to their selector
	 * drawables. donghua, music and study set movieType and reload from page 1. download opens the
	 * feedback screen without touching the list. history swaps the top bar for the history bar and
	 * loads the history grid. age_img only toggles the age picker.
	 */
	public void onClick_Event(View view) {
        ImageButton btnDownView = (ImageButton) view;
        switch (btnDownView.getId()) {
        case R.id.donghua:
        	movieGrid.setVisibility(View.VISIBLE);
        	btnDownView.setImageResource(R.drawable.donghua_select);
            historyButton.setImageResource(R.drawable.history_selector);
            musicButton.setImageResource(R.drawable.erge_selector);
            studyButton.setImageResource(R.drawable.study_selector);
            downloadButton.setImageResource(R.drawable.feedback_selector);
            topBarLayout.setVisibility(View.VISIBLE);
            topHistoryLayout.setVisibility(View.INVISIBLE);
            alignSelectorToNews();
            this.movieType = 2;
            resetList();
            loadMovies();
            break;
        case R.id.music:
        	topBarLayout.setVisibility(View.VISIBLE);
        	topHistoryLayout.setVisibility(View.INVISIBLE);
        	movieGrid.setVisibility(View.VISIBLE);
        	btnDownView.setImageResource(R.drawable.music_select);
            donghuaButton.setImageResource(R.drawable.donghua_selector);
            historyButton.setImageResource(R.drawable.history_selector);
            studyButton.setImageResource(R.drawable.study_selector);
            downloadButton.setImageResource(R.drawable.feedback_selector);
            alignSelectorToNews();
            this.movieType = 3;
            resetList();
            loadMovies();
            break;
        case R.id.study:
        	topBarLayout.setVisibility(View.VISIBLE);
        	topHistoryLayout.setVisibility(View.INVISIBLE);
        	movieGrid.setVisibility(View.VISIBLE);
            btnDownView.setImageResource(R.drawable.study_select);
            donghuaButton.setImageResource(R.drawable.donghua_selector);
            musicButton.setImageResource(R.drawable.erge_selector);
            historyButton.setImageResource(R.drawable.history_selector);
            downloadButton.setImageResource(R.drawable.feedback_selector);
            alignSelectorToNews();
            this.movieType = 4;
            resetList();
            loadMovies();
            break;
        case R.id.download:
        	topBarLayout.setVisibility(View.VISIBLE);
        	topHistoryLayout.setVisibility(View.INVISIBLE);
        	btnDownView.setImageResource(R.drawable.feedback_select);
        	donghuaButton.setImageResource(R.drawable.donghua_selector);
            musicButton.setImageResource(R.drawable.erge_selector);
            historyButton.setImageResource(R.drawable.history_selector);
            studyButton.setImageResource(R.drawable.study_selector);
            // feedbackAgent is assigned after onCreate's first onClick_Event call, which takes the
            // donghua case and never reaches this line.
            this.feedbackAgent.startFeedbackActivity();
            break;
        case R.id.history:
        	topBarLayout.setVisibility(View.INVISIBLE);
        	topHistoryLayout.setVisibility(View.VISIBLE);
        	btnDownView.setImageResource(R.drawable.history_look_select);
        	donghuaButton.setImageResource(R.drawable.donghua_selector);
            musicButton.setImageResource(R.drawable.erge_selector);
            studyButton.setImageResource(R.drawable.study_selector);
            downloadButton.setImageResource(R.drawable.feedback_selector);
            loadHistory();
            break;
        case R.id.age_img:
        	ageSelectLayout.setVisibility(ageSelectLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
	
	public void onClick_Event_Order(View view){
		TextView btnDownView = (TextView) view;
		// The underline moves under whichever label was tapped, even one the switch does not
		// match.
		selectBottomImg.setX(btnDownView.getLeft());
		selectBottomImg.setY(btnDownView.getTop() +  btnDownView.getHeight());
		// news sets sortOrder 0 and high sets 1; any other id keeps the current order. Every click
		// then reloads from page 1.
		switch (btnDownView.getId()) {
        case R.id.news:
           sortOrder = 0;
           break;
        case R.id.high:
        	 sortOrder = 1;
        	 break;
		}
        resetList();
	    loadMovies();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// The ImageLoader singleton is set up here, before any adapter calls displayImage.
		ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(imageLoaderConfig);
		
		donghuaButton = (ImageButton) findViewById(R.id.donghua);
		historyButton = (ImageButton) findViewById(R.id.history);
		musicButton = (ImageButton) findViewById(R.id.music);
		studyButton = (ImageButton) findViewById(R.id.study);
		downloadButton = (ImageButton) findViewById(R.id.download);
		selectBottomImg = (ImageView) findViewById(R.id.select_bottom_img);
		searchImg = (ImageButton) findViewById(R.id.search_img);
		closeSearchButton = (ImageButton) findViewById(R.id.close_search);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchSubmitButton = (ImageButton) findViewById(R.id.search_button);
		topMenusLayout = (RelativeLayout) findViewById(R.id.top_menus);
		topSearchLayout = (LinearLayout) findViewById(R.id.top_search);
		ageSelectLayout = (RelativeLayout) findViewById(R.id.age_select_laytout);
		historyLayout = (RelativeLayout) findViewById(R.id.history_layout);
		topHistoryLayout = (RelativeLayout) findViewById(R.id.top_history);
		topBarLayout = (RelativeLayout) findViewById(R.id.top_bar);
		
		// The table name is also used as the database file name, at schema version 1.
		movieDbHelper = new MovieDbHelper(this,MovieDbHelper.tableName,null,1);
		historyAdapter = new MovieGridAdapter();
		historyAdapter.setContext(this);
		
		historyGrid = (GridView) findViewById(R.id.history_grid);
		historyGrid.setAdapter(historyAdapter);
		historyGrid.setOnItemClickListener(new HistoryItemClickListener(this));
		
		searchImg.setOnClickListener(new SwitchViewClickListener(this));
		closeSearchButton.setOnClickListener(new ResetClickListener(this));
		searchSubmitButton.setOnClickListener(new SearchClickListener(this));
		
		movieAdapter = new MovieGridAdapter();
		movieAdapter.setContext(this);
		movieGrid = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		movieGrid.setAdapter(movieAdapter);
		setupPullToRefreshLabels();
		movieGrid.setOnRefreshListener(new PullRefreshListener(this));
		movieGrid.setOnItemClickListener(new MovieItemClickListener(this));
		movieGrid.setOnScrollListener(new HideOnScrollListener(this));
		// Selecting the donghua tab here starts the first load, so every view, adapter and
		// listener above must already be set.
		onClick_Event(donghuaButton);
		
		// Errors from the update check and the feedback sync are caught so they cannot stop the
		// activity from starting.
		try{
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(this);
			this.feedbackAgent = new FeedbackAgent(this);
			this.feedbackAgent.sync();
		}catch(Exception ex){
		}
		
	}

	@Override
	protected void onDestroy() {
		movieDbHelper.close();
		handler.removeMessages(0);
		// Passing null removes every message and callback still queued, including a pending 108.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	  @Override
	  public void onPause() {
	    super.onPause();
	    // The analytics session is paused and resumed together with the activity.
	    MobclickAgent.onPause(this);
	  }

	  @Override
	  public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	  }

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Created as a field while the activity is built, so it uses the UI thread's looper. Message
	 * 108 hides the loading animation and rebinds the history grid; other codes are ignored.
	 */
	static class MainHandler extends Handler{
		WeakReference activityRef;
		MainHandler(MainActivity activity) {
		
			this.activityRef = new WeakReference(activity);
		}
		
		@Override
	    public void handleMessage(Message msg) {
	        MainActivity activity = (MainActivity) this.activityRef.get();
	        switch (msg.what) {
	        case 108:
	        	activity.showLoading(false);
				activity.historyAdapter.notifyDataSetChanged();
	            break;
	        }
		}
	}
}
