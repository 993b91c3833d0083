/*
 * Receives the answer to the audio upload on the worker looper. A JSON body is stored in slot 2 of
 * the activity's mediaNodes, the step counter advances by STEP_UPLOAD, and the display is
 * refreshed between two toasts. An Exception, a body that is not JSON and code 3 all end as code 3
 * on the worker's errorHandler.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class AudioUploadHandler extends Handler {
    final WorkerThread worker;

    AudioUploadHandler(WorkerThread owner) {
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
                    JsonNode jsonNode = new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    // Slot 2 holds the audio response. This assumes mediaNodes already has at least
                    // three entries; this handler does not pad it.
                    this.worker.activity.mediaNodes.set(2, jsonNode);
                    // Adds STEP_UPLOAD to the same running total that the photo, speech API and
                    // recognition handlers also add their steps to.
                    this.worker.activity.stepCounter.set(this.worker.activity.stepCounter.intValue() + Speech_API_Activity.STEP_UPLOAD);
                    Toast.makeText(this.worker.activity, "AUDIO to cloud complete " , Toast.LENGTH_SHORT).show();
                    // refreshUi runs after the counter update, so it sees the new step total.
                    this.worker.activity.refreshUi();
                    Toast.makeText(this.worker.activity, this.worker.activity.getResources().getString(R.string.heroku_processing_msg), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    // An answer that is not JSON is a failed upload, forwarded as code 3.
                    this.worker.errorHandler.sendMessage(obtainMessage(3));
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
