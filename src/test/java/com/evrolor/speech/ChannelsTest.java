/*
 * Robolectric tests that drive the app's share, channel, follow-request, home and web screens
 * against a local server reached through LocalServer. Private helpers post raw REST bodies to
 * create roles, media items and channel requests, read role members back through a relation query,
 * and read the newest mail from a JSON-lines file. Screens do their server work off the main
 * thread, so tests poll with LocalServer.waitFor and idle the main looper around dialog clicks.
 * Each test signs in fresh users and uses random role names. The signed-in ParseUser is global
 * state, which the follower test changes and checks.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.parse.ParseUser;
import com.parse.ui.ParseLoginActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private static String id(ParseUser user) {
        return user.getObjectId();
    }

    /**
     * Finds a user's object id by username and reads the first match, so the name must already
     * exist.
     */
    private static String userId(String name) throws Exception {
        return LocalServer.call("GET", "/users?where=" + URLEncoder.encode("{\"username\":\"" + name + "\"}", "UTF-8"), null)
                .path("results").get(0).path("objectId").getTextValue();
    }

    /** A role readable by the owner alone, with the given members; returns its id. */
    private static String role(String name, String owner, String... members) throws Exception {
        // Joins one _User pointer per member; with two members the list reads first pointer,
        // comma, second pointer.
        StringBuilder objects = new StringBuilder();
        for (String member : members) {
            objects.append(objects.length() == 0 ? "" : ",").append(LocalServer.pointer("_User", member));
        }
        // With no members the users key is left out, so the body holds only the name and an ACL
        // that grants read and write to the owner id alone.
        String users = members.length == 0 ? "" : ",\"users\":{\"__op\":\"AddRelation\",\"objects\":[" + objects + "]}";
        return LocalServer.call("POST", "/roles", "{\"name\":\"" + name + "\",\"ACL\":{\"" + owner
                + "\":{\"read\":true,\"write\":true}}" + users + "}").path("objectId").getTextValue();
    }

    private static List<String> roleUsers(String roleId) throws Exception {
        // Finds users through $relatedTo on the role's users relation; findValuesAsText collects
        // every objectId in the results, so a role with no members gives an empty list.
        return LocalServer.call("GET", "/users?where=" + URLEncoder.encode("{\"$relatedTo\":{\"object\":"
                + LocalServer.pointer("_Role", roleId) + ",\"key\":\"users\"}}", "UTF-8"), null).path("results").findValuesAsText("objectId");
    }

    /**
     * Wraps checked exceptions in an AssertionError so polling conditions, such as the follower
     * test's, can call it without a throws clause.
     */
    private static List<String> members(String roleId) {
        try {
            return roleUsers(roleId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a MediaItem that only the owner can read and write, and returns its object id.
     */
    private static String item(String owner) throws Exception {
        return LocalServer.call("POST", "/classes/MediaItem", "{\"msg\":\"shared\",\"ACL\":{\"" + owner
                + "\":{\"read\":true,\"write\":true}}}").path("objectId").getTextValue();
    }

    private static String roleName(String prefix) {
        // Appends the first 8 characters of a random UUID, so reruns against the same server get
        // distinct role names.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Opens ShareActivity for the media item with a role count of 1 and returns once the adapter
     * shows exactly one role and roleUsers has entries.
     */
    private static ShareActivity share(String mediaId) throws Exception {
        Intent intent = new Intent().putExtra("DetailActivity:mediaId", mediaId).putExtra("DetailActivity:roleCtr", 1);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        LocalServer.waitFor(20, () -> share.roleAdapter.getCount() == 1 && share.roleUsers != null && !share.roleUsers.isEmpty());
        return share;
    }

    private static void clickOk() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the test checks its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Parses the last line of the mail log; an empty file makes lines.get(-1) throw, and a missing
     * file throws an IOException.
     */
    private static JsonNode lastMail() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("stubs/run/mail.jsonl"), StandardCharsets.UTF_8);
        return new ObjectMapper().readTree(lines.get(lines.size() - 1));
    }

    private static boolean mailed(String text) {
        try {
            // Any failure, including no mail yet, counts as false so that a waitFor loop keeps
            // polling.
            return lastMail().path("text").getTextValue().contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    private static int rowColor(ShareActivity share) {
        ListView list = (ListView) share.findViewById(R.id.share_list);
        View row = share.roleAdapter.getView(0, null, list);
        // Renders row 0 and reads its background, which must be a ColorDrawable or the cast
        // throws.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void shareGivesTheChannelReadAccessToTheItem() throws Exception {
        String other = userId(LocalServer.newUser("other"));
        ParseUser user = LocalServer.signIn(LocalServer.newUser("sharer"));
        String name = roleName("team");
        // The role has two members, the sharer and another user, and the assertions below expect
        // that row to be light green.
        role(name, id(user), id(user), other);
        String mediaId = item(id(user));
        ShareActivity share = share(mediaId);
        LocalServer.waitFor(20, () -> share.memberPositions.contains(0));
        assertEquals(share.getColor(R.color.litegreen), rowColor(share));
        // Adds a one-member channel named solo, holding only the sharer, and selects it before the
        // row click.
        share.roleUsers.put("solo", new ArrayList<String>(Arrays.asList(id(user))));
        share.selectChannel("solo");

        ListView list = (ListView) share.findViewById(R.id.share_list);
        // Clicking row 0 brings up a dialog once the looper runs; confirming it shares to the
        // row's role, as the toast naming that role shows.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickOk();
        LocalServer.waitFor(20, () -> ("Shared to " + name).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(share).getNextStartedActivity());
        JsonNode acl = LocalServer.call("GET", "/classes/MediaItem/" + mediaId, null).path("ACL");
        // The item's ACL now holds a role:<name> key with read set to true.
        assertTrue(acl.path("role:" + name).path("read").getBooleanValue());
    }

    @Test
    public void channelOfOneUserIsYellowAndOtherChannelsCannotBeShared() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("alone"));
        // A role whose only member is the signed-in user is shown yellow.
        role(roleName("solo"), id(user), id(user));
        ShareActivity share = share(item(id(user)));
        LocalServer.waitFor(20, () -> share.memberPositions.contains(0));
        assertEquals(share.getColor(R.color.yellow), rowColor(share));

        ParseUser outsider = LocalServer.signIn(LocalServer.newUser("outside"));
        // Here the outsider owns the role but is not a member, so clicking its row only shows the
        // not-in-group toast.
        role(roleName("closed"), id(outsider));
        ShareActivity other = share(item(id(outsider)));
        ListView list = (ListView) other.findViewById(R.id.share_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(other.getString(R.string.user_not_in_group), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followerSignsInAndIsAddedToTheNewChannel() throws Exception {
        String followerName = LocalServer.newUser("follower");
        ParseUser owner = LocalServer.signIn(LocalServer.newUser("owner"));
        String name = roleName("club");
        String roleId = role(name, id(owner), id(owner));
        ShareActivity share = share(item(id(owner)));
        // Feeds the screen the result a channel screen would return, carrying the new role's id
        // and full name, then confirms the dialog that follows.
        share.onActivityResult(HomeActivity.REQUEST_CHANNEL, android.app.Activity.RESULT_OK,
                new Intent().putExtra("ShareActivity:roleId", roleId).putExtra("ShareActivity:roleNameFull", name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickOk();
        Intent login = shadowOf(share).getNextStartedActivity();
        assertEquals(ParseLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the owner's session token.
        assertEquals(owner.getSessionToken(), login.getStringExtra("ShareActivity:token"));

        ParseLoginActivity screen = Robolectric.buildActivity(ParseLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.login_username_input)).setText(followerName);
        ((EditText) screen.findViewById(R.id.login_password_input)).setText(LocalServer.PASSWORD);
        // Signs in as the follower on the login screen, which replaces the global current user
        // that the next lines read.
        screen.findViewById(R.id.parse_login_button).performClick();
        LocalServer.waitFor(20, screen::isFinishing);
        String followerId = ParseUser.getCurrentUser().getObjectId();
        // Hands the login result back to the share screen; the test then waits for it to hold the
        // follower's id and for the follower to appear in the role.
        shadowOf(share).receiveResult(login, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        LocalServer.waitFor(20, () -> followerId.equals(share.userId) && members(roleId).contains(followerId));
        // After the flow, the owner is the current user again.
        assertEquals(id(owner), ParseUser.getCurrentUser().getObjectId());
    }

    private static Intent channelIntent(ParseUser user, int roleCount) {
        // Uses the user's email as the channel name, a fixed media id m1 and the given role count.
        return new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra("channelName", user.getEmail()).putExtra("currentUser", id(user))
                .putExtra("DetailActivity:mediaId", "m1").putExtra("DetailActivity:roleCtr", roleCount);
    }

    @Test
    public void newChannelIsSavedRequestedAndMailed() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("maker"));
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, channelIntent(user, 0)).setup().get();
        // With a role count of 0, the screen reports that the user has no roles.
        assertEquals(channel.getString(R.string.no_user_roles), ShadowToast.getTextOfLatestToast());
        // The OK click comes only after the worker's role handler exists.
        LocalServer.waitFor(10, () -> channel.channelWorker.roleHandler != null);
        clickOk();
        LocalServer.waitFor(30, channel::isFinishing);
        // The result intent carries the new role's id and full name, and the id of the
        // ChannelRequest created for it.
        Intent result = shadowOf(channel).getResultIntent();
        String roleId = result.getStringExtra("ShareActivity:roleId");
        assertEquals(LocalServer.call("GET", "/roles/" + roleId, null).path("name").getTextValue(),
                result.getStringExtra("ShareActivity:roleNameFull"));
        assertTrue(roleUsers(roleId).contains(id(user)));
        String requestId = result.getStringExtra("ShareActivity:channelId");
        JsonNode request = LocalServer.call("GET", "/classes/ChannelRequest/" + requestId, null);
        assertEquals(roleId, request.path("requestedRole").path("objectId").getTextValue());
        JsonNode mail = lastMail();
        assertEquals(user.getEmail(), mail.path("to").getTextValue());
        // The mail goes to the user's email, and its text includes the request id.
        assertTrue(mail.path("text").getTextValue().contains(requestId));
    }

    @Test
    public void channelOfOneRoleMailsItsRequest() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("single"));
        String roleId = role(roleName("one"), id(user), id(user));
        // Creates a request pointing at an existing one-member role, with no requesters.
        String requestId = LocalServer.call("POST", "/classes/ChannelRequest", "{\"requestedRole\":"
                + LocalServer.pointer("_Role", roleId) + ",\"requestedBy\":[]}").path("objectId").getTextValue();
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class,
                channelIntent(user, 1).putExtra("ShareActivity:roleId", roleId)).create();
        LocalServer.waitFor(10, () -> controller.get().channelWorker.requestHandler != null);
        controller.start();
        ChannelActivity channel = controller.get();
        // Done when the screen finishes and the newest mail mentions the existing request id,
        // which also becomes channelId.
        LocalServer.waitFor(30, () -> channel.isFinishing() && mailed(requestId));
        assertEquals(requestId, channel.channelId);
    }

    @Test
    public void channelScreenHasUpAndAnIdOfHashPrefixAndNameBeforeTheAt() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("ids"));
        Intent intent = channelIntent(user, 5).putExtra("channelName", "bob.smith@example.com");
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).create().get();
        assertNotNull(channel.toolbar);
        assertTrue((channel.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Expected id: the first four characters of the decimal hashCode, an underscore, then the
        // part before the @ with dots turned into underscores, so bob.smith becomes bob_smith. A
        // negative hashCode keeps its minus sign in the prefix.
        String prefix = String.valueOf("bob.smith@example.com".hashCode()).substring(0, 4);
        assertEquals((prefix + "_bob_smith").replace(".", "_"), channel.channelId);
    }

    private static String request(String roleId, String owner, String requester, String requesterName) throws Exception {
        // Creates a ChannelRequest owned by owner, with a single requester entry holding an id and
        // a username, readable and writable by everyone.
        return LocalServer.call("POST", "/classes/ChannelRequest", "{\"requestedRole\":" + LocalServer.pointer("_Role", roleId)
                + ",\"ownedBy\":" + LocalServer.pointer("_User", owner) + ",\"requestedBy\":[{\"objectId\":\"" + requester
                + "\",\"username\":\"" + requesterName + "\"}],\"ACL\":{\"*\":{\"read\":true,\"write\":true}}}")
                .path("objectId").getTextValue();
    }

    private static ChannelReqActivity answer(String requestId, int button) throws Exception {
        // Fetches the request in a where-query with requestedRole included, and passes the whole
        // response JSON as the activity's extra.
        JsonNode requests = LocalServer.call("GET", "/classes/ChannelRequest?include=requestedRole&where="
                + URLEncoder.encode("{\"objectId\":\"" + requestId + "\"}", "UTF-8"), null);
        ChannelReqActivity activity = Robolectric.buildActivity(ChannelReqActivity.class,
                new Intent().putExtra(ChannelReqActivity.CHANNEL_REQ_ACTION, requests.toString())).setup().get();
        // Clicks only after the private requestWorker's errorHandler is set, read through
        // reflection, then waits for the screen to finish.
        LocalServer.waitFor(10, () -> ((ChannelReqWorkerThread) ReflectionHelpers.getField(activity, "requestWorker")).errorHandler != null);
        activity.findViewById(button).performClick();
        LocalServer.waitFor(20, activity::isFinishing);
        return activity;
    }

    @Test
    public void followRequestIsAcceptedOrDeclined() throws Exception {
        String askerName = LocalServer.newUser("asker");
        String asker = userId(askerName);
        ParseUser owner = LocalServer.signIn(LocalServer.newUser("answerer"));
        String roleId = role(roleName("fans"), id(owner), id(owner));

        String accepted = request(roleId, id(owner), asker, askerName);
        answer(accepted, R.id.ok);
        // Accepting adds the asker to the role; both the accepted and the declined answer leave
        // requestedBy empty.
        assertTrue(roleUsers(roleId).contains(asker));
        assertEquals(0, LocalServer.call("GET", "/classes/ChannelRequest/" + accepted, null).path("requestedBy").size());

        String other = userId(LocalServer.newUser("declined"));
        String declined = request(roleId, id(owner), other, "declined");
        answer(declined, R.id.cancel);
        assertFalse(roleUsers(roleId).contains(other));
        assertEquals(0, LocalServer.call("GET", "/classes/ChannelRequest/" + declined, null).path("requestedBy").size());

        // Without the request extra, the screen finishes straight away.
        ChannelReqActivity withoutRequest = Robolectric.buildActivity(ChannelReqActivity.class,
                new Intent().putExtra("other", "x")).setup().get();
        assertTrue(withoutRequest.isFinishing());
    }

    @Test
    public void homeOffersTheFollowRequestsOfTheUsersChannels() throws Exception {
        String askerName = LocalServer.newUser("asking");
        ParseUser owner = LocalServer.signIn(LocalServer.newUser("homeowner"));
        String roleId = role(roleName("home"), id(owner), id(owner));
        request(roleId, id(owner), userId(askerName), askerName);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServer.waitFor(20, () -> ShadowDialog.getLatestDialog() != null && home.roleCount == 1);
        clickOk();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelReqActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds a results array like the one answer passes, with the requester's
        // username inside.
        JsonNode request = new ObjectMapper().readTree(next.getStringExtra(ChannelReqActivity.CHANNEL_REQ_ACTION));
        assertEquals(askerName, request.path("results").get(0).path("requestedBy").get(0).path("username").getTextValue());
    }

    @Test
    public void channelsPageGetsTheSessionAndClosesItsLoadingDialog() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("web"));
        ChannelWebActivity web = Robolectric.buildActivity(ChannelWebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.activity_main_webview);
        assertEquals("https://" + web.getString(R.string.heroku_admin_url) + "/!#channels", shadowOf(view).getLastLoadedUrl());
        ParseSessionSyncJsInterface session = (ParseSessionSyncJsInterface) shadowOf(view).getJavascriptInterface("ParseSession");
        // The page's ParseSession JavaScript interface returns the signed-in user's session token.
        assertEquals(user.getSessionToken(), session.getSessionToken());
        assertTrue(web.loadingDialog.isShowing());
        // The loading dialog stays up until the web client reports that the page finished.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        assertFalse(web.loadingDialog.isShowing());
    }

    @Test
    public void parseRolesAndMembersAreKeptByName() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("rules"));
        // The activity is built with new rather than through Robolectric, and its channelLoader is
        // set by hand before parsing.
        ShareActivity share = new ShareActivity();
        share.channelLoader = new ShareThread(share, new ShareSubmitAction(share));
        ObjectMapper mapper = new ObjectMapper();
        assertEquals(2, share.parseRoles(mapper.readTree("{\"results\":[{\"name\":\"a\",\"objectId\":\"1\"},"
                + "{\"name\":\"b\",\"objectId\":\"2\"}]}")));
        // parseRoles returns the role count and keeps each role's objectId under its name.
        assertEquals("2", share.roleIds.get("b"));
        assertTrue(share.containsCurrentUser(mapper.readTree("{\"results\":[{\"objectId\":\"x\"},{\"objectId\":\""
                + id(user).toUpperCase() + "\"}]}"), "a"));
        assertFalse(share.containsCurrentUser(mapper.readTree("{\"results\":[{\"objectId\":\"x\"}]}"), "b"));
        assertEquals(2, share.roleUsers.get("a").size());
        assertNotNull(share.roleUsers.get("b"));
    }
}
