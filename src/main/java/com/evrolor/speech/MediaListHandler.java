/*
 * Receives the media list response on ResponseThread. It parses the body into
 * HomeActivity.mediaItemsNode and posts a ListUpdater to the UI thread, because grid adapters may
 * only be changed there. Exceptions sent as what 1 are ignored. Network and 400 errors sent as
 * what 3 show their message in a long toast.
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

final class MediaListHandler extends Handler {
    final ResponseThread thread;

    MediaListHandler(ResponseThread thread) {
        this.thread = thread;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1:  // Exception
                return;
            case 2:  // byte[]
                byte[] tmp = (byte[]) msg.obj;
                try {
                    final JsonNode mNode = new ObjectMapper().readValue(new ByteArrayInputStream(tmp), JsonNode.class);
                    // The node is stored before posting so ListUpdater reads this response and not
                    // an earlier one.
                    thread.home.mediaItemsNode = mNode;
                    thread.home.activity.runOnUiThread (new ListUpdater (thread.home));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 3:  // IOException or HTTP 400 error
                // For a 400 response, the message is the server's error body; otherwise it is the
                // IOException text.
                Exception exc = (Exception) msg.obj;
                Toast.makeText(thread.home.activity, "2131165381" + exc.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
