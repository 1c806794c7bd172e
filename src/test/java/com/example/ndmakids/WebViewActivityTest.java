/*
 * Robolectric tests for WebViewActivity. They open it with a "str" key and check the asset URL it
 * loads, its action bar title, and that the asset's HTML title matches that title. The same check
 * runs on three screen configurations. Further tests cover the progress bar around page loads and
 * check that the home or settings menu item finishes the screen.
 */
package com.example.ndmakids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private static WebViewActivity open(String key) {
		// The intent targets the activity directly, without the grid, so any key can be tried.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		i.putExtra("str", key);
		return Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
	}

	private static String loaded(Activity activity) {
		// The last loaded URL changes when a link is followed, so this reflects the newest page
		// and not only the first one.
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private static void assertOpensPage(String key, String page, String title) throws Exception {
		WebViewActivity activity = open(key);
		assertEquals("file:///android_asset/" + page, loaded(activity));
		assertEquals(title, activity.getActionBar().getTitle());
		// try-with-resources closes the asset stream. open throws if the page is missing from the
		// assets, which fails the test.
		try (InputStream in = activity.getAssets().open(page)) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// Titles such as " త్రిబుజాకారపు ఆట" carry a space in the bar that the <title> tag
			// lacks, hence the trim. The page name is the failure message.
			assertTrue(page, html.contains("<title>" + title.trim() + "</title>"));
		}
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void eachKeyLoadsItsPageOnCategoryOneScreen() throws Exception {
		assertOpensPage("pyramid", "pyramid_2.html", " త్రిబుజాకారపు ఆట");
		assertOpensPage("Breakfast", "breakfast.html", "\u0c06\u0c30\u0c4b\u0c17\u0c4d\u0c2f\u0c15\u0c30\u0c2e\u0c46\u0c56\u0c28 \u0c05\u0c32\u0c4d\u0c2a\u0c3e\u0c39\u0c3e\u0c30\u0c02");
		assertOpensPage("game", "game.html", "క్రింది వాటిని జతపరచండి ");
		assertOpensPage("correct", "mainpage.html", "\u0c38\u0c30\u0c46\u0c56\u0c28 \u0c1a\u0c3f\u0c24\u0c4d\u0c30\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c17\u0c41\u0c30\u0c4d\u0c24\u0c3f\u0c02\u0c1a\u0c02\u0c21\u0c3f");
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void categoryFiveScreenLoadsThePage() throws Exception {
		assertOpensPage("correct", "mainpage.html", "\u0c38\u0c30\u0c46\u0c56\u0c28 \u0c1a\u0c3f\u0c24\u0c4d\u0c30\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c17\u0c41\u0c30\u0c4d\u0c24\u0c3f\u0c02\u0c1a\u0c02\u0c21\u0c3f");
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void phoneScreenOutsideBothCategoriesLoadsThePage() throws Exception {
		// A 360 by 640 xxhdpi screen is outside both configurations above, yet the same page must
		// load.
		assertOpensPage("pyramid", "pyramid_2.html", " త్రిబుజాకారపు ఆట");
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void progressBarHidesWhenPageFinishesAndShowsForAFollowedLink() {
		WebViewActivity activity = open("game");
		ProgressBar bar = activity.findViewById(R.id.progressCI);
		WebView webView = activity.findViewById(R.id.webView1);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The bar shows from setup until a page reports finished.
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The client's callback is called by hand to act as a finished load, and it must hide the
		// bar.
		client.onPageFinished(webView, loaded(activity));
		assertEquals(View.GONE, bar.getVisibility());

		// A true result means the client handles the link itself. It shows the bar again and loads
		// that URL in the same web view.
		assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/breakfast.html"));
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("file:///android_asset/breakfast.html", loaded(activity));
	}

	@Test
	public void upOrAnyMenuItemClosesTheScreen() {
		WebViewActivity activity = open("game");
		// android.R.id.home is the action bar's up button.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());

		// A new activity is opened because the first one is already finishing.
		activity = open("game");
		// clickMenuItem returns whether the activity handled the item, which must be true for
		// settings too.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
		assertTrue(activity.isFinishing());
	}
}
