/*
 * Holds the views of one drawer row. Item rows look up their title and icon views once at
 * creation, while header rows leave both null and only record their type.
 */
package com.evrolor.speech;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class NavItemViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    int viewType;
    TextView title;
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    public NavItemViewHolder(final View itemView, final int viewType) {
        super(itemView);
        if (viewType == TYPE_ITEM) {
            this.title = (TextView) itemView.findViewById(R.id.navTitle);
            this.icon = (ImageView) itemView.findViewById(R.id.navIcon);
            this.viewType = TYPE_ITEM;
        } else {
            // Any viewType other than TYPE_ITEM is stored as TYPE_HEADER.
            this.viewType = TYPE_HEADER;
        }
    }
}
