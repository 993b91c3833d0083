/*
 * Scans a query answer on a ChannelThread's looper. Each entry of the results array that has an
 * objectId overwrites the activity's channelId and intent extra, so the last such entry wins.
 * ShareRunnable is then posted to the UI thread to show the dialog and close the screen.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

final class ShareQueryHandler extends Handler {
    final ChannelThread owner;

    ShareQueryHandler(ChannelThread thread) {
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
                    JsonNode resultsNode = (ArrayNode) jsonNode.path("results");
                    Iterator<JsonNode> channelIter = resultsNode.iterator();

                    while (channelIter.hasNext()) {
                        JsonNode chNode = channelIter.next();
                        // Example: results [{}, {"objectId":"a"}, {"objectId":"b"}] leaves
                        // channelId as "b". With no objectId in any entry, channelId keeps its
                        // earlier value.
                        if (!chNode.path("objectId").isMissingNode()) {
                            this.owner.activity.channelId = chNode.path("objectId").getTextValue();
                            this.owner.activity.getIntent().putExtra("ShareActivity:channelId", this.owner.activity.channelId);
                        }
                    }

                    // ShareRunnable changes the progress bar's visibility, so it is posted to the
                    // UI thread instead of running on this looper.
                    this.owner.activity.activity.runOnUiThread(new ShareRunnable(this));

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
