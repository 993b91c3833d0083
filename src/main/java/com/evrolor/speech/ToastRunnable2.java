package com.evrolor.speech;

import android.widget.Toast;

/**
 * Meant to be posted to a looper thread, because a Toast needs one to show.
 */
final class ToastRunnable2 implements Runnable {
    final ChannelReqActivity activity;
    final String message;
    ToastRunnable2(ChannelReqActivity act_session_list, String message) {
        this.activity = act_session_list;
        this.message = message;
    }

    @Override
    public final void run() {
        // Uses the static ChannelReqActivity.activity as context, not the activity field.
        Toast.makeText(ChannelReqActivity.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
