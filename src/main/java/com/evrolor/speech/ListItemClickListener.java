/*
 * Opens DetailActivity for a tapped row of ObjectListActivity's items. It copies the row's media
 * urls, id and message into the intent as extras and starts the activity for a result.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ObjectListHandler handler;

    ListItemClickListener(final ObjectListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes activity.items directly, which matches because MessageListAdapter shows
        // that same list row for row.
        final HashMap<String, String> item = this.handler.activity.items.get(position);

        // Any key missing from the row map yields a null extra.
        final String imageUrl = this.handler.activity.items.get(position).get("pic");
        final String voiceUrl = this.handler.activity.items.get(position).get("voice");
        final String videoUrl = this.handler.activity.items.get(position).get("video");

        final Intent intent = new Intent(this.handler.activity.getBaseContext(), DetailActivity.class);

        intent.setAction("com.b2bpo.std.action.DETAIL");

        intent.putExtra("DetailActivity:image", imageUrl);
        intent.putExtra("DetailActivity:voice", voiceUrl);
        intent.putExtra("DetailActivity:video", videoUrl);

        intent.putExtra("DetailActivity:mediaId", item.get("id"));
        intent.putExtra("DetailActivity:message", this.handler.activity.items.get(position).get("msg"));

        // The result returns to the activity's onActivityResult with request code 3.
        this.handler.activity.startActivityForResult(intent, 3);
    }
}
