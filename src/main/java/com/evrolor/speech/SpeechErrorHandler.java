/*
 * Resets recognition for failures forwarded by the other worker handlers. Code 3 cancels
 * recognition, clears results and shows a toast with a string resource. Code 4, sent by
 * UpdateHandler, does the same without the toast, and other codes are ignored.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SpeechErrorHandler extends Handler {
    final WorkerThread worker;

    SpeechErrorHandler(WorkerThread owner) {
        this.worker = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                this.worker.activity.cancelRecognition();
                this.worker.activity.clearResults();
                Toast.makeText(this.worker.activity, this.worker.activity.getResources().getString(R.string.heroku_msg_mux), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                this.worker.activity.cancelRecognition();
                this.worker.activity.clearResults();
                break;
        }
    }
}
