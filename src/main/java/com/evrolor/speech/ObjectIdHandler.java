package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

final class ObjectIdHandler extends Handler {
    final WorkerThread worker;

    ObjectIdHandler(WorkerThread owner) {
        worker = owner;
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
                    // path() gives a missing node rather than null, so an absent objectId sets
                    // mediaId to null instead of throwing.
                    worker.activity.mediaId = jsonNode.path("objectId").getTextValue();
                } catch (JsonParseException e) {
                    // Parse errors are only printed, and mediaId keeps its previous value.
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
