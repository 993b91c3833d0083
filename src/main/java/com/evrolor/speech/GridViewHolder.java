/*
 * Caches one grid cell's image and text views so HomeGridAdapter can fill a recycled cell without
 * looking them up again.
 */
package com.evrolor.speech;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
    ImageView image;
    TextView text;

    final HomeGridAdapter adapter;

    GridViewHolder(HomeGridAdapter grid) {
        adapter = grid;
    }
}
