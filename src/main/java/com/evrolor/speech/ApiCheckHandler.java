/*
 * Handles result messages sent to the worker's looper, where what 1 carries an Exception and what
 * 2 carries a response body as bytes. Codes 1 and 3 are passed on to the worker's errorHandler as
 * code 3, while a received body only decides whether the api-down string is shown.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class ApiCheckHandler extends Handler {
    final WorkerThread worker;

    ApiCheckHandler(WorkerThread owner) {
        this.worker = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                // errorHandler is assigned in WorkerThread.run before this handler is built, so it
                // is already set when this handler runs; SpeechErrorHandler then cancels
                // recognition and clears results.
                this.worker.errorHandler.sendMessage(obtainMessage(3));
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;

                try {
                    // The body is parsed only to check that it is JSON, and the node is discarded.
                    // Non-JSON, an empty body included, shows heroku_api_down_err.
                    new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                } catch (IOException e) {
                    this.worker.activity.showMessage(this.worker.activity.getResources().getString(R.string.heroku_api_down_err));
                    e.printStackTrace();
                }
                return;
            case 3:
                this.worker.errorHandler.sendMessage(obtainMessage(3));
                return;
            default:
                return;
        }
    }
}
