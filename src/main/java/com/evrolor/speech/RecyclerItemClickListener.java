/*
 * Turns taps on a RecyclerView into item positions. Each intercepted touch goes to a
 * GestureDetector, and when the detector reports a single tap over a child view, the child's
 * position goes to the ItemClickListener.
 */
package com.evrolor.speech;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(final Context context, final ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView view, final MotionEvent event) {
        final View childView = view.findChildViewUnder(event.getX(), event.getY());
        // Short-circuiting feeds the detector only events over a child, and none at all when the
        // listener is null.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
            this.listener.onItemClick(view.getChildPosition(childView));
            // Returning true intercepts the gesture from the RecyclerView.
            return true;
        }
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(final RecyclerView view, final MotionEvent motionEvent) {
    }

}
