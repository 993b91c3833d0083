/*
 * On a message carrying a JSON response body as bytes, parses it into the activity's results and
 * lets the activity turn those into list items. It then wires the activity's ListView to a
 * MessageListAdapter over those items, with a click listener that opens details. Because views
 * change here, the handler must run on the main looper.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.androidquery.AQuery;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Only what == 2 is acted on; 1 and 3 are ignored.
 */
final class ObjectListHandler extends Handler {
    final ObjectListActivity activity;

    ObjectListHandler(final ObjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {

        switch (msg.what) {
            case 1:
                break;

            case 2:
                // msg.obj must be a byte[]; any other type throws ClassCastException, which the
                // catches below do not handle.
                final byte[] body = (byte[]) msg.obj;

                final ObjectMapper mapper = new ObjectMapper();
                try {
                    this.activity.results = mapper.readValue(new ByteArrayInputStream(body), JsonNode.class);
                    // parseResults' return value goes into the static MIN_ITEM_COUNT, shared by
                    // all instances.
                    ObjectListActivity.MIN_ITEM_COUNT = this.activity.parseResults(this.activity.results);

                    this.activity.listView = (ListView) this.activity.findViewById(R.id.list);
                    if (this.activity.listView == null) {
                        Log.d(ObjectListActivity.TAG, "NULL in list");
                    }
                    this.activity.listView.setEmptyView(this.activity.findViewById(R.id.empty_list_item));
                    // Each such message builds a new adapter and AQuery, replacing earlier ones.
                    this.activity.adapter = new MessageListAdapter(this.activity.activity,
                            this.activity.items, new AQuery(this.activity.activity));
                    this.activity.listView.setAdapter(this.activity.adapter);
                    this.activity.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // The listener reaches activity.items through this handler, so it reads
                    // whatever list the activity holds at click time.
                    this.activity.listView.setOnItemClickListener(new ListItemClickListener(this));

                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case 3:
                break;

        }
    }
}
