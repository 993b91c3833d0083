/*
 * Serves as the handler for requests whose outcome is not needed. It prints exceptions from what 1
 * and ignores body, start and what 3 error messages.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

final class ErrorHandler extends Handler {
    final ResponseThread thread;

    ErrorHandler(ResponseThread thread) {
        this.thread = thread;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1:  // Exception
                ((Exception) msg.obj).printStackTrace();
                return;
            case 3:  // IOException or HTTP 400 error
        }
    }
}
