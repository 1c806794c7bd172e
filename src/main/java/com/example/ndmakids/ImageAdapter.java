/*
 * Gives the grid one center-cropped image view per drawable id in mThumbIds, so the item count and
 * each position's picture both come from that one array. getItem returns the drawable id and
 * getItemId returns the position itself.
 */
package com.example.ndmakids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The four game tiles of DisastersGridView, in the order of the keys it sends for positions 0 to 3.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;

	// pyramid, Breakfast, game, correct
	public Integer[] mThumbIds = {
			R.drawable.pyramid, R.drawable.foods1,
			R.drawable.game_phone, R.drawable.correct
	};

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is already an ImageView; any other view is replaced
		// by a new one built from the stored context.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

}
