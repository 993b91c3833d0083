/*
 * Shows a short toast of the given text each time run is called, using the activity's activity
 * field as the toast's context.
 */
package com.evrolor.speech;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Speech_API_Activity activity;
    final String message;

    ToastRunnable(Speech_API_Activity owner, String text) {
        this.activity = owner;
        this.message = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.activity.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
