package com.evrolor.speech;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Runs on ChannelReqWorkerThread's looper. what 2 carries the reply bytes, 3 and 1 carry an
 * Exception.
 */
final class ResultHandler extends Handler {
    final ChannelReqWorkerThread worker;
    ResultHandler(ChannelReqWorkerThread worker) {
        this.worker = worker;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what){
            case 2:
                byte[] parr=(byte [])msg.obj;
                ByteArrayInputStream myInputStream = new ByteArrayInputStream(parr);
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // The parsed node is unused, but a parse failure jumps to the catch, so no
                    // result is set and no pending count is decremented.
                    JsonNode rootNode = mapper.readValue(myInputStream, JsonNode.class);
                    ChannelReqActivity.activity.setResult(Activity.RESULT_OK, worker.activity.getIntent());
                    // The activity finishes only when the last pending request has answered.
                    if(worker.activity.decrementPendingCount()==0)
                        worker.activity.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
            case 1:
                // A failed request (what 3 or 1) is printed and still counts as answered, so the
                // activity finishes after the last one.
                Exception except = (Exception) msg.obj;
                except.printStackTrace();
                if(worker.activity.decrementPendingCount()==0)
                    worker.activity.finish();
            default:
                break;
        }
    }
}
