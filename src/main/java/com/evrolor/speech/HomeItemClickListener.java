/*
 * Opens a tapped grid item. Only positions up to HomeActivity.minItemCount, which ListUpdater
 * sets, respond. An item whose message equals the audio_waiting string opens Speech_API_Activity
 * in audio review mode with its picture, thumbnail and id. Any other item opens DetailActivity
 * with its media URLs, id and the role count.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity home;

    HomeItemClickListener(HomeActivity home) {
        this.home = home;
    }

    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id)
    {
        // minItemCount is the number of loaded items, or 1 when only the placeholder was added.
        if (position <= HomeActivity.minItemCount)
        {
            // The message is compared ignoring case against the localized waiting text.
            if (HomeActivity.mediaItems.get(position).get("msg").equalsIgnoreCase(home.getResources().getString(R.string.audio_waiting)))
            {
                Intent audioIntent = new Intent(home.activity, Speech_API_Activity.class);
                audioIntent.putExtra("DetailActivity:image", HomeActivity.mediaItems.get(position).get("pic"));
                audioIntent.putExtra("DetailActivity:thumb", HomeActivity.mediaItems.get(position).get("thumb"));
                audioIntent.putExtra("DetailActivity:mediaId", HomeActivity.mediaItems.get(position).get("id"));
                // This flag tells Speech_API_Activity to review the item's audio instead of
                // starting a new message.
                audioIntent.putExtra("AUDIOREV", "true");

                home.startActivity(audioIntent);
                return;
            }
            // A key the item lacks, such as "video" for a picture-only message, is passed on as a
            // null extra.
            Intent detailIntent = new Intent(home.activity, DetailActivity.class);
            detailIntent.putExtra("DetailActivity:image", HomeActivity.mediaItems.get(position).get("pic"));
            detailIntent.putExtra("DetailActivity:message", HomeActivity.mediaItems.get(position).get("msg"));
            detailIntent.putExtra("DetailActivity:voice", HomeActivity.mediaItems.get(position).get("voice"));
            detailIntent.putExtra("DetailActivity:video", HomeActivity.mediaItems.get(position).get("video"));
            detailIntent.putExtra("DetailActivity:mediaId", HomeActivity.mediaItems.get(position).get("id"));

            // roleCount is the "results" size that CountHandler stored.
            detailIntent.putExtra("DetailActivity:roleCtr", home.roleCount);
            home.startActivity(detailIntent);
            return;
        }
    }
}
