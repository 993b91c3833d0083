/*
 * Feeds a RecyclerView drawer with one header at position 0, followed by one row per title. Each
 * row shows the title and icon at the same index. Position and array index differ by one
 * throughout, so titles and icons need matching lengths.
 */
package com.evrolor.speech;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NavDrawerAdapter extends RecyclerView.Adapter<NavItemViewHolder> {

    private int[] icons;
    private String[] titles;

    @Override
    public final void onBindViewHolder(final NavItemViewHolder holder, final int position) {
        // The header holder has no title or icon views, so binding skips it.
        if (holder.viewType == NavItemViewHolder.TYPE_ITEM) {
            // Subtracting one maps list positions to array indexes: position 1 shows titles[0],
            // and the last position, titles.length, shows the last title.
            holder.title.setText(titles[position - 1]);
            holder.icon.setImageResource(icons[position - 1]);
        }
    }

    @Override
    public final NavItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        NavItemViewHolder viewHolder;

        if (viewType == NavItemViewHolder.TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_nav_item, parent, false);
            viewHolder = new NavItemViewHolder(view, viewType);
            return viewHolder;

        } else if (viewType == NavItemViewHolder.TYPE_HEADER) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_hdr, parent, false);
            viewHolder = new NavItemViewHolder(view, viewType);
            return viewHolder;
        }
        return null;
    }

    NavDrawerAdapter(final String[] titles, final int[] icons) {
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public final int getItemCount() {
        // One extra slot holds the header, so three titles give four items.
        return this.titles.length + 1;
    }

    @Override
    public final int getItemViewType(final int position) {
        if (position == 0)
            return NavItemViewHolder.TYPE_HEADER;
        return NavItemViewHolder.TYPE_ITEM;
    }
}
