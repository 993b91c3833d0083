package com.evrolor.speech;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ShareClickListener implements View.OnClickListener {
    final DetailActivity activity;
    ShareClickListener(DetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Sharing needs voiceUrl. Without it only a toast appears.
     */
    @Override
    public final void onClick(View v) {
        if(this.activity.voiceUrl!=null) {
            Intent i = new Intent(DetailActivity.currentActivity, ShareActivity.class);
            i.putExtra("DetailActivity:mediaId", this.activity.mediaId);
            // The prefixed keys are what the shared Intent extras are read back under. The result
            // comes back to this activity with REQUEST_SHARE.
            i.putExtra("DetailActivity:roleCtr", this.activity.roleCounter);
            this.activity.startActivityForResult(i, HomeActivity.REQUEST_SHARE);
        }else{
            Toast.makeText(DetailActivity.currentActivity,R.string.no_user_email,Toast.LENGTH_LONG).show();
        }
    }
}
