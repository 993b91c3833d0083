/*
 * Screen for setting up a shared channel from a detail view. onCreate builds a channel id from the
 * channelName extra, reads the media id, role count and role id from the intent, and starts a
 * ChannelThread whose handlers receive HTTP replies. onStart then branches on the user's email
 * verification and role count: with no roles it offers a NewChannelDialog, and with one role it
 * shows a progress bar and queries channel requests for that role. sendNewChannelEmail posts a
 * mail request to the server's mail endpoint.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.parse.ParseUser;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class ChannelActivity extends ActionBarActivity  {
    private static String logTag = "ChannelActivity";
    public Toolbar toolbar;
    Activity activity;
    boolean dialogEnabled = true;
    boolean progressEnabled = true;
    ProgressBar progressBar;
    ChannelThread channelWorker;
    private int roleCount;
    String mediaId;
    private boolean emailVerified;
    String currentUser;
    String channelId;
    String pendingRecipient;
    String roleId;
    boolean finishRequested;
    boolean channelSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        currentUser = getIntent().getStringExtra("currentUser");
        // The id is the first four characters of the channel name's decimal hash code, then "_"
        // and the part before "@" with dots turned into underscores: a prefix of "-123" and a name
        // starting "a.b@" give "-123_a_b". Without a channelName the id is empty.
        StringBuilder sb = new StringBuilder();
        String channelName = getIntent().getStringExtra("channelName");
        String prefix = "";
        if(channelName == null){
        }else{
            int h = channelName.hashCode();
            prefix = Integer.toString(h);
            prefix = prefix.substring(0, 4);
        }
        sb.append(prefix);
        channelName = getIntent().getStringExtra("channelName");
        if (channelName != null) {
            String postfix = channelName.substring(0, channelName.indexOf("@"));
            sb.append(".").append(postfix);
        }
        channelId = sb.toString();
        channelId = channelId.replace(".", "_");
        mediaId = getIntent().getStringExtra("DetailActivity:mediaId");
        roleCount = getIntent().getIntExtra("DetailActivity:roleCtr",0);
        // onStart uses this value as read here, not a fresh one.
        emailVerified = ParseUser.getCurrentUser().getBoolean("emailVerified");
        roleId = getIntent().getStringExtra("ShareActivity:roleId");
        setContentView(R.layout.channel);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Log.d(logTag, "CRE "+channelId+" "+mediaId+" "+roleCount);
        if(roleId != null){Log.d(logTag, "CRE roleId "+roleId);}
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            android.support.v7.app.ActionBar bar = getSupportActionBar();
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(true);
        } else {
            Log.d(logTag, "DNF toolbar in layout");
        }

        // Started here, before onStart looks for its requestHandler.
        channelWorker = new ChannelThread(this);
        channelWorker.start();
    }

    @Override
    public void onStart() {
        super.onStart();
         // An unverified user, or a verified one with two or more roles, gets neither branch and
         // just sees the channel layout.
         if(emailVerified && roleCount == 0){
            Toast.makeText(activity, R.string.no_user_roles, Toast.LENGTH_LONG).show();
            DialogFragment newFragment = NewChannelDialog.newInstance(channelId);
            newFragment.show(getFragmentManager(), "dialog");
        }else {
            if(emailVerified && roleCount == 1){

             setContentView(R.layout.channel_mail_progress);
             progressBar = (ProgressBar) findViewById(R.id.progressBarMail);
             progressBar.setVisibility(View.VISIBLE);
             String qstr = buildRoleRequestUrl();
             // The GET is only queued when the worker thread has already set requestHandler;
             // otherwise no query is sent.
             if(channelWorker.requestHandler != null) {
                 HttpRequestTask httpRequestTask = new HttpRequestTask(channelWorker.requestHandler);
                 httpRequestTask.enqueue(HttpRequestTask.GET, qstr, null);
             }
         }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.actbar_options, menu);
         return true;
    }
   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_settings) {
          return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a JSON body with to, from, subject and text fields, where text is the
     * new_chan_email_body format filled with the channel name and user name. It posts the body to
     * App.channelMailUrl, and the reply goes to the worker's mailHandler.
     */
    public final void sendNewChannelEmail(String newResponderEmailAddress, String channelName, String userName) {
        Resources resource = getResources();
        String fmt = getResources().getString(R.string.new_chan_email_body);
        String mailbody = String.format(fmt, channelName, userName);
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        node.put("to", newResponderEmailAddress);
        node.put("from",  resource.getString(R.string.new_chan_email_from));
        node.put("subject", resource.getString(R.string.new_chan_email_subject));
        node.put("text", mailbody);

        // If serialization throws, the error is only printed and the post goes ahead with whatever
        // the writer holds.
        StringWriter sout = new StringWriter();
        try {
            mapper.writeValue(sout, node);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
         String xmail = sout.toString();
        String url = App.channelMailUrl;
         HttpRequestTask httpTask = new HttpRequestTask(channelWorker.mailHandler);
        httpTask.post(url, xmail );

    }

    /**
     * Tells the user of the channel by mail.
     */
    final void showDialog(String email, String mediaId, String channelId) {
        // The channel id is passed as the channel name shown in the mail.
        sendNewChannelEmail(email, channelId, ParseUser.getCurrentUser().getUsername());
    }

    /**
     * Returns the channel request URL with a URL-encoded where query that matches requests whose
     * requestedRole pointer names roleId. Returns null if the encoding call throws.
     */
    private String buildRoleRequestUrl() {
        String where = null;
        String w = "{\"requestedRole\":{\"__type\":\"Pointer\",\"className\":\"_Role\",\"objectId\":\"" + roleId + "\"}}";
        try {
            where = App.channelRequestUrl + "?where=" + URLEncoder.encode(w, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return where;
    }

    public static void logNegativeClick() {
        Log.i("FragmentAlertDialog", "Negative click!");
    }
}
