/*
 * Robolectric tests that start DisastersGridView through the launcher intent. They check the title
 * and the four tiles, then check that tapping position n starts WebViewActivity with the n-th key
 * in the "str" extra. They also check that back opens a non-cancelable exit dialog: its negative
 * button keeps the activity and its positive button finishes it.
 */
package com.example.ndmakids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DisastersGridViewTest {

	/** Starts the activity that the manifest names as the launcher, as the home screen does. */
	private DisastersGridView launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails at once if the manifest's launcher names another activity, before any grid check
		// runs.
		assertEquals(DisastersGridView.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so the grid has
		// laid out its children before they are counted.
		return Robolectric.buildActivity(DisastersGridView.class, launch).setup().get();
	}

	@Test
	public void launcherShowsTitleAndFourTiles() {
		DisastersGridView grid = launch();
		assertEquals("పోషణ ఆటలు", grid.getActionBar().getTitle());
		GridView gridView = grid.findViewById(R.id.gridView1);
		int[] images = {R.drawable.pyramid, R.drawable.foods1, R.drawable.game_phone, R.drawable.correct};
		assertEquals(images.length, gridView.getChildCount());
		for (int position = 0; position < images.length; position++) {
			ImageView tile = (ImageView) gridView.getChildAt(position);
			// getCreatedFromResId ties each tile's drawable back to its resource, so this array's
			// order must match the adapter's order.
			assertEquals(images[position], shadowOf(tile.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void eachTileOpensWebViewActivityWithItsKey() {
		DisastersGridView grid = launch();
		GridView gridView = grid.findViewById(R.id.gridView1);
		String[] keys = {"pyramid", "Breakfast", "game", "correct"};
		for (int position = 0; position < keys.length; position++) {
			// Each started intent is taken off the queue by getNextStartedActivity, so the next
			// pass sees only its own tile's intent.
			gridView.performItemClick(gridView.getChildAt(position), position, position);
			Intent started = shadowOf(grid).getNextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(keys[position], started.getStringExtra("str"));
		}
	}

	@Test
	public void backAsksNoKeepsTheGridYesClosesIt() {
		DisastersGridView grid = launch();
		AlertDialog dialog = pressBack(grid);
		assertEquals("Are you sure want to Exit", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		// The negative button must only dismiss the dialog; the isFinishing check below proves the
		// activity stays.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any messages the click posted before the dialog and activity
		// state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(grid.isFinishing());

		// A second back press shows a fresh dialog, and this time the positive button must finish
		// the activity.
		pressBack(grid).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(grid.isFinishing());
	}

	private static AlertDialog pressBack(DisastersGridView grid) {
		// A full press, down then up, is sent so that the activity sees back whichever of the two
		// events it acts on.
		grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The latest dialog shown in the test is taken as the one the back press opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
