package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

final class ThumbnailUploadHandler extends Handler {
    final WorkerThread worker;

    ThumbnailUploadHandler(WorkerThread owner) {
        this.worker = owner;

    }

    @Override
    public final void handleMessage(Message message) {
        // Pads mediaNodes to four entries, the same as PhotoUploadHandler, so later index writes stay
        // in range.
        while (this.worker.activity.mediaNodes.size() < 4) {
            this.worker.activity.mediaNodes.add(null);
        }

        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;

                try {
                    JsonNode jsonNode = new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    // Slot 0, unlike the photo path's slot 1. This path does not advance
                    // stepCounter before handling the response.
                    int filled = Speech_API_Activity.storeMediaNode(this.worker.activity, 0, jsonNode);
                    if (filled == 2) {
                        // The media item is posted only on result 2. The display refreshes only
                        // when the counter is past 1.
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
