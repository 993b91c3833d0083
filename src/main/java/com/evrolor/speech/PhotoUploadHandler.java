/*
 * Processes the answer to a photo upload on the worker looper. mediaNodes is padded before any
 * message is dispatched. A what-2 body then warns about large pictures, advances the step counter
 * by STEP_PHOTO and parses the JSON into slot 1 through storeMediaNode. When that call returns 2,
 * the media item is posted and the display may be refreshed. Exceptions and parse errors are only
 * printed, and nothing is forwarded to errorHandler.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

final class PhotoUploadHandler extends Handler {
    final WorkerThread worker;

    PhotoUploadHandler(WorkerThread owner) {
        this.worker = owner;

    }

    @Override
    public final void handleMessage(Message message) {
        // Pads mediaNodes to four entries, so index 0 to 3 can be set without
        // IndexOutOfBoundsException.
        while (this.worker.activity.mediaNodes.size() < 4) {
            this.worker.activity.mediaNodes.add(null);
        }

        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;
                // The limit is 8388608 bytes, 8 × 1024 × 1024. A 10,000,000-byte bitmap shows
                // 10000K because the division by 1000 is integer. The warning is only shown, and
                // the upload result is still processed.
                if (PictureState.getPicture().getByteCount() > 8388608) {
                    Toast.makeText(this.worker.activity, "WARN  large photo " + PictureState.getPicture().getByteCount() / 1000 + "K. Set camera picture size to 2M pixel", Toast.LENGTH_LONG).show();
                }

                try {
                    // The counter advances before parsing, so it also grows when the body is not
                    // JSON.
                    this.worker.activity.stepCounter.set(this.worker.activity.stepCounter.intValue() + Speech_API_Activity.STEP_PHOTO);
                    JsonNode jsonNode = new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    // Slot 1 holds the photo response. A result of 2 posts the media item, and the
                    // display refreshes only once the counter is past 1.
                    int filled = Speech_API_Activity.storeMediaNode(this.worker.activity, 1, jsonNode);
                    if (filled == 2) {
                        Speech_API_Activity.postMediaItem(this.worker.activity);
                        if (this.worker.activity.stepCounter.intValue() > 1) {
                            this.worker.activity.refreshUi();
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
