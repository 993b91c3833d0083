/*
 * After a Parse login succeeds for a ShareActivity that has a roleId, builds an AddRelation body
 * that adds the activity's userId as a _User pointer to the role's users relation. It sends the
 * body as a PUT to that role's url, and the reply goes to channelLoader's relationHandler. A
 * failed login is only logged.
 */
package com.evrolor.speech;

import android.util.Log;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

final class ShareLoginCallback implements LogInCallback {
    final ShareActivity activity;

    ShareLoginCallback(final ShareActivity activity) {
        this.activity = activity;
    }

    public final void done(final ParseUser user, final ParseException e) {
        if (user != null) {
            Log.d(ShareActivity.TAG, "onResult resume usr " + user.getUsername());
            // With no roleId there is no role to update, so a successful login sends nothing.
            if (this.activity.roleId != null) {
                final ObjectMapper mapper = new ObjectMapper();
                final ObjectNode node = mapper.createObjectNode();
                final ObjectNode creatorNode = mapper.createObjectNode();
                final ArrayNode array = mapper.createArrayNode();
                final ObjectNode jsonNode = mapper.createObjectNode();

                creatorNode.put("__type", "Pointer");
                creatorNode.put("className", "_User");
                // The pointer uses activity.userId, not the id of the user just logged in.
                creatorNode.put("objectId", this.activity.userId);
                array.add(creatorNode);

                node.put("__op", "AddRelation");
                node.put("objects", array);
                // The body becomes
                // {"users":{"__op":"AddRelation","objects":[{"__type":"Pointer","className":"_User","objectId":<userId>}]}}.
                jsonNode.put("users", node);

                final StringWriter w = new StringWriter();
                try {
                    mapper.writeValue(w, jsonNode);

                } catch (JsonGenerationException e1) {
                    e1.printStackTrace();
                } catch (JsonMappingException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // If writing failed, the body may be empty or partial, yet the PUT is still sent.
                final String requestBody = w.toString();

                // For example, a roleId of abc gives rolesUrl followed by /abc.
                final String url = App.rolesUrl + "/" + this.activity.roleId;
                new HttpRequestTask(this.activity.channelLoader.relationHandler).
                                             put(url, requestBody);
            }
        } else {
            Log.d(ShareActivity.TAG, "onResult ERR " + e.getMessage());
        }
    }
}
