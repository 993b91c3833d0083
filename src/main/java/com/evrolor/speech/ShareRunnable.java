package com.evrolor.speech;

import com.parse.ParseUser;

final class ShareRunnable implements Runnable {
    final ShareQueryHandler owner;

    ShareRunnable(ShareQueryHandler handler) {
        super();
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.owner.parent.showDialog(ParseUser.getCurrentUser().getString("email"), this.owner.owner.parent.mediaId, this.owner.owner.parent.channelId);
        if (this.owner.owner.parent.progressView != null) {
            // 8 is View.GONE. The activity finishes only when progressView exists.
            this.owner.owner.parent.progressView.setVisibility(8);
            this.owner.owner.parent.activity.finish();
        }
    }
}
