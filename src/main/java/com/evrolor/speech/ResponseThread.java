/*
 * Runs a background looper whose four handlers receive HttpRequestTask results for HomeActivity.
 * The handler fields stay null until run creates them after start, so callers must wait before
 * giving them to a task.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class ResponseThread extends Thread {
    public Handler mediaHandler;
    public Handler countHandler;
    public Handler channelHandler;
    public Handler errorHandler;
    final HomeActivity home;

    ResponseThread(HomeActivity home) {
        this.home = home;
    }

    public final void run() {
        // The looper is prepared first because each handler binds to the looper of the thread that
        // creates it.
        Looper.prepare();
        mediaHandler = new MediaListHandler(this);
        countHandler = new CountHandler(this);
        channelHandler = new ChannelCheckHandler(this);
        errorHandler = new ErrorHandler(this);
        // loop blocks and dispatches messages until the looper is quit.
        Looper.loop();
    }
}
