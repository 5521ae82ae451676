/*
 * Plays a list of video episodes for one media id in a full-screen player with gesture controls.
 * reportView fetches the episode list and ad settings, then playEpisode either queues a direct
 * file URL or loads a page in the hidden WebView, whose injected script returns URLs through the
 * JS bridge. The bridge posts message 100 so that playCurrentUrl runs on the main thread.
 * pendingUrls is the shared queue of segment URLs: each playCurrentUrl takes the head, and on
 * completion the player moves to the next segment or the next episode. The last watched episode
 * index per media id lives in the static viewHistory JSON, which onCreate loads from preferences
 * and onDestroy saves.
 */
package com.talvevo.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.AdEventListener;
import cn.domob.android.ads.AdManager;
import cn.domob.android.ads.AdView;
import cn.domob.android.ads.InterstitialAd;
import cn.domob.android.ads.InterstitialAdListener;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prilaria.child.video.HorizontalListView;
import com.prilaria.child.video.MainActivity;
import com.prilaria.child.video.R;
import com.prilaria.child.video.VideoHttp;
import com.prilaria.child.video.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also its own click listener, and it reacts only to the play button.
 */
public class PlayerActivity extends Activity implements OnClickListener {

	FullScreenVideoView videoView;
	SeekBar seekBar;
	View topLayout;
	View bottomLayout;
	private TextView titleText;
	float screenWidth;
	private float screenHeight;
	/**
	 * Minimum horizontal travel before a drag seeks: 18 dp converted to pixels in onCreate.
	 */
	int seekThresholdPx;
	TextView playTime;
	TextView totalTime;

	private VolumeIndicator volumeIndicator;
	private AudioManager audioManager;
	private int originalBrightness;
	private ImageView playButton;

	WebView dataWebView;
	/**
	 * Synchronized because the JS bridge adds URLs from the WebView's bridge thread while the main
	 * thread reads and removes them. Index 0 is always the next URL to play.
	 */
	List pendingUrls = Collections.synchronizedList(new ArrayList());

	public String sourceUrl = "";// 来源地址
	public String injectJs;// 注入的JS
	public DisplayImageOptions imageOptions;// 图片加载选项
	// 视频详细列表
	public ArrayList episodes = new ArrayList();
	public int mediaId;// 媒体ID
	public int isDirect;// 是否直链视频
	public String injectUrl;// 注入URL
	public String filterUrl;// url过滤规则
	public String jqueryScript;// jquery库
	int initialSegment = 1;
	int lastWatchedIndex = 0;// 最后观看的视频序号，初始化时从观看纪录读取

	ListviewAdapter adapter;// 媒体链接列表适配器
	HorizontalListView bottomListView;// 底部视频列表
	public static JSONObject viewHistory; // 用户观看历史纪录
	private View selectedItemView = null;// 当前选中的菜单
	JSONObject adConfig;// banner/插屏广告配置项目
	LinearLayout bannerContainer;// banner广告容器
	/**
	 * Index of the next banner config entry to try; showBannerAd advances it on each attempt and
	 * stops once it equals the array length.
	 */
	int bannerAdIndex = 0; // 优先策略
	int screenAdIndex = 0; // 优先策略

	int interstitialInterval = 0;// 插屏广告频率
	ArrayList interstitialAds = new ArrayList();// 插屏广告对象列表

	/**
	 * Set only when a bridge URL was split; a value of 0 means no segment toast is shown.
	 */
	int segmentCount = 0;// 当前视频的分段总数

	MyHandler mediaHandler = new MyHandler(this); // 实例化内部类

	private Object jsBridge = new Object() {
		@JavascriptInterface
		public void alert(String msg) { // 输出js的alert内容
			System.out.println("alert：" + msg);
		}

		@JavascriptInterface
		public void play(String url) { // 接收media地址并解析地址
			System.out.println("play:" + url);
			// Resetting here means a single unsplit URL leaves the count at 0 and playCurrentUrl
			// shows no toast.
			segmentCount = 0; // 分段计数归零
			if (url.indexOf("######") != -1) {
				String[] urlStr = url.split("######"); // 检查地址是否分段
				for (int i = 0; i < urlStr.length; i++) {
					pendingUrls.add(urlStr[i]);
				}
				// Counts the whole queue after adding, so any entries still queued are included;
				// playEpisode clears the queue before loading the page. For example,
				// "a######b######c" yields 3.
				segmentCount = pendingUrls.size();
			} else {
				pendingUrls.add(url);
			}
			// 播放
			Message msg = new Message();
			// Bridge calls do not arrive on the UI thread, so playback is handed to mediaHandler
			// rather than started here.
			msg.what = 100;
			mediaHandler.sendMessage(msg);
		}
	};

	/****
	 * 判断是否需要解析地址并播放
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		// Scripts are injected only when the finished URL equals injectUrl exactly. jQuery is
		// loaded first so that injectJs can use it.
		public void onPageFinished(WebView view, String url) {
			System.out.println("onPageFinished");
			if (url.equals(injectUrl)) {
				view.loadUrl("javascript:" + jqueryScript);
				view.loadUrl("javascript:" + injectJs);
			}
		}

		// A navigation whose URL contains filterUrl is taken as a signal to restart the current
		// episode and is not loaded. Every other URL loads normally in the WebView.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println("shouldOverrideUrlLoading:" + url);
			if (url.indexOf(filterUrl) != -1) {
				playEpisode(lastWatchedIndex);
				return true;
			}
			return false;
		}
	};

	// 点击回退按钮
	public void BackToMain(View target) {
		videoView.stopPlayback();
		finish();
	}

	// 点击播放按钮
	@Override
	public void onClick(View target) {
		// Toggles playback and swaps the button image so that it reflects the new state.
		switch (target.getId()) {
		case R.id.play_btn:
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setImageResource(R.drawable.video_btn_down);
			} else {
				videoView.start();
				playButton.setImageResource(R.drawable.video_btn_on);
			}
			break;
		}
	}

	/***
	 * 屏幕方向改变时更新屏幕尺寸
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// In landscape the two DisplayUtil readings are assigned crosswise, so screenWidth takes
		// the getScreenHeight value. The gesture math divides by these fields.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenHeight = DisplayUtil.getScreenWidth(this);
			screenWidth = DisplayUtil.getScreenHeight(this);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenWidth = DisplayUtil.getScreenWidth(this);
			screenHeight = DisplayUtil.getScreenHeight(this);
		}
		super.onConfigurationChanged(newConfig);
	}

	// 初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		volumeIndicator = new VolumeIndicator(this);
		videoView = (FullScreenVideoView) this.findViewById(R.id.videoview);
		playTime = (TextView) this.findViewById(R.id.play_time);
		totalTime = (TextView) this.findViewById(R.id.total_time);
		playButton = (ImageView) this.findViewById(R.id.play_btn);
		seekBar = (SeekBar) this.findViewById(R.id.seekbar);
		topLayout = this.findViewById(R.id.top_layout);
		bottomLayout = this.findViewById(R.id.bottom_layout);
		titleText = (TextView) this.findViewById(R.id.video_title);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		screenWidth = DisplayUtil.getScreenWidth(this);
		screenHeight = DisplayUtil.getScreenHeight(this);
		// For example, at a density of 3 this gives about 54 px of travel before a seek starts.
		seekThresholdPx = DisplayUtil.dipToPx(this, 18.0F); // 转换为像素
		// Saved so that onPause can restore the window brightness changed by the brightness
		// gestures.
		originalBrightness = BrightnessUtil.getBrightness(PlayerActivity.this);
		playButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(seekBarListener);
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loadding_img)
				.showImageForEmptyUri(R.drawable.loadding_img_fail)
				.showImageOnFail(R.drawable.loadding_img_fail)
				.displayer(new FadeInBitmapDisplayer(300)).cacheInMemory(true).build();
		// 读取参数
		mediaId = getIntent().getIntExtra("mid", 0);
		isDirect = getIntent().getIntExtra("isdirect", 0);
		sourceUrl = getIntent().getStringExtra("src");
		dataWebView = (WebView) this.findViewById(R.id.datawebview);
		setupWebView();
		bottomListView = (HorizontalListView) this
				.findViewById(R.id.bottom_listview);
		adapter = new ListviewAdapter(this);
		bottomListView.setAdapter(adapter);
		bottomListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {
				playEpisode(position);
			}
		});
		// 读取历史观看纪录
		String mediaStr = "mid_" + mediaId;
		// viewHistory maps "mid_<id>" to the last episode index played for that media.
		String viewHistoryStr = getSharedPreferences("viewHistoryRecord", Context.MODE_PRIVATE)
				.getString("viewcurrent", "");
		try {
			// 有纪录则初始化观看历史，没有则新建一个new JSONObject()
			if (!viewHistoryStr.equals("")) {
				viewHistory = new JSONObject(viewHistoryStr);
				// If this media has no entry, getInt throws and the catch keeps lastWatchedIndex
				// at 0, while the parsed viewHistory is still kept.
				lastWatchedIndex = viewHistory.getInt(mediaStr);
			} else {
				viewHistory = new JSONObject();
			}
		} catch (Exception e) {
		}
		bannerContainer = (LinearLayout) this.findViewById(R.id.adbanner);
		// The episode list arrives asynchronously; playback begins in the request's success
		// callback.
		reportView();
	}

	// 读取assets文件，出错时返回空字符串
	public String readAssetFile(String filePath) {
		// Returns an empty string on any read failure, and line terminators are dropped because
		// readLine strips them.
		String content = "";
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		try {
			inputReader = new InputStreamReader(getResources().getAssets()
					.open(filePath));
			bufReader = new BufferedReader(inputReader);
			StringBuffer buffer = new StringBuffer();
			String line = "";
			while ((line = bufReader.readLine()) != null)
				buffer.append(line);
			content = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bufReader != null)
					bufReader.close();
				if (inputReader != null)
					inputReader.close();
			} catch (Exception e2) {
			}
		}
		return content;
	}

	// 拖动事件
	private OnSeekBarChangeListener seekBarListener = new OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags seek; programmatic setProgress calls from the timer and the gestures
			// are ignored here.
			if (fromUser) {
				// Progress is treated as a percentage, the same 0–100 scale the code writes.
				// Progress 40 on a 600000 ms video seeks to 240000 ms, shown as "04:00".
				videoView.seekTo(progress * videoView.getDuration() / 100);
				playTime.setText(formatTime(progress
						* videoView.getDuration() / 100));
			}
		}
	};

	// 时长转换公共方法 传入毫秒
	@SuppressLint("SimpleDateFormat")
	private String formatTime(long time) {
		// Only minutes and seconds are formatted, so hours are not shown: 3725000 ms prints as
		// "02:05".
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		Date date = new Date(time);
		return formatter.format(date);
	}

	// 声音减小
	final void decreaseVolume(float distance) {
		// 调节音量
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A drag over the full screen height changes the volume by three times the maximum. With
		// 15 steps, a 200 px drag on a 1920 px height gives (int)4.69 = 4 steps. The result is
		// clamped to 0 on the next line.
		int delta = (int) (distance / screenHeight * maxVolume * 3);
		currentVolume = Math.max(currentVolume - delta, 0);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
				0);
		// 显示提示
		int volumePercent = currentVolume * 100 / maxVolume;
		volumeIndicator.show(volumePercent);
	}

	// 声音增大
	final void increaseVolume(float distance) {
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int delta = (int) (distance / screenHeight * maxVolume * 3);
		currentVolume = Math.min(currentVolume + delta, maxVolume);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
				0);
		int volumePercent = currentVolume * 100 / maxVolume;
		volumeIndicator.show(volumePercent);
	}

	// 减小亮度
	final void decreaseBrightness(float distance) {
		// Uses a 0–255 scale tripled, the same way as volume: 200 px of 1920 gives (int)79.69 =
		// 79. The sum is passed to BrightnessUtil without clamping here.
		int delta = (int) (distance / screenHeight * 255 * 3);
		int currentLight = BrightnessUtil.getBrightness(PlayerActivity.this);
		BrightnessUtil.setBrightness(PlayerActivity.this, currentLight - delta);
	}

	// 增大亮度
	final void increaseBrightness(float distance) {
		int delta = (int) (distance / screenHeight * 255 * 3);
		int currentLight = BrightnessUtil.getBrightness(PlayerActivity.this);
		BrightnessUtil.setBrightness(PlayerActivity.this, currentLight + delta);
	}

	// 前快进
	private void rewind(float distance) {
		// Seek offset is proportional to the drag's share of screenWidth: 108 px on a 1080 px
		// width of a 600000 ms video moves back 60000 ms.
		int delta = (int) (distance / screenWidth * videoView.getDuration());
		int nextPosition = videoView.getCurrentPosition() - delta;
		videoView.seekTo(nextPosition);
		seekBar.setProgress(nextPosition * 100 / videoView.getDuration());
		playTime.setText(formatTime(nextPosition));
	}

	// 后快进
	final void fastForward(float distance) {
		int delta = (int) (distance / screenWidth * videoView.getDuration());
		int nextPosition = videoView.getCurrentPosition() + delta;
		videoView.seekTo(nextPosition);
		// The seek bar shows the position as a percentage, so 150000 ms of 600000 ms gives
		// progress 25.
		seekBar.setProgress(nextPosition * 100 / videoView.getDuration());
		playTime.setText(formatTime(nextPosition));
	}

	// 主线程
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Timer message 0 refreshes the time label and the seek bar, then reschedules
				// itself every 500 ms until onDestroy removes it.
				int currentPosition = videoView.getCurrentPosition();
				playTime.setText(formatTime(currentPosition));
				seekBar.setProgress(currentPosition * 100
						/ videoView.getDuration());
				sendMessageDelayed(obtainMessage(0), 500);
				break;
			}
		}
	};

	/**
	 * Takes the head of pendingUrls, removes it and starts it. The prepared and completion
	 * listeners are set again on every call, and the touch listener is attached only once a URL
	 * has been played.
	 */
	final void playCurrentUrl() {
		String currentUrl = (String) pendingUrls.get(0);
		System.out.println("currentUrl:" + currentUrl);
		if (currentUrl != null) {
			// Segment number = total − remaining + 1: with 3 segments and 3 queued this shows
			// segment 1, and the next call, with 2 queued, shows segment 2.
			if (segmentCount > 0) {
				Toast.makeText(
						PlayerActivity.this,
						"当前视频共有" + segmentCount + "个片段\n正在为你播放:第"
								+ (segmentCount - pendingUrls.size() + 1)
								+ "段", Toast.LENGTH_LONG).show();
			}
			pendingUrls.remove(0);// 解析一个，删除一个
			videoView.setVideoPath(currentUrl);
			videoView.requestFocus();
			// Playback starts only once the media is prepared, and the progress timer starts 100
			// ms later, when getDuration is available.
			videoView.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					videoView.start();
					playButton.setImageResource(R.drawable.video_btn_on);
					totalTime.setText(formatTime(videoView.getDuration()));// 显示视频总时长
					uiHandler.sendEmptyMessageDelayed(0, 100);
				}
			});
			// Remaining segments take priority; after the last segment of the last episode nothing
			// more is played.
			videoView.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (pendingUrls.size() > 0) {
						playCurrentUrl();
					} else {
						if (lastWatchedIndex == episodes.size() - 1) {
							// 当前为最后一个视频，播放结束
						} else {
							playEpisode(lastWatchedIndex + 1);// 不是最后一个视频，自动播放下一个
						}
					}
				}
			});
			videoView.setOnTouchListener(videoTouchListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the video view that onPause stopped.
		videoView.resume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The position is read before stopPlayback and sought again afterwards so that resuming
		// continues from the same point.
		int position = videoView.getCurrentPosition();
		videoView.stopPlayback();
		videoView.seekTo(position);// 返回时从离开处继续播放
		// Restores the brightness captured in onCreate, undoing any gesture changes.
		BrightnessUtil.setBrightness(this, originalBrightness);
		MobclickAgent.onPause(this);
	}

	// 退出时写入观看历史
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			SharedPreferences.Editor editor = getSharedPreferences(
					"viewHistoryRecord", Context.MODE_PRIVATE).edit();
			// Persists viewHistory, including the index playEpisode stored, under the same key
			// onCreate reads.
			editor.putString("viewcurrent", viewHistory.toString());
			editor.commit();
		} catch (Exception ex) {
		}
		// Pending timer ticks and posted runnables are dropped so that none of them runs against
		// the destroyed activity's views.
		uiHandler.removeMessages(0);
		uiHandler.removeCallbacksAndMessages(null);
		mediaHandler.removeMessages(0);
		mediaHandler.removeCallbacksAndMessages(null);
	}

	// 延时隐藏控制条
	Runnable hideControlsRunnable = new Runnable() {

		@Override
		public void run() {
			// Only hides: if the controls are already gone nothing happens, so the delayed run
			// never brings them back.
			if (controlsAutoHide) {
				if (topLayout.getVisibility() == View.VISIBLE) {
					toggleControls();
				}
			}
		}
	};

	/**
	 * Checked before scheduling hideControlsRunnable; while true, the controls hide 3 s after each
	 * touch ends.
	 */
	boolean controlsAutoHide = true;
	float startX; // 按下时坐标
	float startY;
	int lastX; // 上一次抚摸坐标
	int lastY;

	// 调整音量/亮度/快进
	private OnTouchListener videoTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Always returns true so the view receives the whole gesture; DOWN cancels any pending
			// auto-hide.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				uiHandler.removeCallbacks(hideControlsRunnable);
				startX = event.getX();
				startY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				// 判断是水平还是垂直方向移动
				if (Math.abs(x - startX) > Math.abs(y - startY)) {
					// A horizontal drag seeks once it passes seekThresholdPx. startX then moves to
					// the current point, so long drags seek in repeated steps.
					if (x < startX && x - startX < -seekThresholdPx) {
						rewind(startX - x);
						startX = x;
					} else if (x > startX && x - startX > seekThresholdPx) {
						fastForward(x - startX);
						startX = x;
					}
				} else {
					// 音量
					// 1/3按下区域音量减 1/3按下区域音量加
					if (startX <= screenWidth / 3
							&& (lastY - (int) event.getY()) > 30) {
						// The left third of the width adjusts volume and the middle third adjusts
						// brightness, chosen by where the touch went down. The direction comes
						// from lastY, the previous move's y, against the current y: a rise of more
						// than 30 px increases, any other value except exactly 30 decreases, and
						// the right third is ignored.
						increaseVolume(startY - y);
						startY = y;
					} else if (startX <= screenWidth / 3
							&& (lastY - (int) event.getY()) < 30) {
						decreaseVolume(y - startY);
						startY = y;
					}
					// 亮度
					// 2/3按下区域亮度减 2/3按下区域亮度加
					else if (startX > screenWidth / 3
							&& startX <= screenWidth * 2 / 3
							&& (lastY - (int) event.getY()) > 30) {
						increaseBrightness(startY - y);
						startY = y;
					} else if (startX > screenWidth / 3
							&& startX <= screenWidth * 2 / 3
							&& (lastY - (int) event.getY()) < 30) {
						decreaseBrightness(y - startY);
						startY = y;
					}
				}
				// Recorded for the next move's direction test. Before the first move lastY still
				// holds the previous gesture's value.
				lastX = (int) event.getX();
				lastY = (int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// Treated as a tap if the finger ended within 10 px vertically and 20 px
				// horizontally of the start point. startX and startY move with every applied step.
				if (Math.abs(event.getY() - startY) < 10
						&& Math.abs(event.getX() - startX) < 20) { // 没有移动
					toggleControls();
				}
				// Scheduled after a possible toggle, so controls that were just shown still hide 3
				// s later.
				if (controlsAutoHide) {
					uiHandler.postDelayed(hideControlsRunnable, 3000);
				}
				break;
			default:
				break;
			}
			return true;
		}
	};

	/****
	 * 显示/隐藏控制条
	 */
	final void toggleControls() {
		// To hide, each bar animates out first and becomes GONE only in onAnimationEnd, so the
		// exit animation stays visible.
		if (topLayout.getVisibility() == View.VISIBLE) {
			topLayout.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_top);
			animation.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					topLayout.setVisibility(View.GONE);
				}
			});
			topLayout.startAnimation(animation);

			bottomLayout.clearAnimation();
			Animation bottom_animation = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_bottom);
			bottom_animation.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					bottomLayout.setVisibility(View.GONE);
				}
			});
			bottomLayout.startAnimation(bottom_animation);

			bottomListView.clearAnimation();
			Animation bottom_animation_list = AnimationUtils.loadAnimation(
					this, R.anim.option_leave_from_bottom);
			bottom_animation_list.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					bottomListView.setVisibility(View.GONE);
				}
			});
			bottomListView.startAnimation(bottom_animation_list);

		} else {

			// To show, visibility is set before the animation starts, because a GONE view would
			// not draw its entry animation.
			topLayout.setVisibility(View.VISIBLE);
			topLayout.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_top);
			topLayout.startAnimation(animation);

			bottomLayout.setVisibility(View.VISIBLE);
			bottomLayout.clearAnimation();
			Animation bottom_animation = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_bottom);
			bottomLayout.startAnimation(bottom_animation);

			bottomListView.setVisibility(View.VISIBLE);
			bottomListView.clearAnimation();
			Animation bottom_animation_list = AnimationUtils.loadAnimation(
					this, R.anim.option_entry_from_bottom);
			bottomListView.startAnimation(bottom_animation_list);

			// Shown controls stay up until the next touch ends and schedules a new hide.
			uiHandler.removeCallbacks(hideControlsRunnable);
		}
	}

	/*****
	 * 根据视频序号取得相应列表项目
	 */
	public View getListItemView(int position, HorizontalListView listView) {
		// Visible positions run from firstItemPosition to firstItemPosition + childCount − 1. With
		// first 4 and 5 children, position 6 maps to child 2.
		int firstItemPosition = listView.getFirstVisiblePosition();
		int lastItemPosition = firstItemPosition + listView.getChildCount() - 1;
		View view = null;
		if (position >= firstItemPosition && position <= lastItemPosition) {
			view = listView.getChildAt(position - firstItemPosition);
		} else {
			// Outside the visible range the adapter builds a new view that is not attached to the
			// list.
			view = listView.getAdapter().getView(position, null, listView);
		}
		return view;
	}

	/*******
	 * 播放视频
	 */
	public void playEpisode(int index) {
		// 清空当前要播放地址列表
		pendingUrls.clear();
		// Both the shared index and viewHistory change at once, so getView highlighting,
		// auto-advance and the saved history stay in sync.
		lastWatchedIndex = index;
		String mediaStr = "mid_" + mediaId;
		// 更新观看记录 先删除
		if (viewHistory.has(mediaStr)) {
			viewHistory.remove(mediaStr);
		}
		// put already replaces any existing key, so the remove above only guarantees a fresh
		// entry.
		try {
			viewHistory.put(mediaStr, index);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// 播放次数+1
		MainActivity.playCount = MainActivity.playCount + 1;
		// 满足播放次数弹出插屏广告条件
		if (interstitialInterval != 0
				&& (MainActivity.playCount % interstitialInterval == 0)) {
			// Shown on every interstitialInterval-th play across the app: with an interval of 3,
			// plays 3, 6 and 9. Only the first stored ad is used, and an interval of 0 disables
			// this.
			if (interstitialAds.size() > 0) {
				Hashtable interstitialAdObject = (Hashtable) interstitialAds
						.get(0); // 默认取第0个
				String src = interstitialAdObject.get("src").toString();
				if (src.equals("domob")) {
					InterstitialAd interstitialAd = (InterstitialAd) interstitialAdObject
							.get("ad");
					if (interstitialAd.isInterstitialAdReady()) {
						interstitialAd
								.showInterstitialAd(PlayerActivity.this);
					} else { // 未准备好，重新加载一次
						Log.i("DomobSDKDemo", "Interstitial Ad is not ready");
						interstitialAd.loadInterstitialAd();
					}
				}
			}
		}
		// The previously highlighted item is reset before the new one is selected.
		if (null != selectedItemView) {
			selectedItemView
					.setBackgroundResource(R.drawable.bottom_item_bg);
		}
		// 选中项目滚动到居中处
		if (index > 2) {
			// Selecting two items earlier keeps the current item near the middle: index 5 selects
			// position 3.
			bottomListView.setSelection(index - 2);
		} else {
			bottomListView.setSelection(index);
		}
		// getListItemView never returns null here; the selected background is applied to the view
		// it returns.
		selectedItemView = getListItemView(index, bottomListView);
		selectedItemView.setBackgroundResource(R.drawable.bottom_item_bg_select);// 设置选中背景
		// Stops the current video before the new source loads, so two episodes never play
		// together.
		videoView.stopPlayback();// 停止播放
		showLoading(true);// 显示加载效果
		JSONObject object = (JSONObject) episodes.get(index);// 获得当前媒体数据
		try {
			injectUrl = object.getString("injectUrl");
			injectJs = object.getString("injectJs");
			filterUrl = object.getString("filterUrl");// 重定向规则
			titleText.setText(object.getString("etitle"));// 设置当前视频标题
			// An empty injectJs means a direct file: it is queued and played at once. Otherwise
			// the page load leads to the bridge's play call.
			if (injectJs.equals("")) {// 直链不需要注入
				segmentCount = 0; // 分段计数归零
				String url = object.getString("file");
				pendingUrls.add(url);
				showLoading(false);
				playCurrentUrl();
			} else {
				// The loading indicator stays visible until the bridge's message 100 hides it.
				dataWebView.loadUrl(injectUrl);// 加载页面
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/***
	 * 显示视频加载效果
	 */
	public void showLoading(Boolean showFlag) {
		// The animation drawable is assigned again on every call and taken from the view's
		// background, so start and stop act on the one the view shows.
		ImageView img = (ImageView) findViewById(R.id.loadding_ani);
		img.setBackgroundResource(R.anim.ladding);
		final AnimationDrawable ad = (AnimationDrawable) img.getBackground();
		if (showFlag) {
			img.setVisibility(View.VISIBLE);
		} else {
			img.setVisibility(View.INVISIBLE);
		}
		// start and stop are posted to the view's queue so they run after the current layout pass.
		img.post(new Runnable() {
			@Override
			public void run() {
				if (showFlag) {
					ad.start();
				} else {
					ad.stop();
				}
			}
		});
	}

	/**
	 * An empty AnimationListener, so callers override only onAnimationEnd.
	 */
	class AnimationImp implements AnimationListener {
		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}

	/**
	 * Does nothing unless banneropen is 1. Each attempt uses the next config entry, and a failed
	 * ad triggers the following one until the list runs out.
	 */
	public void showBannerAd() {
		try {
			JSONArray arrBannerSource = adConfig.getJSONArray("banner");
			int open = adConfig.getInt("banneropen");
			if (open == 1) { // 广告开关需要打开才做处理
				// Once the index equals the list length every source has been tried, which ends
				// the failure chain.
				if (bannerAdIndex != arrBannerSource.length()) {
					JSONObject defaultAdConfig = arrBannerSource
							.getJSONObject(bannerAdIndex);
					bannerAdIndex = bannerAdIndex + 1; // 轮播下一个
					String src = defaultAdConfig.getString("src");
					if (src.equals("domob")) {
						AdView adView = new AdView(PlayerActivity.this,
								defaultAdConfig.getString("publishId"),
								defaultAdConfig.getString("publishAdvId"));
						adView.setKeyword("game");
						adView.setAdSize("320x50");
						adView.setAdEventListener(new AdEventListener() {
							@Override
							public void onAdClicked(AdView adView) {
								Log.i("DomobSDKDemo", "onDomobAdClicked");
							}

							@Override
							public void onAdFailed(AdView adView,
									AdManager.ErrorCode errorCode) {
								// Retries with the next banner source; bannerAdIndex has already
								// moved past this one.
								showBannerAd();// 重新加载一个
								Log.i("DomobSDKDemo", "onDomobAdFailed");
							}

							@Override
							public void onAdOverlayDismissed(AdView adView) {
								Log.i("DomobSDKDemo", "Overrided be dismissed");
							}

							@Override
							public void onAdOverlayPresented(AdView adView) {
								Log.i("DomobSDKDemo", "overlayPresented");
							}

							@Override
							public Context onAdRequiresCurrentContext() {
								return PlayerActivity.this;
							}

							@Override
							public void onEventAdReturned(AdView adView) {
								Log.i("DomobSDKDemo", "onDomobAdReturned");
							}

							@Override
							public void onLeaveApplication(AdView arg0) {
								Log.i("DomobSDKDemo", "onDomobLeaveApplication");
							}
						});
						bannerContainer.addView(adView);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Keeps at most one interstitial: the list is cleared, then refilled with the next configured
	 * source, which loads in the background.
	 */
	public void showScreenAd() {// 尝试下一个展现
		try {
			JSONArray arrScreenSource = adConfig.getJSONArray("screen");
			int open = adConfig.getInt("screenopen");
			if (open == 1) { // 广告开关需要打开才做处理
				interstitialAds.clear(); // 先清空之前的
				if (screenAdIndex != arrScreenSource.length()) {
					JSONObject defaultAdConfig = arrScreenSource
							.getJSONObject(screenAdIndex);
					screenAdIndex = screenAdIndex + 1; // 轮播下一个
					String src = defaultAdConfig.getString("src");
					if (src.equals("domob")) {
						InterstitialAd interstitialAd = new InterstitialAd(
								PlayerActivity.this,
								defaultAdConfig.getString("publishId"),
								defaultAdConfig.getString("publishAdvId"));
						interstitialAd
								.setInterstitialAdListener(new InterstitialAdListener() {
									@Override
									public void onInterstitialAdClicked(
											InterstitialAd arg0) {
										Log.i("DomobSDKDemo",
												"onInterstitialAdClicked");
									}

									@Override
									public void onInterstitialAdDismiss(
											InterstitialAd arg0) {
										Log.i("DomobSDKDemo",
												"onInterstitialAdDismiss");
									}

									@Override
									public void onInterstitialAdFailed(
											InterstitialAd arg0,
											AdManager.ErrorCode arg1) {
										// On failure the next source replaces this ad in
										// interstitialAds, until screenAdIndex reaches the list
										// length.
										showScreenAd(); // 重新加载个广告展现
										Log.i("DomobSDKDemo",
												"onInterstitialAdFailed");
									}

									@Override
									public void onInterstitialAdPresent(
											InterstitialAd arg0) {
										Log.i("DomobSDKDemo",
												"onInterstitialAdPresent");
									}

									@Override
									public void onInterstitialAdReady(
											InterstitialAd interstitialAd) {// 准备好，播放的时候展现
										Log.i("DomobSDKDemo",
												"onInterstitialAdReady");
									}
								});
						// Loaded now so that it is usually ready by the time playEpisode reaches
						// the interval.
						interstitialAd.loadInterstitialAd();
						// 预存插屏广告,方便播放时展示
						Hashtable interstitialhash = new Hashtable();
						interstitialhash.put("ad", interstitialAd);
						interstitialhash.put("src", src);
						interstitialAds.add(interstitialhash);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	// 加载广告
	public void loadAds() {
		// If chaping_count is missing the interval stays 0, which turns off interstitials in
		// playEpisode.
		try {
			interstitialInterval = adConfig.getInt("chaping_count");
		} catch (Exception ef) {
		}
		showBannerAd();
		showScreenAd();
	}

	// 网络获取列表
	public void reportView() {
		// Sends the media id, its source and the direct flag. The response holds the episode array
		// under "data" and ad settings under "ad".
		RequestParams params = new RequestParams();
		params.put("mid", String.valueOf(mediaId));
		params.put("src", sourceUrl);
		params.put("redirect", String.valueOf(isDirect));
		VideoHttp.sendGet(MainActivity.detailUrl, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFinish() {
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject resp) {
						super.onSuccess(statusCode, headers, resp);
						if (statusCode == 200) {
							// The adapter holds this same list after setDataList, so clearing and
							// refilling it changes what the list displays.
							episodes.clear();
							try {
								JSONArray array = resp.getJSONArray("data");
								adConfig = resp.getJSONObject("ad");
								for (int i = 0; i < array.length(); i++) {
									try {
										episodes.add(array.getJSONObject(i));
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								adapter.setDataList(episodes);
								adapter.notifyDataSetChanged();
								loadAds();
								// A saved index beyond a shorter list falls back to the first
								// episode, for example index 7 with 5 episodes.
								if (lastWatchedIndex >= episodes.size()) {
									lastWatchedIndex = 0;// 纪录超出当前列表时从第一集开始
								}
								if (episodes.size() > 0) {
									playEpisode(lastWatchedIndex);
								}
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
					}

					public void onFailure(Throwable arg0) {
						Log.d("childvideo.....", "arg0" + arg0.getMessage());
					}
				});
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public void setupWebView() {
		jqueryScript = readAssetFile("jquery.js");
		dataWebView.getSettings().setJavaScriptEnabled(true); // 设置允许执行JavaScript脚本
		dataWebView.getSettings().setDomStorageEnabled(true);
		// 4.2以下页面脚本可经此对象反射执行任意代码
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dataWebView.addJavascriptInterface(jsBridge, "outwebview");
		}
		dataWebView.setWebViewClient(webViewClient);
	}

	// 主线程消息传递
	static class MyHandler extends Handler {
		/**
		 * Weak reference, so a queued message does not keep a finished activity alive.
		 */
		WeakReference activityRef;

		MyHandler(PlayerActivity activity) {
			activityRef = new WeakReference(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Message 100 arrives after the bridge queued URLs: it hides the loading animation and
			// plays the head of the queue.
			PlayerActivity activity = (PlayerActivity) activityRef.get();
			switch (msg.what) {
			case 100:
				activity.showLoading(false);
				activity.playCurrentUrl();
				break;
			}
		}
	}

	// 底部视频列表适配器
	class ListviewAdapter extends BaseAdapter {

		private Context context;
		private ArrayList dataList = new ArrayList();

		public ArrayList getDataList() {
			return dataList;
		}

		/**
		 * Stores the given list itself, not a copy.
		 */
		public void setDataList(ArrayList dataList) {
			this.dataList = dataList;
		}

		public ListviewAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			Log.d("childvideo", "" + dataList.size());
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: a new row is inflated only when there is no convertView, and its
			// child views are cached in the tagged ViewHolder.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.bottom_item, null);
				holder = new ViewHolder();
				holder.setThumbnail((ImageView) convertView.findViewById(
						R.id.img));
				holder.setTitleView((TextView) convertView.findViewById(
						R.id.txt));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				JSONObject dataItem = (JSONObject) dataList.get(position);// 获得当前媒体数据
				ImageLoader.getInstance().displayImage(dataItem.optString("img"),
						holder.getThumbnail(), imageOptions);
				holder.getTitleView().setText(dataItem.optString("etitle"));
			} catch (Exception ex) {
			}
			// The background is set on every bind so that a recycled row never keeps another
			// episode's highlight.
			if (lastWatchedIndex == position) {
				convertView
						.setBackgroundResource(R.drawable.bottom_item_bg_select);
			} else {
				convertView
						.setBackgroundResource(R.drawable.bottom_item_bg);
			}
			return convertView;
		}
	}

}
