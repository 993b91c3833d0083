/*
 * Lets the current user accept or decline one pending request to join a role-based channel. The
 * request arrives as JSON in the CHANNEL_REQ_ACTION extra. onCreate shows the role name and the
 * first requesting user, wires the two buttons and starts a worker thread whose errorHandler
 * receives the HTTP replies. okEvent sends the updates as PUT requests and counts them in
 * pendingOperations, which decrementPendingCount lowers. Without a logged-in user or a readable
 * request, the activity ends with RESULT_CANCELED.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.parse.ParseUser;

import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class ChannelReqActivity extends Activity {
    public static String CHANNEL_REQ_ACTION = "com.evrolor.speech.CHANNELREQ";
    private static String LOG_TAG = "ChannelReqActivity";

    JsonNode requestJson;
    JsonNode roleNameNode;
    private int pendingOperations = 0;
    ArrayNode requestedByArray;
    JsonNode usernameNode ;
    JsonNode userIdNode;
    String requestingUserId;
    String channelRequestId;
    String roleId;
    Button okButton;
    Button cancelButton;
    /**
     * Static, so it refers to the most recently created instance.
     */
    static Activity activity;
    private ChannelReqWorkerThread requestWorker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_request_dtl);
        activity = this;
        ParseUser curruser = ParseUser.getCurrentUser();
        if(curruser == null){
            String msg = getResources().getString(R.string.profile_title_logged_out);
            runOnUiThread(new ChannelReqToastRunnable(this, msg));
            setResult(RESULT_CANCELED);
            finish();
        }else{

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
            try {
                // A missing extra falls back to the text "default", which is not valid JSON, so
                // the read throws and the catch cancels the activity.
                requestJson = new ObjectMapper().readValue(extras.getString(CHANNEL_REQ_ACTION, "default"), JsonNode.class);
            } catch (IOException e) {
                // no request to answer: end as cancelled
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        // Only the first result and its first requestedBy entry are shown; the array is kept so
        // okEvent can remove that entry.
        JsonNode requestNode = requestJson.get("results").get(0);
        roleNameNode = requestNode.get("requestedRole").path("name");
        roleId = requestNode.get("requestedRole").path("objectId").getTextValue();
        JsonNode idNode = requestNode.path("objectId");
        channelRequestId = idNode.getTextValue();
        requestedByArray = (ArrayNode)requestNode.get("requestedBy");

        JsonNode valnode = requestedByArray.get(0);
        usernameNode = valnode.path("username");
        userIdNode = valnode.path("objectId");
        // Missing fields are skipped, leaving requestingUserId null and the text views at their
        // layout values.
        if(!userIdNode.isMissingNode() ){
            requestingUserId = userIdNode.getTextValue();
        }
        if(!roleNameNode.isMissingNode() ){
        TextView tv1 = (TextView)findViewById(R.id.channelName);
        tv1.setText(roleNameNode.getTextValue());
        }
        if(!usernameNode.isMissingNode() ){
            TextView tv2 = (TextView)findViewById(R.id.userName);
            tv2.setText(usernameNode.getTextValue());
        }
        okButton = (Button)findViewById(R.id.ok);
        OkClickListener oklistener = new OkClickListener(this);
        okButton.setOnClickListener(oklistener);
        cancelButton = (Button)findViewById(R.id.cancel);
        View.OnClickListener canclistener = new OkViewClickListener(this);
        cancelButton.setOnClickListener(canclistener);
        requestWorker = new ChannelReqWorkerThread(this);
        requestWorker.start();
        }
    }

    /**
     * Accept sends two PUTs and any other view one, and pendingOperations grows by the same count.
     * Accept adds the requester to the role's users relation, and both paths then rewrite the
     * channel request without its first requestedBy entry.
     */
    public void okEvent(View v) {
         int clickedId = v.getId();

        if(clickedId == okButton.getId()) {
            pendingOperations += 2;
            ObjectMapper mapper = new ObjectMapper();
            ObjectNode jsonRoleNode = mapper.createObjectNode();
            ObjectNode jsonUserPtrNode = mapper.createObjectNode();
            ArrayNode jsonUserArray = mapper.createArrayNode();
            ObjectNode jsonRoleUsersNode = mapper.createObjectNode();
            jsonUserPtrNode.put("__type", "Pointer");
            jsonUserPtrNode.put("className", "_User");
            jsonUserPtrNode.put("objectId", requestingUserId);
            jsonUserArray.add(jsonUserPtrNode);
            // The role body reads {"users":{"__op":"AddRelation","objects":[pointer to the
            // requesting _User]}}, so the user is added to the relation without replacing existing
            // members.
            jsonRoleNode.put("__op", "AddRelation");
            jsonRoleNode.put("objects", jsonUserArray);
            jsonRoleUsersNode.put("users", jsonRoleNode);
            StringWriter s = new StringWriter();
            try {
                new ObjectMapper().writeValue(s, jsonRoleUsersNode);
            } catch (JsonGenerationException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String xmail = s.toString();
            HttpRequestTask httpTask = new HttpRequestTask(requestWorker.errorHandler);
            String loc = App.rolesUrl +"/"+roleId;
            httpTask.put(loc, xmail);
        }else{
            pendingOperations += 1;
        }

        // Removing entry 0 changes the array the activity holds, so a second call drops the next
        // requester too.
        requestedByArray.remove(0);
        ObjectNode jsonChanRequestNode = new ObjectMapper().createObjectNode();
        jsonChanRequestNode.put("requestedBy", requestedByArray);
         StringWriter s2 = new StringWriter();
        try {
            new ObjectMapper().writeValue(s2, jsonChanRequestNode);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String xmail2 = s2.toString();
        HttpRequestTask httpTask2 = new HttpRequestTask(requestWorker.errorHandler);
        String loc2 = App.channelRequestUrl +"/"+channelRequestId;
        httpTask2.put(loc2, xmail2);
        Log.d(LOG_TAG, "CR upd , _Role updated "+ channelRequestId+" "+roleId+" "+requestingUserId);

    }
    /**
     * Returns the count after this decrement; it reaches zero once this has been called once for
     * each request counted in okEvent.
     */
    final int decrementPendingCount() {
        synchronized (this) {
            pendingOperations -= 1;
        }
        return pendingOperations;
    }
}
