/*
 * Loads one bundled HTML page into a WebView, chosen by the key the grid sends in the "str" extra,
 * and sets a matching action bar title. The display size is sorted into a category that is logged
 * and used to pick a branch, but both branches assign the same paths and titles. The inner web
 * client hides the progress bar when a page finishes and shows it again when a link is followed
 * inside the view.
 */
package com.example.ndmakids;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewActivity extends Activity {
	String buttonstr;
	ProgressBar progressBar;
	/**
	 * path starts empty so that an unmatched key still produces a loadable asset URL.
	 */
	String path="",file;
	String category = "";
	Display display;
	DisplayMetrics metrics;
	int width, height;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#992c17")));


		progressBar=findViewById(R.id.progressCI);
		Intent i=getIntent();
		buttonstr=i.getExtras().getString("buttonstr");
		file=i.getExtras().getString("file");
		// This overwrites the "file" value read just above, so file holds the grid's key; the
		// intent must carry extras and a non-null "str", because file.equals is called on it
		// below.
		file=i.getExtras().getString("str");


		//to get window manager width and height
		display=getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		// Example: a 720x1280 display gives "1", and a 100x100 display gives "4".
		category=getCategory(width,height);


		//to know the width and height of the device
		System.out.println("The width is..."+width);
		System.out.println("The height is..."+height);

		//to know the category of the device
		System.out.println("The category is..."+category);

		// Every category sets the path for one of the four known keys; another key leaves it
		// empty and the asset root URL is loaded.
		if(category.equals("5")){
			if (file.equals("pyramid")) {
				path="pyramid_2.html";
				getActionBar().setTitle(" త్రిబుజాకారపు ఆట");
			}

			if (file.equals("game")) {
				path="game.html";
				getActionBar().setTitle("క్రింది వాటిని జతపరచండి ");
			}
			if (file.equals("correct")) {
				path="mainpage.html";
				getActionBar().setTitle("\u0c38\u0c30\u0c46\u0c56\u0c28 \u0c1a\u0c3f\u0c24\u0c4d\u0c30\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c17\u0c41\u0c30\u0c4d\u0c24\u0c3f\u0c02\u0c1a\u0c02\u0c21\u0c3f");
			}

			if (file.equals("Breakfast")) {

				getActionBar().setTitle("\u0c06\u0c30\u0c4b\u0c17\u0c4d\u0c2f\u0c15\u0c30\u0c2e\u0c46\u0c56\u0c28 \u0c05\u0c32\u0c4d\u0c2a\u0c3e\u0c39\u0c3e\u0c30\u0c02");
				path = "breakfast.html";
			}

		}
		else {

			if (file.equals("pyramid")) {
				path="pyramid_2.html";
				getActionBar().setTitle(" త్రిబుజాకారపు ఆట");
			}

			if (file.equals("game")) {
				path="game.html";
				getActionBar().setTitle("క్రింది వాటిని జతపరచండి ");
			}
			if (file.equals("correct")) {
				path="mainpage.html";
				getActionBar().setTitle("\u0c38\u0c30\u0c46\u0c56\u0c28 \u0c1a\u0c3f\u0c24\u0c4d\u0c30\u0c3e\u0c28\u0c4d\u0c28\u0c3f \u0c17\u0c41\u0c30\u0c4d\u0c24\u0c3f\u0c02\u0c1a\u0c02\u0c21\u0c3f");
			}

			if (file.equals("Breakfast")) {

				getActionBar().setTitle("\u0c06\u0c30\u0c4b\u0c17\u0c4d\u0c2f\u0c15\u0c30\u0c2e\u0c46\u0c56\u0c28 \u0c05\u0c32\u0c4d\u0c2a\u0c3e\u0c39\u0c3e\u0c30\u0c02");
				path = "breakfast.html";
			}
		}





		final WebView webview=findViewById(R.id.webView1);
		// Zoom is enabled, but setDisplayZoomControls(false) below hides the on-screen buttons,
		// leaving pinch gestures only.
		webview.getSettings().setBuiltInZoomControls(true);	
		webview.getSettings().setJavaScriptEnabled(true);

		webview.setWebViewClient(new myWebClient());
		webview.getSettings().setDisplayZoomControls(false);
		webview.setWebChromeClient(new WebChromeClient());

		// The path is resolved against the app's assets directory.
		webview.loadUrl("file:///android_asset/"+path);

	}


	//=============================================
	//method to find category
	private String getCategory(int width, int height) {
		String cat;

		// The tests run in order and the first match wins; for example 1080x1920 fails the first
		// three tests and the inner test, giving "No category available", while 1600x2560 passes
		// width >= 1280 and gives "5".
		if (width >= 480 && width <= 720
				&& height >= 640 && height <= 1280) {
			cat = "1";
		} else if ((width <= 480 && width >= 240)
				|| (height <= 640 && height >= 320)) {
			cat = "2";
		} else if ((width < 240 && width > 144)
				|| (height < 320 && height > 176)) {
			cat = "3";
		}

		else if ((width > 144 && height > 176)) {
			if ((width >= 720 && width >= 1280)
					|| (height <= 800 && height >= 1600)) {
				cat = "5";
			}
			else
			{
				cat="No category available";
			}
		} else {
			cat = "4";
		}
		return cat;
	}
	//============================================================

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated, yet the Home/Up button still routes to
		// onOptionsItemSelected.
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item, including Home/Up, closes this screen.
		finish();
		int id = item.getItemId();
		// The screen has already been finished by this point, so this check only decides whether
		// the event is reported as consumed or passed to super.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Inner and non-static so that it can reach the outer activity's progressBar.
	 */
	public class myWebClient extends WebViewClient{

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs after every completed load, undoing the show done in shouldOverrideUrlLoading.
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			progressBar.setVisibility(View.VISIBLE);
			// Loading the URL here and returning true keeps links inside this WebView instead of
			// handing them to another app.
			view.loadUrl(url);
			return true;

		}
	}


}
