package com.prilaria.child.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvevo.video.PlayerActivity;
import com.umeng.fb.FeedbackActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {
	/**
	 * The server's first cartoon page in the default order, which comes back whenever a test
	 * returns to the default listing.
	 */
	static final String[] CARTOONS = { "森林运动会", "小熊过河", "海底小探险", "太空小飞侠", "小熊学数数" };
	MainActivity activity;
	GridView grid;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = (GridView) activity.movieGrid.getChildAt(1);
	}

	void waitForTitles(String... expected) {
		// List equality requires the same titles, in the same order and number.
		waitUntil(() -> titles(grid).equals(Arrays.asList(expected)));
	}

	@Test
	public void startShowsFirstPageOfCartoonsWithImages() {
		View loading = activity.findViewById(R.id.loadding_ani);
		waitForTitles(CARTOONS);
		// The loading animation stays as the background but is invisible once the page has loaded.
		assertTrue(loading.getBackground() instanceof AnimationDrawable);
		assertEquals(View.INVISIBLE, loading.getVisibility());
		waitForImage(grid.getChildAt(0).findViewById(R.id.img));
	}

	static int imageOf(View button) {
		// The drawable resource a button shows, read through its shadow.
		return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tabsReloadTheGridAndSwitchTheirImages() {
		waitForTitles(CARTOONS);
		activity.findViewById(R.id.music).performClick();
		waitForTitles("小星星", "两只老虎", "拔萝卜", "字母歌");
		// The selected tab shows its _select drawable, and every other tab shows its _selector
		// drawable.
		assertEquals(R.drawable.music_select, imageOf(activity.findViewById(R.id.music)));
		assertEquals(R.drawable.donghua_selector, imageOf(activity.findViewById(R.id.donghua)));
		activity.findViewById(R.id.study).performClick();
		waitForTitles("十以内加法", "认识颜色", "动物的家", "太阳系的秘密");
		// Leaving the music tab puts it back on its selector.
		assertEquals(R.drawable.erge_selector, imageOf(activity.findViewById(R.id.music)));
		activity.findViewById(R.id.donghua).performClick();
		waitForTitles(CARTOONS);
		assertEquals(R.drawable.donghua_select, imageOf(activity.findViewById(R.id.donghua)));
	}

	@Test
	public void ordersReloadAndMoveTheMarker() {
		waitForTitles(CARTOONS);
		View marker = activity.findViewById(R.id.select_bottom_img);
		View news = activity.findViewById(R.id.news);
		int[] markerOnScreen = new int[2], newsOnScreen = new int[2];
		marker.getLocationOnScreen(markerOnScreen);
		news.getLocationOnScreen(newsOnScreen);
		// The marker starts under the news order button: the same x, with its top at the button's
		// bottom.
		assertEquals(newsOnScreen[0], markerOnScreen[0]);
		assertEquals(newsOnScreen[1] + news.getHeight(), markerOnScreen[1]);
		View high = activity.findViewById(R.id.high);
		high.performClick();
		// The high order returns the same five cartoons with the second and third swapped.
		waitForTitles("森林运动会", "海底小探险", "小熊过河", "太空小飞侠", "小熊学数数");
		assertEquals(high.getLeft(), marker.getX(), 0);
		news.performClick();
		waitForTitles(CARTOONS);
		// Going back to news moves the marker away from high.
		assertNotEquals(high.getLeft(), marker.getX(), 0);
	}

	@Test
	public void ageChoiceSetsTheLabelAndReloadsByTag() {
		waitForTitles(CARTOONS);
		View ageButton = activity.findViewById(R.id.age_img);
		ageButton.performClick();
		assertEquals(View.VISIBLE, activity.ageSelectLayout.getVisibility());
		// A second press on the age button closes the panel again.
		ageButton.performClick();
		assertEquals(View.INVISIBLE, activity.ageSelectLayout.getVisibility());
		ageButton.performClick();
		activity.findViewById(R.id.age_id_58).performClick();
		// Choosing an age also closes the panel.
		assertEquals(View.INVISIBLE, activity.ageSelectLayout.getVisibility());
		TextView label = activity.findViewById(R.id.age_txt);
		assertEquals("5-8岁", label.getText().toString());
		waitForTitles("森林运动会", "海底小探险");
		activity.findViewById(R.id.age_id_all).performClick();
		assertEquals("全部年龄", label.getText().toString());
		waitForTitles(CARTOONS);
	}

	@Test
	public void searchLoadsTheKeywordAndCloseReturnsToCartoons() {
		waitForTitles(CARTOONS);
		activity.findViewById(R.id.search_img).performClick();
		assertEquals(View.INVISIBLE, activity.topMenusLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.topSearchLayout.getVisibility());
		activity.searchInput.setText("小熊");
		activity.findViewById(R.id.search_button).performClick();
		waitForTitles("小熊过河", "小熊学数数");
		activity.searchInput.setText("");
		activity.findViewById(R.id.search_button).performClick();
		// An empty keyword still searches and brings back 13 movies.
		waitUntil(() -> activity.movieAdapter.getCount() == 13);
		activity.findViewById(R.id.close_search).performClick();
		assertEquals(View.VISIBLE, activity.topMenusLayout.getVisibility());
		assertEquals(View.INVISIBLE, activity.topSearchLayout.getVisibility());
		waitForTitles(CARTOONS);
	}

	@Test
	public void pullDownReloadsAndStampsPullUpAppendsTheNextPage() throws Exception {
		waitForTitles(CARTOONS);
		// pageSize is private; it is set to 2 by reflection, so a refresh gives two movies and
		// each pull up appends two more.
		java.lang.reflect.Field pageSize = MainActivity.class.getDeclaredField("pageSize");
		pageSize.setAccessible(true);
		pageSize.setInt(activity, 2);
		ViewGroup header = (ViewGroup) activity.movieGrid.getChildAt(0);
		TextView headerLabel = (TextView) header.getChildAt(0);
		TextView stamp = (TextView) header.getChildAt(1);
		float x = grid.getWidth() / 2f;
		// A drag down of 250 px, with the last point repeated so that the gesture lifts where it
		// stopped.
		drag(activity.movieGrid, x, 200, x, 230, x, 450, x, 450);
		assertEquals("正在刷新...", headerLabel.getText().toString());
		waitForTitles("森林运动会", "小熊过河");
		assertEquals(View.GONE, header.getVisibility());
		assertEquals(View.VISIBLE, stamp.getVisibility());
		assertTrue(stamp.getText().length() > 0);
		// A drag up of 290 px near the bottom asks for the next page: 2 movies become 4.
		drag(activity.movieGrid, x, 350, x, 320, x, 60, x, 60);
		waitForTitles("森林运动会", "小熊过河", "海底小探险", "太空小飞侠");
	}

	@Test
	public void tapOnMovieOpensThePlayerAndWritesHistory() {
		waitForTitles(CARTOONS);
		// Position 1 is 小熊过河, mid 101 from site-a with redirect 1.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(101, intent.getIntExtra("mid", 0));
		assertEquals("site-a", intent.getStringExtra("src"));
		assertEquals(1, intent.getIntExtra("isdirect", 0));
		// The history row that MovieItemClickListener wrote for that tap.
		Cursor row = activity.movieDbHelper.getReadableDatabase().rawQuery("select title, redirect from movie where mid=?",
				new String[] { "101" });
		assertTrue(row.moveToFirst());
		assertEquals("小熊过河", row.getString(0));
		assertEquals(1, row.getInt(1));
		row.close();
	}

	@Test
	public void historyListsNewestFirstPlaysAndDeletesInEditMode() {
		waitForTitles(CARTOONS);
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		// Lets a second of looper time pass between the two taps; history then lists the later
		// tap, 森林运动会, first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Clears the two player starts, so that the next check sees only the one from the history
		// tap.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.history).performClick();
		GridView history = activity.historyGrid;
		waitUntil(() -> titles(history).equals(Arrays.asList("森林运动会", "海底小探险")));
		assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
		history.performItemClick(history.getChildAt(1), 1, 0);
		// History position 1 is 海底小探险, mid 103.
		assertEquals(103, shadowOf(activity).getNextStartedActivity().getIntExtra("mid", 0));

		ImageButton edit = activity.findViewById(R.id.edit_btn);
		edit.performClick();
		assertEquals(R.drawable.save_selector, imageOf(edit));
		waitUntil(() -> history.getChildAt(0).findViewById(R.id.remove_btn).getVisibility() == View.VISIBLE);
		// In edit mode a tap removes the movie instead of playing it, as the null check below
		// confirms.
		history.performItemClick(history.getChildAt(0), 0, 0);
		waitUntil(() -> titles(history).equals(Arrays.asList("海底小探险")));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		edit.performClick();
		assertEquals(R.drawable.edit_selector, imageOf(edit));
		waitUntil(() -> history.getChildAt(0).findViewById(R.id.remove_btn).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void feedbackTabOpensTheFeedbackScreen() {
		// The button with id download opens the feedback screen.
		activity.findViewById(R.id.download).performClick();
		assertEquals(FeedbackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void scrollingTheGridHidesTheAgePanel() {
		activity.findViewById(R.id.search_img).performClick();
		// An empty search loads 13 movies, enough for the grid to scroll.
		activity.findViewById(R.id.search_button).performClick();
		waitUntil(() -> activity.movieAdapter.getCount() == 13 && grid.getChildCount() > 0);
		activity.findViewById(R.id.age_img).performClick();
		assertEquals(View.VISIBLE, activity.ageSelectLayout.getVisibility());
		grid.scrollListBy(100);
		// Any scroll of the grid hides the age panel.
		assertEquals(View.INVISIBLE, activity.ageSelectLayout.getVisibility());
	}

	@Test
	public void downloadBadgeOpensTheDownloadScreenForThatMovie() {
		waitForTitles(CARTOONS);
		// The badge on the third item belongs to mid 103 from site-a.
		grid.getChildAt(2).findViewById(R.id.download).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownloadSelectActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(103, intent.getIntExtra("mid", 0));
		assertEquals("site-a", intent.getStringExtra("src"));
	}
}
