/*
 * Feeds the home grid. Its size comes from the items list, while each cell's picture and text are
 * read by position from HomeActivity's static getters. Cells are recycled through a GridViewHolder
 * stored as the view tag, and Picasso loads the picture asynchronously.
 */
package com.evrolor.speech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public final class HomeGridAdapter extends ArrayAdapter {
    final HomeActivity home;
    private List<HashMap<String, String>> items;

    private Context context;
    private int textViewId;
    private int layoutRes;

    public HomeGridAdapter (HomeActivity activity, Context context, List items) {
        // ArrayAdapter keeps this same list, so items added through the adapter's add, as
        // ListUpdater does, also raise getCount.
        super(context, R.layout.grid_item, R.id.text, items);
        home = activity;

        this.context = context;
        this.layoutRes = R.layout.grid_item;
        this.textViewId = R.id.text;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        // Returns a label rather than the item map, for example "Item 3" for position 2.
        return "Item " + String.valueOf(position + 1);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position is clamped to 0, so it shows the first item.
        if (position < 0) position = 0;
        GridViewHolder holder;
        // A fresh cell is inflated once and tagged with its holder. A recycled cell reuses the tag
        // instead.
        if (convertView == null) {
            holder = new GridViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // Picasso loads into the recycled ImageView, and the new request replaces any earlier one
        // for that view.
        Picasso.with(convertView.getContext())
                .load(HomeActivity.getPicUrl(position))
                .into(holder.image);

        // Text is cut to 39 characters, so a 50-character message shows its first 39.
        if (HomeActivity.getMessageText(position).length() > 39) {
            holder.text.setText(HomeActivity.getMessageText(position).substring(0, 39));
        } else {
            holder.text.setText(HomeActivity.getMessageText(position));
        }
        return convertView;
    }
}
