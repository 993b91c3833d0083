/*
 * Runs a ShareAction on its own Looper thread: run prepares the looper, performs the delegate,
 * then loops to serve messages. The five Handlers are built in the constructor, on the thread that
 * creates this object, before the new thread starts.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class ShareThread extends Thread implements ShareAction {

    public ShareAction delegate;
    public Handler startHandler;
    public Handler uploadHandler;
    public Handler authHandler;
    public Handler relationHandler;
    public Handler doneHandler;
    final ShareActivity activity;

    public ShareThread(final ShareActivity activity, final ShareAction delegate) {
        this.activity = activity;
        this.delegate = delegate;

        this.startHandler = new ShareStartHandler(this, this.activity);
        this.uploadHandler = new ShareUploadHandler(this, activity);
        this.authHandler = new ShareAuthHandler(this, activity);
        this.relationHandler = new ShareRelationHandler(this, activity);
        this.doneHandler = new ShareDoneHandler(this, activity);
    }

    @Override
    public final void perform() {
        this.delegate.perform();
    }

    @Override
    public final void run() {
        Looper.prepare();
        // perform runs after prepare, so work it starts can create Handlers on this thread's
        // looper.
        this.perform();
        Looper.loop();
    }
}
