package com.talvevo.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.domob.android.ads.AdView;
import cn.domob.android.ads.InterstitialAd;

import com.prilaria.child.video.AppTestBase;
import com.prilaria.child.video.R;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class PlayerActivityTest extends AppTestBase {
	ActivityController<PlayerActivity> controller;
	PlayerActivity activity;

	void open(int mid) {
		startMain();
		Intent intent = new Intent().putExtra("mid", mid).putExtra("src", "site-a").putExtra("isdirect", 1);
		controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
		activity = controller.get();
		waitUntil(() -> activity.episodes.size() > 0 && activity.bottomListView.getChildCount() > 0);
	}

	ShadowVideoView video() {
		return shadowOf(activity.videoView);
	}

	void prepare(int duration) {
		video().setDuration(duration);
		video().getOnPreparedListener().onPrepared(null);
	}

	void complete() {
		video().getOnCompletionListener().onCompletion(null);
		idle(Duration.ZERO);
	}

	void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	String title() {
		return ((TextView) activity.findViewById(R.id.video_title)).getText().toString();
	}

	static int resourceOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int imageOf(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	String media(String name) {
		return server.baseUrl() + "/media/" + name;
	}

	@Test
	public void opensWithTheStripAndPlaysTheFirstEpisodeHighlighted() {
		open(103);
		assertEquals(Arrays.asList("海底小探险 第1集", "海底小探险 第2集", "海底小探险 第3集", "海底小探险 第4集"),
				titles(activity.bottomListView));
		assertEquals("海底小探险 第1集", title());
		assertEquals(media("103-1.mp4"), video().getVideoPath());
		assertEquals(R.drawable.bottom_item_bg_select, resourceOf(activity.bottomListView.getChildAt(0)));
		assertEquals(R.drawable.bottom_item_bg, resourceOf(activity.bottomListView.getChildAt(1)));
	}

	@Test
	public void directEpisodeStartsWhenPreparedAndTheClockFollows() {
		open(101);
		assertEquals(media("101-1.mp4"), video().getVideoPath());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadding_ani).getVisibility());
		prepare(120000);
		assertTrue(activity.videoView.isPlaying());
		assertEquals(R.drawable.video_btn_on, imageOf(activity.findViewById(R.id.play_btn)));
		assertEquals("02:00", activity.totalTime.getText().toString());
		activity.videoView.seekTo(30000);
		idle(Duration.ofMillis(600));
		assertEquals("00:30", activity.playTime.getText().toString());
		assertEquals(25, activity.seekBar.getProgress());
	}

	@Test
	public void injectedEpisodeRunsItsScriptAndPlaysWhatThePageHandsOn() throws Exception {
		open(102);
		String page = server.baseUrl() + "/page/102/1.html";
		assertEquals(page, shadowOf(activity.dataWebView).getLastLoadedUrl());
		shadowOf(activity.dataWebView).getWebViewClient().onPageFinished(activity.dataWebView, page);
		assertTrue(activity.jqueryScript.startsWith("/*! jQuery"));
		assertEquals("javascript:" + activity.injectJs, shadowOf(activity.dataWebView).getLastLoadedUrl());

		Object bridge = shadowOf(activity.dataWebView).getJavascriptInterface("outwebview");
		Method play = bridge.getClass().getMethod("play", String.class);
		play.setAccessible(true);
		play.invoke(bridge, media("102-1.mp4"));
		idle(Duration.ZERO);
		assertEquals(media("102-1.mp4"), video().getVideoPath());

		play.invoke(bridge, media("a.mp4") + "######" + media("b.mp4"));
		idle(Duration.ZERO);
		assertEquals(media("a.mp4"), video().getVideoPath());
		assertEquals("当前视频共有2个片段\n正在为你播放:第1段", ShadowToast.getTextOfLatestToast());
		complete();
		assertEquals(media("b.mp4"), video().getVideoPath());
		assertEquals("当前视频共有2个片段\n正在为你播放:第2段", ShadowToast.getTextOfLatestToast());

		shadowOf(activity.dataWebView).getWebViewClient().onPageFinished(activity.dataWebView, page);
		assertTrue(shadowOf(activity.dataWebView).getWebViewClient()
				.shouldOverrideUrlLoading(activity.dataWebView, server.baseUrl() + "/ad/102"));
		assertEquals(page, shadowOf(activity.dataWebView).getLastLoadedUrl());
		assertFalse(shadowOf(activity.dataWebView).getWebViewClient()
				.shouldOverrideUrlLoading(activity.dataWebView, server.baseUrl() + "/page/102/3.html"));
	}

	@Test
	public void endedEpisodeIsFollowedByTheNextUntilTheLast() {
		open(101);
		complete();
		assertEquals(media("101-2.mp4"), video().getVideoPath());
		assertEquals("小熊过河 第2集", title());
		complete();
		assertEquals(media("101-3.mp4"), video().getVideoPath());
		assertEquals(R.drawable.bottom_item_bg_select, resourceOf(activity.bottomListView.getChildAt(2)));
		complete();
		assertEquals(media("101-3.mp4"), video().getVideoPath());
	}

	@Test
	public void tapInTheStripPlaysThatEpisodeAndScrollsToIt() {
		open(103);
		View fourth = activity.bottomListView.getChildAt(3);
		int[] location = new int[2];
		fourth.getLocationOnScreen(location);
		drag(activity.bottomListView, location[0] + 10, location[1] + 20, location[0] + 10, location[1] + 20);
		idle(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
		assertEquals("海底小探险 第4集", title());
		assertEquals(media("103-4.mp4"), video().getVideoPath());
		assertEquals(1, activity.bottomListView.getFirstVisiblePosition());
		assertEquals(R.drawable.bottom_item_bg_select, resourceOf(activity.bottomListView.getChildAt(2)));
		assertEquals(R.drawable.bottom_item_bg, resourceOf(activity.bottomListView.getChildAt(0)));
	}

	@Test
	public void playButtonTogglesPlaybackAndItsIcon() {
		open(101);
		prepare(60000);
		View button = activity.findViewById(R.id.play_btn);
		button.performClick();
		assertFalse(activity.videoView.isPlaying());
		assertEquals(R.drawable.video_btn_down, imageOf(button));
		button.performClick();
		assertTrue(activity.videoView.isPlaying());
		assertEquals(R.drawable.video_btn_on, imageOf(button));
	}

	@Test
	public void seekBarSeeks() {
		open(101);
		prepare(100000);
		SeekBar bar = activity.seekBar;
		int[] location = new int[2];
		bar.getLocationOnScreen(location);
		float x = location[0] + bar.getWidth() / 2f, y = location[1] + bar.getHeight() / 2f;
		drag(bar, x, y, x, y);
		assertTrue(bar.getProgress() > 40 && bar.getProgress() < 60);
		assertEquals(bar.getProgress() * 1000, activity.videoView.getCurrentPosition());
	}

	@Test
	public void dragsOnTheVideoSeekSetVolumeAndBrightnessAndATapTogglesTheBars() {
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		open(101);
		prepare(100000);
		View view = activity.videoView;
		drag(view, 160, 200, 160, 200);
		idle(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.topLayout.getVisibility());
		drag(view, 160, 200, 160, 200);
		idle(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
		idle(Duration.ofSeconds(3));
		assertEquals(View.GONE, activity.bottomLayout.getVisibility());

		drag(view, 100, 200, 200, 200, 200, 200);
		assertEquals(31250, activity.videoView.getCurrentPosition());
		assertEquals("00:31", activity.playTime.getText().toString());
		drag(view, 200, 200, 150, 200, 150, 200);
		assertEquals(15625, activity.videoView.getCurrentPosition());

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		drag(view, 50, 400, 50, 390, 50, 300, 50, 300);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertTrue(volume > 3);
		ProgressBar indicator = activity.findViewById(R.id.volumnView);
		assertEquals(volume * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), indicator.getProgress());
		assertTrue(indicator.isShown());
		drag(view, 50, 300, 50, 310, 50, 400, 50, 400);
		assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < volume);

		drag(view, 160, 400, 160, 390, 160, 300, 160, 300);
		float brightness = activity.getWindow().getAttributes().screenBrightness;
		assertTrue(brightness > 100 / 255f);
		drag(view, 160, 300, 160, 310, 160, 400, 160, 400);
		assertTrue(activity.getWindow().getAttributes().screenBrightness < brightness);
	}

	@Test
	public void backClosesAndTheWatchedEpisodeIsWhereTheMovieStartsNextTime() {
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		open(103);
		complete();
		drag(activity.videoView, 160, 400, 160, 390, 160, 300, 160, 300);
		controller.pause();
		assertEquals(100 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		activity.findViewById(R.id.back_btn_id).performClick();
		assertTrue(activity.isFinishing());
		controller.stop().destroy();

		open(103);
		assertEquals("海底小探险 第2集", title());
		assertEquals(media("103-2.mp4"), video().getVideoPath());
		assertEquals(R.drawable.bottom_item_bg_select,
				resourceOf(activity.bottomListView.getChildAt(1 - activity.bottomListView.getFirstVisiblePosition())));
		controller.pause().stop().destroy();

		activity.getSharedPreferences("viewHistoryRecord", 0).edit().putString("viewcurrent", "{\"mid_101\":5}").commit();
		open(101);
		assertEquals("小熊过河 第1集", title());
	}

	@Test
	public void adBlockPutsABannerInPlaceAndLoadsAnInterstitialThatNeverShows() {
		open(102);
		assertEquals(1, activity.bannerContainer.getChildCount());
		assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
		assertEquals(3, activity.interstitialInterval);
		InterstitialAd ad = (InterstitialAd) ((Hashtable) activity.interstitialAds.get(0)).get("ad");
		assertFalse(ad.isInterstitialAdReady());
		for (int i = 0; i < 3; i++) {
			activity.playEpisode(i);
		}
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
