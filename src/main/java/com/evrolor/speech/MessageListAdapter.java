/*
 * Adapts a list of string maps to list_row views. Each row shows its message, a shares marker and
 * a thumbnail loaded through AQuery. Rows are read by position from the list given at
 * construction.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;

public final class MessageListAdapter extends BaseAdapter {

	private Activity activity;
    /**
     * Height-to-width ratio of 9/16 for thumbnails.
     */
    private final float aspectRatio = 0.5625f;
	private ArrayList<HashMap<String, String>> rows;
	/**
	 * inflater and imageQuery are static, so each new adapter replaces the inflater and loader
	 * seen by earlier instances.
	 */
	private static LayoutInflater inflater = null;
    private static AQuery imageQuery;
	
	public MessageListAdapter(final Activity a, final ArrayList<HashMap<String, String>> rows,
                              final AQuery imageLoader) {
		this.activity = a;
		this.rows = rows;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MessageListAdapter.imageQuery = imageLoader;
	}

	public final int getCount() {
		return this.rows.size();
	}

	/**
	 * getItem returns the position itself, not the row map.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, final ViewGroup parent) {
        Log.d("LzAdaptr","getView for lin " + position);
        final View vi;

		if (convertView == null) {
            // Inflating with a null parent drops list_row's root layout params.
            vi = inflater.inflate(R.layout.list_row, null);
        } else
            vi = convertView;

		final TextView textView = (TextView) vi.findViewById(R.id.textView1);
		final ImageView thumbView = (ImageView) vi.findViewById(R.id.imageView1);
        final ImageView sharesView = (ImageView) vi.findViewById(R.id.list_shares);
		HashMap<String, String> line = this.rows.get(position);
        Log.d("LzAdaptr", "line HshMap has  " + line.size());
        // A recycled row keeps no earlier text.
        textView.setText("");
		if (line.get("msg") != null) {
            // Messages under 140 chars show whole. Messages of 140 or more are cut to 140.
            final int length = (line.get("msg").length() < 140) ? line.get("msg").length() : 140;
            if (length > 0)
                textView.setText(line.get("msg").subSequence(0, length));
        }
        // When present, shares must hold an integer string, or parseInt throws
        // NumberFormatException. A missing key counts as 0 and hides the marker, while "3" shows
        // it.
        final int shares = (line.get("shares") != null) ? Integer.parseInt(line.get("shares")) : 0;
        if (shares <= 0)
            sharesView.setVisibility(View.INVISIBLE);
        else
            sharesView.setVisibility(View.VISIBLE);
        // The thumbnail loads at width 110 with memory and file caching on and default_video as
        // fallback, so its height is about 62 for that width.
        imageQuery.id(thumbView).width(110).image(line.get("thumb"), true,
                true, 0, R.drawable.default_video, null,
                0, aspectRatio);
		return vi; 
	}
    
}
