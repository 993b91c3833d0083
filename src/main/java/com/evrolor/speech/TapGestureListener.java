/*
 * Makes the GestureDetector report each single tap-up as handled, which is the signal
 * RecyclerItemClickListener waits for.
 */
package com.evrolor.speech;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;

    TapGestureListener(final RecyclerItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        return true;
    }

}
