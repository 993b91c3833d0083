/*
 * Runs a background thread with its own Looper. Once started, it creates five Handlers on that
 * thread after Looper.prepare, and other code reaches them through the public fields. Those fields
 * stay null until run has reached these lines, so callers must not use them right after start.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class ChannelThread extends Thread {
    final ChannelActivity activity;
    public Handler roleHandler;
    public Handler aclHandler;
    public Handler channelHandler;
    public Handler mailHandler;
    public Handler requestHandler;

    ChannelThread(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.roleHandler = new ConnectHandler(this);
        this.aclHandler = new ShareResultHandler(this);
        this.channelHandler = new ShareChannelHandler(this);
        this.mailHandler = new ShareFinishHandler(this);
        this.requestHandler = new ShareQueryHandler(this);
        // loop blocks for the life of the looper and handles queued messages.
        Looper.loop();
    }

}
