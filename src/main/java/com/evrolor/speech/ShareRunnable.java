/*
 * Runs on the UI thread after ShareQueryHandler has read the channel ids. It opens the share
 * dialog with the current Parse user's email and the activity's mediaId and channelId, and may
 * then hide the progress bar and finish the host activity.
 */
package com.evrolor.speech;

import android.view.View;

import com.parse.ParseUser;

final class ShareRunnable implements Runnable {
    final ShareQueryHandler owner;

    ShareRunnable(ShareQueryHandler handler) {
        super();
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.showDialog(ParseUser.getCurrentUser().getString("email"), this.owner.owner.activity.mediaId, this.owner.owner.activity.channelId);
        if (this.owner.owner.activity.progressBar != null) {
            // The activity finishes only when progressBar exists.
            this.owner.owner.activity.progressBar.setVisibility(View.GONE);
            this.owner.owner.activity.activity.finish();
        }
    }
}
