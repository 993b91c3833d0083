package com.evrolor.speech;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.parse.ParseUser;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void gridShowsTheSignedInUsersItems() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("home"));
        for (String msg : new String[]{"first message", "second message"}) {
            JsonNode pic = LocalServer.file("pic.jpg", "image/jpeg", new byte[]{1, 2, 3});
            LocalServer.call("POST", "/classes/MediaItem", "{\"msg\":\"" + msg + "\",\"media1\":" + LocalServer.fileField(pic)
                    + ",\"createdBy\":" + LocalServer.pointer("_User", user.getObjectId())
                    + ",\"ACL\":{\"" + user.getObjectId() + "\":{\"read\":true,\"write\":true}}}");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LocalServer.waitFor(20, () -> home.gridView.getAdapter().getCount() == 2);
        assertEquals("second message", HomeActivity.getMessageText(0));
        assertEquals("first message", HomeActivity.getMessageText(1));
    }
}
