/*
 * Receives the roles query response on ResponseThread and stores the number of entries in its
 * "results" array as HomeActivity.roleCount. HomeItemClickListener later passes that count to
 * DetailActivity.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

final class CountHandler extends Handler {
    final ResponseThread thread;

    CountHandler(ResponseThread thread) {
        this.thread = thread;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1:  // Exception
                ((Exception) msg.obj).printStackTrace();
                return;
            case 2:  // byte[]
                byte[] tmp = (byte[]) msg.obj;
                try {
                    final JsonNode mNode = new ObjectMapper().readValue(new ByteArrayInputStream(tmp), JsonNode.class);
                    // When "results" is absent, path gives a missing node whose size is 0, so
                    // roleCount becomes 0. If parsing fails, roleCount keeps its previous value.
                    thread.home.roleCount = mNode.path("results").size();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            // Errors fall through with no effect, so roleCount is left as it was.
            case 3:  // IOException or HTTP 400 error
        }
    }
}
