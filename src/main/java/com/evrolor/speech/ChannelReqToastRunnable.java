/*
 * Shows its message as a short toast, using the static ChannelReqActivity.activity as context
 * rather than its own activity field, so it must be posted to a Looper thread.
 */
package com.evrolor.speech;

import android.widget.Toast;

final class ChannelReqToastRunnable implements Runnable {
    final ChannelReqActivity activity;
    final String message;
    ChannelReqToastRunnable(ChannelReqActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ChannelReqActivity.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
