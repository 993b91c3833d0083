/*
 * Tracks the finish half of a two-flag close on a ChannelThread's looper. what 0 clears
 * finishRequested. A what-2 body sets that flag and, once it parses as JSON, finishes the host
 * activity if channelSaved is also true. ShareResultHandler sets the other flag and runs the same
 * test, so whichever answer arrives second closes the activity.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class ShareFinishHandler extends Handler {
    final ChannelThread owner;

    ShareFinishHandler(ChannelThread thread) {
        super();
        this.owner = thread;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.owner.activity.finishRequested = false;
                return;
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;
                try {
                    // The flag is set before parsing, so it stays true even when the body is not
                    // JSON.
                    this.owner.activity.finishRequested = true;
                    new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    if (this.owner.activity.finishRequested && this.owner.activity.channelSaved) {
                        this.owner.activity.activity.finish();
                    }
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
