package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class ChannelThread extends Thread {
    final ChannelActivity activity;
    public Handler firstHandler;
    public Handler secondHandler;
    public Handler thirdHandler;
    public Handler fourthHandler;
    public Handler fifthHandler;

    ChannelThread(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The looper must be prepared before the handlers are created. Until run reaches here,
        // every handler field is null.
        Looper.prepare();
        this.firstHandler = new ConnectHandler(this);
        this.secondHandler = new ShareResultHandler(this);
        this.thirdHandler = new ShareChannelHandler(this);
        this.fourthHandler = new ShareFinishHandler(this);
        this.fifthHandler = new ShareQueryHandler(this);
        // loop() blocks this thread until its looper quits.
        Looper.loop();
    }

}
