/*
 * Background thread that owns a looper and the nine handlers bound to it. Each handler is created
 * inside run after Looper.prepare, so all of them deliver on this thread. The handler fields stay
 * null until run has assigned them, so senders must wait for the thread to start before posting.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Looper;

final class WorkerThread extends Thread {
    public Handler errorHandler;
    public Handler photoHandler;
    public Handler audioHandler;
    public Handler updateHandler;
    public Handler speechHandler;
    public Handler apiCheckHandler;
    public Handler thumbnailHandler;
    public Handler logHandler;
    public Handler objectIdHandler;
    final Speech_API_Activity activity;

    WorkerThread(Speech_API_Activity owner) {
        this.activity = owner;
    }

    @Override // java.lang.Thread
    public final void run() {
        Looper.prepare();
        this.errorHandler = new SpeechErrorHandler(this);
        this.photoHandler = new PhotoUploadHandler(this);
        this.audioHandler = new AudioUploadHandler(this);
        this.updateHandler = new UpdateHandler(this);
        this.speechHandler = new SpeechApiHandler(this);
        this.apiCheckHandler = new ApiCheckHandler(this);
        this.thumbnailHandler = new ThumbnailUploadHandler(this);
        this.logHandler = new LogHandler(this);
        this.objectIdHandler = new ObjectIdHandler(this);
        // loop blocks this thread and serves the handlers until the looper quits.
        Looper.loop();
    }
}
