/*
 * Starts the app from its launcher intent on a 480 by 800 mdpi screen and prints the first
 * screen's title and tile count. When the "tile" system property is set, it clicks that grid
 * position and starts whatever activity the click asked for. It then prints that screen's title
 * and the URL its web view last loaded.
 */
package com.example.ndmakids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app the way its host does, on a 480 x 800 px screen (category "1"):
 * mvn -q test -Dtest=StartApp [-Dtile=N]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity grid = start(launch);
		GridView gridView = grid.findViewById(R.id.gridView1);
		System.out.println("Screen: " + grid.getActionBar().getTitle());
		System.out.println("Tiles shown: " + gridView.getChildCount());

		// With no property set, the run stops after reporting the grid.
		String tile = System.getProperty("tile");
		if (tile == null) {
			return;
		}
		// Integer.parseInt throws on a value that is not a number, which fails the run.
		int position = Integer.parseInt(tile);
		gridView.performItemClick(gridView.getChildAt(position), position, position);
		// This is null when the click started no activity, and a message is printed instead.
		Intent next = shadowOf(grid).getNextStartedActivity();
		if (next == null) {
			System.out.println("Tile " + position + " opened nothing");
			return;
		}
		Activity page = start(next);
		WebView webView = page.findViewById(R.id.webView1);
		System.out.println("Screen: " + page.getActionBar().getTitle());
		System.out.println("Loaded: " + shadowOf(webView).getLastLoadedUrl());
	}

	/** Starts the activity that the intent names, as the system does. */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The class is resolved by name, so any activity the intent names can be started.
		// asSubclass throws if that class is not an Activity.
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
