/*
 * Appends the media list held in HomeActivity.mediaItemsNode to the grid's ArrayAdapter on the UI
 * thread, after MediaListHandler posts it. Each entry in "results" becomes a map holding id, msg,
 * and media1 to media3 URLs sorted by MIME type into pic, voice or video. The map also holds
 * media4 as thumb, createdAt as date and a share count. An empty list adds one placeholder message
 * instead. Finally the updater records the count in HomeActivity.minItemCount, which limits taps,
 * and refreshes the grid. Nothing here clears entries added by earlier runs.
 */
package com.evrolor.speech;

import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;

import java.util.HashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;

final class ListUpdater implements Runnable {
    final HomeActivity home;

    ListUpdater(HomeActivity acti) {
        this.home = acti;
    }

    public final void run() {
        int count = 0;
        String urlext = "";
        HashMap<String, String> item = null;
        // The response must contain a "results" array. Without one, path gives a missing node,
        // which is not an ArrayNode.
        ArrayNode rawresults = (ArrayNode) home.mediaItemsNode.path("results");
        for (JsonNode tree : rawresults) {
            count++;
            item = new HashMap<String, String>();
            // getTextValue gives null for an absent or non-text field, and that null is stored as
            // the value.
            item.put("id", tree.path("objectId").getTextValue());
            item.put("msg", tree.path("msg").getTextValue());
            MimeTypeMap map = MimeTypeMap.getSingleton();
            // An extension with no known MIME type gives "null", which matches no media kind.
            urlext = String.valueOf(map.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(tree.path("media1").path("url").getTextValue())));

            // A later slot of the same kind overwrites an earlier one. For example, an image in
            // both media1 and media3 leaves pic set to the media3 URL.
            if (!tree.path("media1").isMissingNode()) {
                if (urlext.startsWith("image")) {
                    item.put("pic", tree.path("media1").path("url").getTextValue());
                } else if ((urlext.startsWith("application")) || (urlext.startsWith("audio"))) {
                    item.put("voice", tree.path("media1").path("url").getTextValue());
                } else if (urlext.startsWith("video")) {
                    item.put("video", tree.path("media1").path("url").getTextValue());
                }
            }
            if (!tree.path("media2").isMissingNode()) {
                urlext = String.valueOf(map.getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(tree.path("media2").path("url").getTextValue())));
                if (urlext.startsWith("image")) {
                    item.put("pic", tree.path("media2").path("url").getTextValue());
                } else if ((urlext.startsWith("application")) || (urlext.startsWith("audio"))) {
                    item.put("voice", tree.path("media2").path("url").getTextValue());
                } else if (urlext.startsWith("video")) {
                    item.put("video", tree.path("media2").path("url").getTextValue());
                }
            }
            if (!tree.path("media3").isMissingNode()) {
                urlext = String.valueOf(map.getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(tree.path("media3").path("url").getTextValue())));
                if (urlext.startsWith("image")) {
                    item.put("pic", tree.path("media3").path("url").getTextValue());
                } else if ((urlext.startsWith("application")) || (urlext.startsWith("audio"))) {
                    item.put("voice", tree.path("media3").path("url").getTextValue());
                } else if (urlext.startsWith("video")) {
                    item.put("video", tree.path("media3").path("url").getTextValue());
                }
            }
            if (!tree.path("media4").isMissingNode()) {
                // media4 is taken as the thumbnail without checking its type.
                item.put("thumb", tree.path("media4").path("url").getTextValue());
            }
            item.put("date", tree.path("createdAt").getTextValue());
            // The share count is the ACL size minus one. An ACL with 3 entries gives 2, and a
            // missing ACL gives -1.
            item.put("shares", Integer.toString(tree.path("ACL").size() - 1));
            ((ArrayAdapter) home.gridView.getAdapter()).add(item);
        }
        // The placeholder counts as one item, so minItemCount becomes 1.
        if (count == 0) {
            count += 1;
            String str1 = "{\"msg\":\"Use plus sign to create new message.\"," +
                            "\"http://http://app-host.example/images/gray_backgrnd.png\": \"name\"," +
                            "\"media2\": \"name\",\"media3\": \"name\",\"media4\": \"name\"}";
            ((ArrayAdapter) home.gridView.getAdapter()).add(ObjectListActivity.parseMessage(str1));
        }
        // This is set only after all items are added, so HomeItemClickListener sees the final
        // count.
        HomeActivity.minItemCount = count;
        ((ArrayAdapter)home.gridView.getAdapter()).notifyDataSetChanged();
    }
}
