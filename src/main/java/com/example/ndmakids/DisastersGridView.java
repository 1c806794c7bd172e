/*
 * Shows a grid whose cells come from ImageAdapter, and opens WebViewActivity for the first four
 * cells. Each tap in cells 0 to 3 sends a text key in the "str" extra, and WebViewActivity uses
 * that key to choose a page. Pressing back asks for confirmation before the screen closes.
 */
package com.example.ndmakids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class DisastersGridView extends Activity {
	/**
	 * Holds the key of the most recent tap and is rewritten just before each launch; it is only
	 * used as the extra's value.
	 */
	String selection="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disasters_grid_view);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#992c17")));


		GridView gridView = findViewById(R.id.gridView1);
		getActionBar().setTitle("పోషణ ఆటలు");


		// Instance of ImageAdapter Class
		gridView.setAdapter(new ImageAdapter(this));

		/**
		 * On Click event for Single Gridview Item
		 * */
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {


				// Positions map to keys (0 pyramid, 1 Breakfast, 2 game, 3 correct), and these
				// must match exactly the strings WebViewActivity compares; a tap at position 4 or
				// later starts nothing.
				if (position==0) {
					Intent i=new Intent(DisastersGridView.this,WebViewActivity.class);
					selection="pyramid";
					i.putExtra("str", selection);
					startActivity(i);
				}

				else if (position==1) {
					Intent i=new Intent(DisastersGridView.this,WebViewActivity.class);
					selection="Breakfast";
					i.putExtra("str", selection);
					startActivity(i);
				}
				else if (position==2) {
					Intent i=new Intent(DisastersGridView.this,WebViewActivity.class);
					selection="game";
					i.putExtra("str", selection);
					startActivity(i);
				}

				else if(position==3){
					Intent i=new Intent(DisastersGridView.this,WebViewActivity.class);
					selection="correct";
					i.putExtra("str", selection);
					startActivity(i);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is never called, so back only opens this dialog; it cannot be
		// cancelled, Yes finishes the activity, and No, having a null listener, only dismisses the
		// dialog.
		new AlertDialog.Builder(DisastersGridView.this)
		.setMessage("Are you sure want to Exit")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

				finish();

			}

		})
		.setNegativeButton("No", null)
		.show();


	}


}
