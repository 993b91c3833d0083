/*
 * Runs its own Looper; both handler fields stay null until run has created them, and their
 * messages are then handled on this thread.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class ChannelReqWorkerThread extends Thread {
    final ChannelReqActivity activity;
    public Handler errorHandler;
    public Handler replyHandler;

    ChannelReqWorkerThread(ChannelReqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.replyHandler = new ResultHandler(this);
        this.errorHandler = new SecondResultHandler(this);
        Looper.loop();
    }
}
