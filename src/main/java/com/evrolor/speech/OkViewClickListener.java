/*
 * Forwards each click, with its view, to okEvent on the held ChannelReqActivity.
 */
package com.evrolor.speech;

import android.view.View;

final class OkViewClickListener implements View.OnClickListener {
    final ChannelReqActivity activity;
    OkViewClickListener(ChannelReqActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.okEvent(view);
    }
}
