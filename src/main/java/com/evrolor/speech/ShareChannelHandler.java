/*
 * Reads objectId from a JSON answer received on a ChannelThread's looper. It stores the value as
 * the activity's channelId and as the intent extra "ShareActivity:channelId", then opens the share
 * dialog with the current Parse user's email, mediaId and that channel id. IOExceptions are only
 * printed.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import com.parse.ParseUser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

final class ShareChannelHandler extends Handler {
    final ChannelThread owner;

    ShareChannelHandler(ChannelThread thread) {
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
                    JsonNode jsonNode = new ObjectMapper().readValue(new ByteArrayInputStream(bytes), JsonNode.class);
                    this.owner.activity.channelId = jsonNode.get("objectId").getTextValue();
                    // Keeping the id in the activity's intent lets ShareResultHandler hand it back
                    // later with RESULT_OK.
                    this.owner.activity.getIntent().putExtra("ShareActivity:channelId", this.owner.activity.channelId);
                    this.owner.activity.showDialog(ParseUser.getCurrentUser().getString("email"), this.owner.activity.mediaId, owner.activity.channelId);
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
