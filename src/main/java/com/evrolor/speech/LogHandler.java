/*
 * Worker-looper handler that only prints the stack trace of an Exception sent as what 1; code 3
 * and every other code are ignored.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

final class LogHandler extends Handler {
    final WorkerThread worker;

    LogHandler(WorkerThread owner) {
        this.worker = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
