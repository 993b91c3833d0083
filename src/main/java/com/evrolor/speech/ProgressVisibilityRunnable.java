/*
 * Applies the visible flag to the activity's loading bar when the bar exists; the constructor
 * always sets the flag to false, so running it makes the bar invisible. It touches a view, so it
 * must run on the UI thread.
 */
package com.evrolor.speech;

import android.view.View;

final class ProgressVisibilityRunnable implements Runnable 
{
	final Speech_API_Activity activity;
    final boolean visible;
    
    ProgressVisibilityRunnable(Speech_API_Activity act) {
    	this.activity = act;
        this.visible = false;
   	}

    @Override
    public final void run() {
        if (activity.loadingBar != null) {
        	if (visible) {
        		activity.loadingBar.setVisibility(View.VISIBLE);
        	} else {
        		activity.loadingBar.setVisibility(View.INVISIBLE);
        	}
        }
    }	
}
