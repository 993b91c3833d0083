/*
 * Opens DetailActivity for ShareActivity's media only when roleCounter is 0 and the user's email
 * is verified; otherwise it shows a long no_user_email toast.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ShareDetailClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareDetailClickListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if ((this.activity.roleCounter == 0) && this.activity.emailVerified) {
            final Intent intent = new Intent(this.activity.activity, DetailActivity.class);
            // Only the media id is passed as an extra.
            intent.putExtra("DetailActivity:mediaId", this.activity.mediaId);

            this.activity.startActivity(intent);
        }
        else {
            Toast.makeText(this.activity.activity, R.string.no_user_email, Toast.LENGTH_LONG).show();
        }
    }
}
