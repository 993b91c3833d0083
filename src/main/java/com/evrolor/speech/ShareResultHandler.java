/*
 * Completes the save half of the close on a ChannelThread's looper. Once a what-2 body parses as
 * JSON, the host activity's result is set to RESULT_OK with the activity's intent, which may carry
 * the channel id extra, and channelSaved is set. If ShareFinishHandler has already set
 * finishRequested, the host activity finishes here.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class ShareResultHandler extends Handler {
    final ChannelThread owner;

    ShareResultHandler(ChannelThread thread) {
        super();
        this.owner = thread;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ((Exception) message.obj).printStackTrace();
                return;
            case 2:
                byte[] bytes = (byte[]) message.obj;

                try {
                    new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    // The result is set before finish so that it is delivered to the caller when
                    // the host activity closes.
                    this.owner.activity.activity.setResult(Activity.RESULT_OK, this.owner.activity.getIntent());
                    this.owner.activity.channelSaved = true;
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
