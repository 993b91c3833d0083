/*
 * Sends every click to the ChannelReqActivity's okEvent, passing the clicked view along.
 */
package com.evrolor.speech;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final ChannelReqActivity activity;
    OkClickListener(ChannelReqActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.okEvent(view);
    }
}
