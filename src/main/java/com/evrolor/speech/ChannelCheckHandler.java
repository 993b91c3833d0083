/*
 * Receives HttpRequestTask results on ResponseThread's looper for the channel request query.
 * Message what 1 carries an exception, 2 the response body bytes, and 3 an IOException or HTTP 400
 * error. A body is parsed as JSON and stored on HomeActivity as channelRequestsNode. When
 * HomeActivity.getResultCount finds at least one result, the handler sends a HEAD request to the
 * admin host and shows RequestDialogFragment. FollowRequestClickListener later reads the stored
 * node when the user accepts.
 */
package com.evrolor.speech;

import android.app.DialogFragment;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

final class ChannelCheckHandler extends Handler {
    final ResponseThread thread;

    ChannelCheckHandler(ResponseThread thread) {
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
                    // The node is stored before the count check so it is already in place when the
                    // dialog's OK handler passes it on.
                    thread.home.channelRequestsNode = mNode;

                    if (HomeActivity.getResultCount(thread.home.channelRequestsNode) > 0) {
                        Uri builtUri = new Uri.Builder()
                            .scheme("http")
                            .authority(thread.home.getResources().getString(R.string.heroku_admin_url))
                            .build();

                        // The HEAD request reports to ErrorHandler, so its body is ignored and
                        // only what 1 exceptions are printed.
                        HttpRequestTask request = new HttpRequestTask(thread.home.backgroundThread.errorHandler);
                        request.enqueue(HttpRequestTask.HEAD, builtUri.toString(), null);

                        // The text passed here is shown as the channel name in the dialog body.
                        DialogFragment newFragment = RequestDialogFragment.newInstance("On My channels");
                        newFragment.show(thread.home.getFragmentManager(), "dialog");
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            // Network errors and 400 responses are dropped here without any action.
            case 3:  // IOException or HTTP 400 error
        }
    }
}
