/*
 * Opens Speech_API_Activity with the extra SELECT set to PIC. It is started for a result with
 * REQUEST_NEW_MESSAGE, and the intent is built from the static currentActivity.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;

final class SpeechLaunchClickListener implements View.OnClickListener {
    final ObjectListActivity activity;

    SpeechLaunchClickListener(final ObjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent dialogRun = new Intent(ObjectListActivity.currentActivity,
                Speech_API_Activity.class);
        dialogRun.putExtra("SELECT", "PIC");
        this.activity.startActivityForResult(dialogRun, HomeActivity.REQUEST_NEW_MESSAGE);
    }
}
