package com.prilaria.child.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestBase {
	static final String[] CARTOONS = { "森林运动会", "小熊过河", "海底小探险", "太空小飞侠", "小熊学数数" };
	MainActivity activity;
	GridView grid;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = (GridView) activity.movieGrid.getChildAt(1);
	}

	void waitForTitles(String... expected) {
		waitUntil(() -> titles(grid).equals(Arrays.asList(expected)));
	}

	@Test
	public void startShowsFirstPageOfCartoonsWithImages() {
		View loading = activity.findViewById(R.id.loadding_ani);
		waitForTitles(CARTOONS);
		assertTrue(loading.getBackground() instanceof AnimationDrawable);
		assertEquals(View.INVISIBLE, loading.getVisibility());
		ImageView image = (ImageView) grid.getChildAt(0).findViewById(R.id.img);
		int placeholder = ((BitmapDrawable) activity.getDrawable(R.drawable.loadding_img)).getBitmap().getPixel(5, 5);
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5) != placeholder);
	}
}
