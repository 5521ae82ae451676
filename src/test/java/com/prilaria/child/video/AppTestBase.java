/*
 * Gives every test class one ApiServer, started before its tests and stopped after them. Before
 * each test it points the app's static URL fields at that server. Because JUnit runs a
 * superclass's @Before before a subclass's, subclasses that build activities in their own @Before
 * already see the server's URLs. The helpers move work forward by idling Robolectric's main
 * looper, where the app's HTTP answers and layouts run, and by sleeping between checks so that
 * background request threads can finish.
 */
package com.prilaria.child.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import example.kidsvideo.api.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Runs the app against the stand-in API server on 127.0.0.1, as the start command does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	protected static ApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// One server serves every test in the class; stopServer ends it after the last one.
		server = new ApiServer(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		// These fields are read when a request is sent, so they must be set before an activity is
		// built.
		MainActivity.moviesUrl = server.apiUrl("get_movies_v10.php");
		MainActivity.moviesByTagUrl = server.apiUrl("get_movies_by_tag_v10.php");
		MainActivity.detailUrl = server.apiUrl("get_detail_v11.php");
		DownloadSelectActivity.downloadListUrl = server.apiUrl("get_download_v10.php");
	}

	/** Starts the app's main screen, which sets up the shared image loader, and waits for its first page. */
	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The count turns positive once the first answer has reached the adapter.
		waitUntil(() -> main.movieAdapter.getCount() > 0);
		return main;
	}

	/** Runs the main looper until the condition holds, for at most about ten seconds. */
	public static void waitUntil(BooleanSupplier condition) {
		// At most 200 rounds of 50 ms, about ten seconds plus the time spent idling; each round
		// first runs whatever is queued on the main looper.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// The condition is checked once more, so a wait that runs out fails the test here.
		assertTrue(condition.getAsBoolean());
	}

	/** Waits until view shows an image from the server in place of the loading placeholder. */
	public static void waitForImage(View view) {
		ImageView image = (ImageView) view;
		// The pixel at (5, 5) serves as the placeholder's fingerprint. A loaded image that matches
		// it at that pixel would never end the wait.
		int placeholder = ((BitmapDrawable) image.getContext().getDrawable(R.drawable.loadding_img)).getBitmap()
				.getPixel(5, 5);
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5) != placeholder);
	}

	/** The texts of the views with id txt in the children of a list, in order. */
	public static List<String> titles(ViewGroup list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each child must contain a TextView with id txt, or this throws.
			titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt)).getText().toString());
		}
		return titles;
	}

	/** Sends a touch gesture to view through points given as x, y pairs, in screen coordinates. */
	public static void drag(View view, float... points) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		long downTime = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i += 2) {
			// The first pair is DOWN, the last pair is UP and the rest are MOVE: four pairs give
			// DOWN, MOVE, MOVE, UP. A single pair sends only DOWN.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Event times rise by 20 ms per point, since i advances by 2.
			MotionEvent event = MotionEvent.obtain(downTime, downTime + i * 10, action, points[i], points[i + 1], 0);
			// Subtracting the view's screen position turns the points into the view's own
			// coordinates, which dispatchTouchEvent expects.
			event.offsetLocation(-location[0], -location[1]);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs the layouts and posted work that the gesture caused.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
