/*
 * Robolectric tests of how rows are built and shown. They cover ObjectListActivity.parseResults
 * turning a Parse query result into item maps, HomeActivity's grid with its placeholder row and
 * ListUpdater, and the text limits and shares icon of HomeGridAdapter and MessageListAdapter. Rows
 * are HashMaps keyed by msg, pic, voice, video, thumb and shares, and both adapters read these
 * keys.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    /**
     * Builds a minimal row map that holds only the two keys the adapters below read.
     */
    private static HashMap<String, String> row(String msg, String shares) {
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("msg", msg);
        row.put("shares", shares);
        return row;
    }

    @Test
    public void parseResultsSortsMediaByTypeAndCountsShares() throws Exception {
        ObjectListActivity list = new ObjectListActivity();
        // Media slots are sorted by file extension, not by slot: item b has its video in media1
        // and its picture in media2, yet they still land in video and pic.
        int count = list.parseResults(new ObjectMapper().readTree("{\"results\":["
                + "{\"objectId\":\"a\",\"msg\":\"m\",\"media1\":{\"url\":\"https://h/p.jpg\"},\"media2\":{\"url\":\"https://h/v.flac\"},"
                + "\"media3\":{\"url\":\"https://h/c.mp4\"},\"media4\":{\"url\":\"https://h/t.jpg\"},\"ACL\":{\"u\":{},\"role:x\":{},\"*\":{}}},"
                + "{\"objectId\":\"b\",\"media1\":{\"url\":\"https://h/c.mp4\"},\"media2\":{\"url\":\"https://h/p.jpg\"},"
                + "\"media3\":{\"url\":\"https://h/v.ogg\"},\"ACL\":{}},"
                + "{\"objectId\":\"c\",\"msg\":\"Waiting for audio\",\"media1\":{\"url\":\"https://h/w.jpg\"},"
                + "\"media2\":{\"url\":\"https://h/n.zzz\"},\"media4\":{\"url\":\"https://h/u.jpg\"},\"ACL\":{\"u\":{}}}]}"));
        // parseResults returns the number of items it parsed, here all three.
        assertEquals(3, count);
        HashMap<String, String> first = list.items.get(0);
        assertEquals("https://h/p.jpg", first.get("pic"));
        assertEquals("https://h/v.flac", first.get("voice"));
        assertEquals("https://h/c.mp4", first.get("video"));
        assertEquals("https://h/t.jpg", first.get("thumb"));
        // shares is the ACL entry count minus one: three entries give "2", and the empty ACL of
        // the second item gives "-1".
        assertEquals("2", first.get("shares"));
        HashMap<String, String> second = list.items.get(1);
        assertEquals("https://h/p.jpg", second.get("pic"));
        assertEquals("https://h/c.mp4", second.get("video"));
        assertEquals("https://h/v.ogg", second.get("voice"));
        // The second item has only one jpg and no media4, so no thumb is set.
        assertEquals(null, second.get("thumb"));
        assertEquals("-1", second.get("shares"));
        HashMap<String, String> waiting = list.items.get(2);
        assertEquals("https://h/w.jpg", waiting.get("pic"));
        assertEquals("https://h/u.jpg", waiting.get("thumb"));
        // The .zzz file matches no known type, so the third row gets neither voice nor video,
        // while its media4 jpg still becomes the thumb.
        assertFalse(waiting.containsKey("voice") || waiting.containsKey("video"));
    }

    @Test
    public void homeGridShowsThePlaceholderRowForAUserWithoutItemsAndSkipsUnknownMedia() throws Exception {
        LocalServer.signIn(LocalServer.newUser("empty"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A user with no items still gets one grid row holding the placeholder text, and
        // minItemCount is 1.
        LocalServer.waitFor(20, () -> home.gridView.getAdapter().getCount() == 1);
        assertEquals("Use plus sign to create new message.", HomeActivity.getMessageText(0));
        assertEquals(1, HomeActivity.minItemCount);

        // A result with an unknown .zzz file and a jpg is set directly, and ListUpdater runs on
        // the test thread, so no network load takes part.
        home.mediaItemsNode = new ObjectMapper().readTree("{\"results\":[{\"objectId\":\"d\",\"msg\":\"m\","
                + "\"media1\":{\"url\":\"https://h/n.zzz\"},\"media2\":{\"url\":\"https://h/p.jpg\"},\"ACL\":{}}]}");
        new ListUpdater(home).run();
        // The parsed item is read back at index 1.
        HashMap<String, String> item = HomeActivity.mediaItems.get(1);
        assertEquals("https://h/p.jpg", item.get("pic"));
        assertFalse(item.containsKey("voice") || item.containsKey("video"));
    }

    @Test
    public void homeGridCutsMessagesTo39Characters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // mediaItems is a static list shared with HomeActivity, so the test replaces it with its
        // own rows before building the adapter.
        HomeActivity.mediaItems = new ArrayList<HashMap<String, String>>();
        HomeActivity.mediaItems.add(row("0123456789012345678901234567890123456789-and-more", "0"));
        HomeActivity.mediaItems.add(row("short", "0"));
        HomeGridAdapter adapter = new HomeGridAdapter(null, activity, HomeActivity.mediaItems);
        FrameLayout parent = new FrameLayout(activity);
        // The 50-character message is cut to its first 39 characters, while "short" is shown
        // whole.
        assertEquals("012345678901234567890123456789012345678",
                ((TextView) adapter.getView(0, null, parent).findViewById(R.id.text)).getText().toString());
        assertEquals("short", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void messageListCutsLongTextAndShowsTheSharesIconOnlyWithShares() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 150; i++) longText.append('x');
        // "0" means no shares, "2" means some, and the third row has no shares value at all.
        rows.add(row("ten chars!", "0"));
        rows.add(row("y", "2"));
        rows.add(row(longText.toString(), null));
        MessageListAdapter adapter = new MessageListAdapter(activity, rows, new AQuery(activity));
        FrameLayout parent = new FrameLayout(activity);
        View first = adapter.getView(0, null, parent);
        assertEquals("ten chars!", ((TextView) first.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.list_shares).getVisibility());
        // The first row view is passed back as the convert view, so this also shows that the
        // shares icon's visibility is set again for a reused row.
        View second = adapter.getView(1, first, parent);
        assertEquals("y", ((TextView) second.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.list_shares).getVisibility());
        View third = adapter.getView(2, null, parent);
        // 150 characters are cut to 140, and the null shares value leaves the icon hidden.
        assertEquals(140, ((TextView) third.findViewById(R.id.textView1)).getText().length());
        assertEquals(View.INVISIBLE, third.findViewById(R.id.list_shares).getVisibility());
    }
}
