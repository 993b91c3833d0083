/*
 * Handles the speech API answer on the worker looper. A JSON body goes into mediaNodes slot 3, the
 * step counter advances by STEP_ENCODE and finishStep is called. An Exception and code 3 are
 * forwarded to errorHandler as code 3, but a body that fails to parse is not forwarded.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class SpeechApiHandler extends Handler {
    final WorkerThread worker;

    SpeechApiHandler(WorkerThread owner) {
        this.worker = owner;

    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                this.worker.errorHandler.sendMessage(obtainMessage(3));
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;

                try {
                    // The node is then stored with set, which throws IndexOutOfBoundsException
                    // unless mediaNodes already has four entries. PhotoUploadHandler and
                    // ThumbnailUploadHandler pad it to four, and this handler adds none.
                    JsonNode jsonNode = new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    // Slot 3 holds the speech API response. The next step runs only after the
                    // counter has advanced by STEP_ENCODE.
                    this.worker.activity.mediaNodes.set(3, jsonNode);
                    this.worker.activity.stepCounter.set(this.worker.activity.stepCounter.intValue() + Speech_API_Activity.STEP_ENCODE);
                    this.worker.activity.finishStep();
                } catch (IOException e) {
                    // A parse, mapping or I/O error shows heroku_api_down_err.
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
