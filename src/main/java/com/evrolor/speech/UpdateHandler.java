/*
 * Handles update results on the worker looper. what 0 asks errorHandler to reset recognition with
 * code 4, and what 1 prints an Exception. what 2 shows the update_done toast, sets RESULT_OK and
 * finishes. Code 3 and other codes are ignored.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateHandler extends Handler {
    final WorkerThread worker;

    UpdateHandler(WorkerThread owner) {
        this.worker = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.worker.errorHandler.sendMessage(obtainMessage(4));
                return;
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 2:
                Toast.makeText(this.worker.activity, R.string.update_done, Toast.LENGTH_SHORT).show();
                // Returns RESULT_OK with the host's own intent before the activity finishes.
                this.worker.activity.activity.setResult(Activity.RESULT_OK, this.worker.activity.activity.getIntent());
                // The result was set on the activity field, while finish is called on the
                // Speech_API_Activity itself.
                this.worker.activity.finish();
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
