/*
 * Save button handler for NewChannelDialog: it builds a JSON channel object from the hosting
 * ChannelActivity's channelId and currentUser, serializes it, and posts it to App.rolesUrl through
 * HttpRequestTask.
 */
package com.evrolor.speech;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

final class SaveClickListener implements DialogInterface.OnClickListener {
    final NewChannelDialog dialog;
    SaveClickListener(NewChannelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The dialog must be hosted by a ChannelActivity, or this cast throws ClassCastException.
        ChannelActivity activity =(ChannelActivity) this.dialog.getActivity();
        String channelName=activity.channelId;
        String currentUser=activity.currentUser;
        ObjectNode channel = new ObjectMapper().createObjectNode();
        channel.put("name", channelName);
        ObjectNode acl = new ObjectMapper().createObjectNode();
        ObjectNode perm = new ObjectMapper().createObjectNode();
        ArrayNode users = new ObjectMapper().createArrayNode();
        // perm goes into acl before its fields are set. Because the node is shared, read and write
        // still appear, and the second put replaces the entry with the same node.
        acl.put(currentUser,perm);
        perm.put("read",true);
        perm.put("write",true);
        acl.put(currentUser,perm);
        channel.put("ACL",acl);
        ObjectNode user = new ObjectMapper().createObjectNode();
        user.put("__type","Pointer");
        user.put("className","_User");
        user.put("objectId",currentUser);
        users.add(user);
        // Result shape: name, an ACL granting currentUser read and write, and users as an
        // AddRelation op holding one _User pointer to currentUser.
        ObjectNode op = new ObjectMapper().createObjectNode();
        op.put("__op","AddRelation");
        op.put("objects", users);
        channel.put("users",op);
        StringWriter sw = new StringWriter();
        // If writing fails, the error is only printed, and whatever the writer holds is still
        // posted.
        try {
            new ObjectMapper().writeValue(sw, channel);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String payload = sw.toString();

        String rolesUrl = App.rolesUrl;
        // Replies go to the channel worker's roleHandler, not to this dialog.
        HttpRequestTask requestTask = new HttpRequestTask(activity.channelWorker.roleHandler);
        requestTask.post(rolesUrl, payload);

        Log.i("FragmentAlertDialog", "Positive click!");
    }
}
