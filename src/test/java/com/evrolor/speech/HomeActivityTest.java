/*
 * Robolectric tests for the home grid, navigation drawer, object list, profile, settings and
 * menus, run against the local Parse server through LocalServer. userWithTwoItems creates a
 * signed-in user who owns two MediaItem objects. Each test starts an activity, waits for its
 * network loads by driving the main looper, and feeds the results of started activities back with
 * receiveResult to follow the app from screen to screen. Screens that need a user send the app to
 * the profile screen when nobody is signed in, and the profile screen itself is driven through the
 * Parse login UI.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.preference.PreferenceActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseUser;
import com.parse.ui.ParseLoginActivity;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** Signs in a new user who has two items, the second one newer. */
    private static ParseUser userWithTwoItems() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("home"));
        // Each pass stores three files and posts one MediaItem that points at them in media1 to
        // media3; because the items are posted in order, the second message is created later.
        for (String msg : new String[]{"first message", "second message"}) {
            JsonNode pic = LocalServer.file("pic.jpg", "image/jpeg", new byte[]{1, 2, 3});
            JsonNode voice = LocalServer.file("voice.flac", "audio/flac", new byte[]{4, 5, 6});
            JsonNode video = LocalServer.file("video.mp4", "video/mp4", new byte[]{7, 8, 9});
            LocalServer.call("POST", "/classes/MediaItem", "{\"msg\":\"" + msg + "\",\"media1\":" + LocalServer.fileField(pic)
                    + ",\"media2\":" + LocalServer.fileField(voice) + ",\"media3\":" + LocalServer.fileField(video)
                    + ",\"createdBy\":" + LocalServer.pointer("_User", user.getObjectId())
                    + ",\"ACL\":{\"" + user.getObjectId() + "\":{\"read\":true,\"write\":true}}}");
        }
        return user;
    }

    @Test
    public void gridShowsTheSignedInUsersItemsAndANewMessage() throws Exception {
        userWithTwoItems();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The grid lists the newest item first, so index 0 holds the second message.
        LocalServer.waitFor(20, () -> home.gridView.getAdapter().getCount() == 2);
        assertEquals("second message", HomeActivity.getMessageText(0));
        assertEquals("first message", HomeActivity.getMessageText(1));

        home.findViewById(R.id.fab).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Speech_API_Activity.class.getName(), pick.getComponent().getClassName());
        String waiting = home.getString(R.string.audio_waiting);
        // The returned JSON stands for a new item whose message is the audio_waiting text; it goes
        // to the top of the grid, which makes three rows.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(HomeActivity.EXTRA_MEDIA_MSG,
                "{\"objectId\":\"n1\",\"msg\":\"" + waiting + "\",\"media1\":{\"url\":\"https://localhost/p.jpg\"}}"));
        assertEquals(3, home.gridView.getAdapter().getCount());
        assertEquals(waiting, HomeActivity.getMessageText(0));

        // The top row carries the waiting text, so clicking it starts an intent flagged with
        // AUDIOREV "true" and the item id; row 1 is a normal item and opens DetailActivity.
        home.gridView.performItemClick(null, 0, 0);
        Intent review = shadowOf(home).getNextStartedActivity();
        assertEquals("true", review.getStringExtra("AUDIOREV"));
        assertEquals("n1", review.getStringExtra("DetailActivity:mediaId"));
        home.gridView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("second message", detail.getStringExtra("DetailActivity:message"));

        // Measuring and laying out the drawer at 240 by 800 gives its rows real positions, so a
        // touch can be aimed at one of them.
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.nav_list);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 240, 800);
        // The touch lands five pixels below the top of the fifth row, at x 10, so it falls inside
        // that row.
        float y = drawer.getChildAt(4).getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point form a tap, which the drawer
        // turns into a click on that row.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(ObjectListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the object list from the drawer also finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutUserTheProfileOpens() {
        ParseUser.logOut();
        // Both screens, when started with no signed-in user, start SampleProfileActivity at once.
        for (Class<? extends Activity> screen : new Class[]{HomeActivity.class, ObjectListActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SampleProfileActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void profileLogsInThroughTheLoginScreenAndLogsOut() throws Exception {
        String name = LocalServer.newUser("profile");
        ParseUser.logOut();
        SampleProfileActivity profile = Robolectric.buildActivity(SampleProfileActivity.class).setup().get();
        profile.findViewById(R.id.login_or_logout_button).performClick();
        // On a logged-out profile the login button starts the Parse login screen; that same intent
        // is then used to build the login activity.
        Intent login = shadowOf(profile).getNextStartedActivity();
        ParseLoginActivity screen = Robolectric.buildActivity(ParseLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.login_username_input)).setText(name);
        ((EditText) screen.findViewById(R.id.login_password_input)).setText(LocalServer.PASSWORD);
        screen.findViewById(R.id.parse_login_button).performClick();
        // The login goes to the server, so the looper is driven until the login screen finishes.
        LocalServer.waitFor(20, screen::isFinishing);
        // The login screen's result code and intent are delivered to the profile by hand, since
        // the test builds each activity separately.
        shadowOf(profile).receiveResult(login, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals(name, ParseUser.getCurrentUser().getUsername());

        profile = Robolectric.buildActivity(SampleProfileActivity.class).setup().get();
        // A fresh profile shows the email that newUser set, which is the name plus @example.com.
        assertEquals(name + "@example.com", ((TextView) profile.findViewById(R.id.profile_email)).getText().toString());
        Button button = profile.findViewById(R.id.login_or_logout_button);
        // With a user signed in, the same button logs out, clears the current user and changes its
        // label back to the login text; clicking it again then starts the login screen.
        button.performClick();
        assertNull(ParseUser.getCurrentUser());
        assertEquals(profile.getString(R.string.profile_login_button_label), button.getText().toString());
        button.performClick();
        assertEquals(ParseLoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void objectListShowsTheItemsAndOpensDetail() throws Exception {
        userWithTwoItems();
        ObjectListActivity list = Robolectric.buildActivity(ObjectListActivity.class).setup().get();
        // listView may still be null when the wait starts, so the condition checks it before
        // reading the adapter.
        LocalServer.waitFor(20, () -> list.listView != null && list.listView.getAdapter().getCount() == 2);
        ListView view = list.listView;
        // Row 1 is the older item, "first message"; performItemClick is given a real row view
        // built by the adapter.
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("first message", detail.getStringExtra("DetailActivity:message"));
        // The voice extra is the stored voice file URL, whose name ends in voice.flac.
        assertTrue(detail.getStringExtra("DetailActivity:voice").endsWith("voice.flac"));

        list.findViewById(R.id.fab).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        // On this screen the plus button starts a picker flagged SELECT "PIC"; the result in
        // EXTRA_MEDIA_MSG becomes a third item at index 0 of items.
        assertEquals("PIC", pick.getStringExtra("SELECT"));
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(HomeActivity.EXTRA_MEDIA_MSG,
                "{\"objectId\":\"n1\",\"msg\":\"newest\"}"));
        assertEquals(3, view.getAdapter().getCount());
        assertEquals("newest", list.items.get(0).get("msg"));
    }

    @Test
    public void settingsShowTheVersionAndRecordDuration() {
        PreferenceActivity settings = Robolectric.buildActivity(CastPreference.class).setup().get();
        assertEquals("Version 1.0", settings.findPreference("app_version").getTitle().toString());
        // The record duration list shows "20 s" as its summary.
        assertEquals("20 s", ((ListPreference) settings.findPreference("recordduration_policy")).getSummary().toString());
    }

    @Test
    public void everyScreenOpensSettingsAndHelp() throws Exception {
        LocalServer.signIn(LocalServer.newUser("menu"));
        for (Class<? extends Activity> screen : new Class[]{HomeActivity.class, ObjectListActivity.class, Speech_API_Activity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            assertEquals(CastPreference.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            shadowOf(activity).clickMenuItem(R.id.menu_item_help_2);
            // The help item starts an intent whose data is the yaya_api_help_2 string; both menu
            // items behave the same on all three screens.
            assertEquals(activity.getString(R.string.yaya_api_help_2), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
