/*
 * Shows the signed-in Parse user's media messages and opens login, settings, help pages and speech
 * capture. onCreate sends a visitor with no session to the profile screen. Otherwise onResume, on
 * the first visit, builds a query for the user's twenty newest media items and hands it to an HTTP
 * task whose handler is given this activity. parseResults turns each returned item into a string
 * map in the shared items list, and onActivityResult puts a newly made message at the top through
 * parseMessage. onStop runs a shutdown task on a worker thread and waits for it to finish.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.parse.ParseUser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;

public class ObjectListActivity  extends  BaseActivity {

    static String TAG = "ObjectListActivity";
    /**
     * A list holding more items than this counts as already loaded, so onResume refreshes the
     * adapter instead of fetching again.
     */
    static int MIN_ITEM_COUNT = 0;
    public static String PIC_PATH_EXTRA = "com.evrolor.speech.PICPATH";
    public static String AUDIO_PATH_EXTRA = "com.evrolor.speech.AUDIOPATH";
    public static String VIDEO_PATH_EXTRA = "com.evrolor.speech.VIDEOPATH";
    public static String MSG_EXTRA = "com.evrolor.speech.MSG";
    public static String MEDIA_ITEM_OID_EXTRA = "com.evrolor.speech.MEDIA_ITEM_OID";
    /**
     * Set to the latest instance in onCreate; being static, it is shared by all instances.
     */
    static Activity currentActivity;

    ListView listView;
    MessageListAdapter adapter;
    JsonNode results;
    Activity activity;
    private int loadCount = 0;
    /**
     * Row data, one map per media item with keys such as id, msg, pic, voice, video, thumb, date
     * and shares; parseResults and onActivityResult fill it, and it is emptied only just before a
     * new fetch.
     */
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

    private Toolbar toolbar;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oblist);
        currentActivity = this;
        showNavigationIcon();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent;
        // With no signed-in user the profile screen opens and the floating button gets no
        // listener; onResume also skips loading in this case.
        if (ParseUser.getCurrentUser() == null) {
            intent = new Intent(this, SampleProfileActivity.class);
            startActivity(intent);
        } else {
            View fabFind = findViewById(R.id.fab);
            fabFind.setOnClickListener(new SpeechLaunchClickListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.actbar_options, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return(super.onPrepareOptionsMenu(menu));
    }

    /**
     * Handle menu option selections
     * @param item the menu option item
     * @return true if action processed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every item handled here; any other id is passed to the base class.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.menu_item_logon:
                Intent intent = new Intent(this, SampleProfileActivity.class);
                startActivityForResult(intent, HomeActivity.REQUEST_LOGIN);
                break;
            case R.id.action_settings:
                intent = new Intent(this, CastPreference.class);
                startActivity(intent);
                break;
            case R.id.menu_item_help_1:
                // Each help item opens the address held in its string resource with whatever app
                // handles ACTION_VIEW.
                intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.yaya_api_help_1)));
                startActivity(intent);
                break;
            case R.id.menu_item_help_2:
                intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.yaya_api_help_2)));
                startActivity(intent);
                break;
            case R.id.menu_item_help_3:
                intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.yaya_api_help_3)));
                startActivity(intent);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return(result);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.oblist;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the options menu each time the activity becomes visible.
        invalidateOptionsMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        // load media if it hasn't been done yet; without a user onCreate has opened the profile
        if (items.size() > MIN_ITEM_COUNT) {
            BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
            adapter.notifyDataSetChanged();
        } else if (ParseUser.getCurrentUser() != null) {
            Log.d(TAG, "onResume calls getParse");
            // Cleared before the request because parseResults appends to the list rather than
            // replacing it.
            items.clear();
            String requestUrl = buildRequestUrl();

            ObjectListHandler objectListHandler = new ObjectListHandler(this);

            // The response reaches this activity through ObjectListHandler, not through a return
            // value.
            new HttpRequestTask(objectListHandler).enqueue(HttpRequestTask.GET, requestUrl, null);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final ExecutorService executorService = Executors.newCachedThreadPool();

        // get() blocks the calling thread until ShutdownRunnable ends; an interrupt or a failure
        // inside it is only logged, and the pool is shut down after that.
        Future<?> future = executorService.submit(new ShutdownRunnable(this));
        try {
            future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        executorService.shutdown();
    }

    /**
     * Builds the Parse REST query for media items whose createdBy pointer is the current user,
     * newest first, at most 20. For objectId abc the where value is
     * {"createdBy":{"__type":"Pointer","className":"_User","objectId":"abc"}}, which is
     * URL-encoded and appended. Needs a signed-in user and returns null if UTF-8 encoding throws.
     */
    private String buildRequestUrl () {
        String requestUrl = null;

        // Side effect: records this activity in the activity field.
        activity = this;

        String whereParamValue =
                "{\"createdBy\":{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\""
                        + ParseUser.getCurrentUser().getObjectId() + "\"}}";

        try {
            requestUrl = App.mediaItemUrl + "?order=-createdAt&limit=20&where="
                    + URLEncoder.encode(whereParamValue,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return requestUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful REQUEST_NEW_MESSAGE result is used. The new message goes to index 0 so
        // it sits above older items, in step with the newest-first query. onResume, which runs
        // after this callback, then finds a non-empty list and refreshes the adapter instead of
        // fetching.
        if (requestCode != 3 && requestCode == HomeActivity.REQUEST_NEW_MESSAGE && resultCode == RESULT_OK) {
            String jsonString = data.getStringExtra(HomeActivity.EXTRA_MEDIA_MSG);
            items.add(0, parseMessage(jsonString));
        }
    }

    /**
     * Appends one map per element of the results array and returns how many it read. The count is
     * the number of items in this response, not the size of the list. Expects root to hold a
     * results array.
     */
    public final int parseResults(JsonNode root) {
        int count = 0;
        ArrayNode list = (ArrayNode) root.path("results");

        for (JsonNode item : list) {
            count++;
            HashMap<String, String> map = new HashMap<String, String>();
            // Absent fields store null, since getTextValue on a missing node returns null.
            map.put("id", item.path("objectId").getTextValue());
            map.put("msg", item.path("msg").getTextValue());

            // Each of media1 to media3 is sorted by the MIME type of its URL's extension. Image
            // goes to pic, audio or application to voice, and video to video. A later slot
            // overwrites an earlier one that has the same key. An absent slot, or one whose
            // extension has no known MIME type ("null" here), adds no key.
            String extension, mimeType;
            if (!item.path("media1").isMissingNode()) {
                extension = MimeTypeMap.getFileExtensionFromUrl(
                        item.path("media1").path("url").getTextValue());
                mimeType = String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                if (mimeType.startsWith("image")) {
                    map.put("pic", item.path("media1").path("url").getTextValue());
                } else if (mimeType.startsWith("application") || mimeType.startsWith("audio")) {
                    map.put("voice", item.path("media1").path("url").getTextValue());
                } else if (mimeType.startsWith("video")) {
                    map.put("video", item.path("media1").path("url").getTextValue());
                }
            }

            if (!item.path("media2").isMissingNode()) {
                extension = MimeTypeMap.getFileExtensionFromUrl(
                        item.path("media2").path("url").getTextValue());
                mimeType = String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                if (mimeType.startsWith("image")) {
                    map.put("pic", item.path("media2").path("url").getTextValue());
                } else if (mimeType.startsWith("application") || mimeType.startsWith("audio")) {
                    map.put("voice", item.path("media2").path("url").getTextValue());
                } else if (mimeType.startsWith("video")) {
                    map.put("video", item.path("media2").path("url").getTextValue());
                }
            }

            if (!item.path("media3").isMissingNode()) {
                extension = MimeTypeMap.getFileExtensionFromUrl(
                        item.path("media3").path("url").getTextValue());
                mimeType = String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                if (mimeType.startsWith("image")) {
                    map.put("pic", item.path("media3").path("url").getTextValue());
                } else if (mimeType.startsWith("application") || mimeType.startsWith("audio")) {
                    map.put("voice", item.path("media3").path("url").getTextValue());
                } else if (mimeType.startsWith("video")) {
                    map.put("video", item.path("media3").path("url").getTextValue());
                }
            }

            // The fourth slot is always stored as thumb, with no MIME check.
            if (!item.path("media4").isMissingNode()) {
                map.put("thumb", item.path("media4").path("url").getTextValue());
            }

            map.put("date", item.path("createdAt").getTextValue());
            // Shares is the ACL entry count minus one: an ACL with 3 entries gives "2", and with
            // no ACL the size is 0, giving "-1".
            map.put("shares", Integer.toString(item.path("ACL").size()-1));
            items.add(map);
        }

        return(count);
    }

    /**
     * Parses a single message object from a new-message result. Unlike parseResults the slots are
     * fixed: media1 is pic, media2 voice, media3 video and media4 thumb, with no MIME check and
     * null for any absent slot. If the JSON cannot be read the map is empty. No date or shares
     * keys are set.
     */
    static HashMap<String, String> parseMessage(String jsonString) {
        HashMap<String, String> map;
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readValue(jsonString, JsonNode.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (root == null) {
            map = new HashMap<String, String>();
        } else {
            map = new HashMap<String, String>();
            Log.d(TAG, "on New Msg " + root.path("media1").path("url").getTextValue());
            map.put("id", root.path("objectId").getTextValue());
            map.put("msg", root.path("msg").getTextValue());
            map.put("pic", root.path("media1").path("url").getTextValue());
            map.put("voice", root.path("media2").path("url").getTextValue());
            map.put("video", root.path("media3").path("url").getTextValue());
            map.put("thumb", root.path("media4").path("url").getTextValue());
        }

        return(map);
    }
}
