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
        if (activity.progressView != null) {
        	if (visible) {
        		activity.progressView.setVisibility(View.VISIBLE);
        	} else {
        		activity.progressView.setVisibility(View.INVISIBLE);
        	}
        }
    }	
}
