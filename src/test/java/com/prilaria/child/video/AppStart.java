/*
 * Builds the manifest's launcher activity under Robolectric, with the URLs that AppTestBase set
 * before the test. It waits until the grid has children and every child shows a loaded image, and
 * only then reads state. It prints the server URL, the selected tab, the age label and the grid
 * titles, and draws the decor view into a PNG.
 */
package com.prilaria.child.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, run by the README's start command and not by the tests: Robolectric is the
 * host. It starts the stand-in API server, points the app at it, launches the manifest's launcher
 * activity, waits for the first page, prints what the main screen shows and saves a picture of it.
 */
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// movieGrid's second child is the GridView; the tests read the pull header from its first
		// child.
		GridView grid = (GridView) ((MainActivity) activity).movieGrid.getChildAt(1);
		waitUntil(() -> grid.getChildCount() > 0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			waitForImage(grid.getChildAt(i).findViewById(R.id.img));
		}

		System.out.println("API server: " + server.apiUrl(""));
		for (int id : new int[] { R.id.donghua, R.id.music, R.id.study, R.id.history, R.id.download }) {
			// A tab counts as selected when its drawable's resource name ends in "_select"; for
			// example, music_select does, but erge_selector does not.
			int image = shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
			if (activity.getResources().getResourceEntryName(image).endsWith("_select")) {
				System.out.println("selected tab: " + activity.getResources().getResourceEntryName(id));
			}
		}
		System.out.println("age: " + ((TextView) activity.findViewById(R.id.age_txt)).getText());
		System.out.println("grid: " + titles(grid));

		View decor = activity.getWindow().getDecorView();
		// The picture takes the decor view's laid-out size.
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		// The target directory must already exist, or opening the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/main-screen.png");
	}
}
