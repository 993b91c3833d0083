/*
 * Robolectric tests of HttpRequestTask and StreamUtils against the local Parse server. Each task
 * reports to a handler on the main looper, which copies every message with a nonzero what into a
 * shared list. finish waits until the TrustingConnectionManager singleton no longer holds the task
 * as pending or running, then idles once more so the task's messages arrive. The tests check that
 * Parse headers go only to the Parse host, that an image arrives as one bitmap message, that a
 * missing object is an error, that an upload takes its type from the last extension, and that a
 * stream failing midway throws.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkLayerTest {
    /**
     * Shared by the whole test instance, so a test clears it before checking a second phase.
     */
    private final List<Message> messages = new ArrayList<Message>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is copied with Message.obtain because the looper recycles the original
            // after handleMessage returns; messages with what 0 are not collected.
            if (msg.what != 0) messages.add(Message.obtain(msg));
        }
    };

    /** Waits until the task has ended and its messages are in. */
    private List<Message> finish(HttpRequestTask task) throws Exception {
        TrustingConnectionManager pool = TrustingConnectionManager.getInstance();
        // pendingTasks and runningTasks are read directly to tell when the task has ended.
        LocalServer.waitFor(30, () -> !pool.pendingTasks.contains(task) && !pool.runningTasks.contains(task));
        // One extra looper round delivers any messages the task posted just before it left the
        // pool.
        LocalServer.waitFor(1, () -> true);
        return messages;
    }

    @Test
    public void parseHeadersGoOnlyToTheParseHost() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("headers"));
        String other = "https://" + App.parseHost.replace("localhost", "127.0.0.1") + "/parse/users/";
        HttpRequestTask get = new HttpRequestTask(handler);
        get.enqueue(HttpRequestTask.GET, other + "me", null);
        HttpRequestTask put = new HttpRequestTask(handler);
        put.put(other + user.getObjectId(), "{}");
        finish(get);
        finish(put);
        // Without the Parse headers the server refuses both requests: each one yields what 3 with
        // an exception message starting "httprc 403".
        assertEquals(2, messages.size());
        for (Message message : messages) {
            assertEquals(3, message.what);
            assertTrue(((Exception) message.obj).getMessage().startsWith("httprc 403"));
        }

        messages.clear();
        HttpRequestTask own = new HttpRequestTask(handler);
        own.enqueue(HttpRequestTask.GET, App.usersUrl + "/me", null);
        // With the real Parse host, the GET of users/me succeeds and yields what 2 with the raw
        // response bytes, which name the signed-in user.
        assertEquals(2, finish(own).get(0).what);
        assertTrue(new String((byte[]) messages.get(0).obj).contains(user.getObjectId()));
    }

    @Test
    public void imageIsHandedOnAloneAndNotFoundIsAnError() throws Exception {
        LocalServer.signIn(LocalServer.newUser("image"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String url = LocalServer.file("small.jpg", "image/jpeg", jpeg.toByteArray()).path("url").getTextValue();
        HttpRequestTask image = new HttpRequestTask(handler);
        image.enqueue(HttpRequestTask.IMG, url, null);
        // An image request yields a single message: what 2, carrying the decoded Bitmap that is 40
        // pixels wide.
        assertEquals(1, finish(image).size());
        assertEquals(2, messages.get(0).what);
        assertEquals(40, ((Bitmap) messages.get(0).obj).getWidth());

        messages.clear();
        HttpRequestTask missing = new HttpRequestTask(handler);
        missing.enqueue(HttpRequestTask.GET, App.mediaItemUrl + "/none", null);
        assertEquals(1, finish(missing).size());
        // Fetching an object that does not exist yields one error message with what 3.
        assertEquals(3, messages.get(0).what);
    }

    @Test
    public void uploadTypeComesFromTheLastExtension() throws Exception {
        LocalServer.signIn(LocalServer.newUser("upload"));
        // The name has two dots; only flac, the last extension, decides the type.
        File file = new File(File.createTempFile("clip", "").getParentFile(), "clip.take2.flac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        HttpRequestTask upload = new HttpRequestTask(handler);
        upload.upload(file);
        // upload sets contentType at once, before the task has run.
        assertEquals("audio/*", upload.contentType);
        assertEquals(2, finish(upload).get(0).what);
    }

    @Test
    public void aCopyThatFailsMidwayIsThrown() {
        InputStream dropping = new InputStream() {
            // The stream serves 2000 bytes and then throws on every read, so the failure comes
            // after data has been copied.
            private int left = 2000;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) throw new IOException("connection reset");
                return 'x';
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // copyStream lets the IOException escape, so a partial copy is never reported as a
        // success.
        assertThrows(IOException.class, () -> StreamUtils.copyStream(dropping, out));
    }
}
