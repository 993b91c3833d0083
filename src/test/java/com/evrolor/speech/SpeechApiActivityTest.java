/*
 * Drives Speech_API_Activity end to end against LocalServer under Robolectric. A picture arrives
 * through the chooser or a share intent and is uploaded as a MediaItem. Then a spoken comment,
 * made with espeak-ng and sox, is fed to the shadow AudioRecord, recognized, stored as FLAC and
 * saved back on the item. Each test first signs in a fresh user and grants audio and storage
 * permissions, and the AudioRecord source is cleared afterwards so samples never carry over to the
 * next test. The remaining tests call the activity's handlers, step counter and media slots
 * directly to check its error paths and request windows.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeechApiActivityTest {
    /**
     * The user signed in for the current test; assertions compare item owners and ACLs against its
     * object id.
     */
    private ParseUser user;

    @Before
    public void signIn() throws Exception {
        // A new user for every test keeps items from different tests apart.
        user = LocalServer.signIn(LocalServer.newUser("speech"));
        // Makes sure the public pictures directory exists before any activity starts.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    /** A JPEG picture on the device, as a chooser would hand it over. */
    private static Uri picture() throws IOException {
        // A 320x200 solid blue bitmap compressed at quality 90 gives a small, valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Speech made with espeak-ng, as 22050 Hz 16-bit mono samples. */
    private static byte[] speech(String words) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        File raw = File.createTempFile("speech", ".raw");
        // Asserting exit code 0 makes a missing espeak-ng or sox fail the test here rather than
        // later with empty audio.
        assertEquals(0, new ProcessBuilder("espeak-ng", "-v", "en-us", "-w", wav.getPath(), words).start().waitFor());
        // Converts to raw signed 16-bit mono at 22050 Hz, two bytes per sample, so one second of
        // speech is 44100 bytes.
        assertEquals(0, new ProcessBuilder("sox", wav.getPath(), "-r", "22050", "-b", "16", "-c", "1", "-e", "signed",
                "-t", "raw", raw.getPath()).start().waitFor());
        return Files.readAllBytes(raw.toPath());
    }

    /** Feeds the samples to AudioRecord once, then nothing. */
    private static ByteBuffer feed(byte[] samples) {
        ByteBuffer source = ByteBuffer.wrap(samples);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                // Each read copies at most size bytes and returns 0 once the samples run out, so
                // the recorder then sees silence rather than a repeat.
                int count = Math.min(size, source.remaining());
                for (int i = 0; i < count; i++) {
                    // Writes at absolute index i, so the target buffer's position is left alone,
                    // while the relative get advances the source.
                    buffer.put(i, source.get());
                }
                return count;
            }
        });
        return source;
    }

    private static Speech_API_Activity pickPicture(Intent intent) throws Exception {
        Speech_API_Activity activity = Robolectric.buildActivity(Speech_API_Activity.class, intent).setup().get();
        // With SELECT=PIC, setup must have started a chooser; the test checks its action and
        // answers it with a picture.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));
        return activity;
    }

    /** Records the words with the comment panel and stops, as the user does. */
    private static void record(Speech_API_Activity activity, String words) throws Exception {
        // Opens the comment panel first so that the speech button is the one the next click
        // reaches.
        activity.findViewById(R.id.btn_comment).performClick();
        // The source is installed before recording starts so the recorder's very first read gets
        // these samples.
        ByteBuffer source = feed(speech(words));
        activity.findViewById(R.id.speechIntentID).performClick();
        // Waits until every fed byte has been read; the returned buffer is the shared source, so
        // its remaining count tracks the recorder's progress.
        LocalServer.waitFor(30, () -> !source.hasRemaining());
        // Gives the recorder a short moment after its last read before the second click stops it.
        Thread.sleep(300);
        activity.findViewById(R.id.speechIntentID).performClick();
    }

    private static JsonNode item(String objectId) throws IOException {
        // Reads the item straight from the server, so the assertions see what was stored rather
        // than the activity's copy.
        return LocalServer.call("GET", "/classes/MediaItem/" + objectId, null);
    }

    @Test
    public void pickedPictureIsUploadedAndItsItemPosted() throws Exception {
        Speech_API_Activity activity = pickPicture(new Intent().putExtra("SELECT", "PIC"));
        // mediaId is filled in once the upload has finished, so the test polls for up to 30 s.
        LocalServer.waitFor(30, () -> activity.mediaId != null && !activity.mediaId.isEmpty());
        JsonNode item = item(activity.mediaId);
        // Thumbnail and full picture go into different file fields, told apart by their name tags.
        assertTrue(item.path("media4").path("name").getTextValue().contains("_thm"));
        assertTrue(item.path("media1").path("name").getTextValue().contains("_me"));
        assertEquals(user.getObjectId(), item.path("createdBy").path("objectId").getTextValue());
    }

    @Test
    public void cancelledChooserOrAPickThatIsNoPictureFinishesCancelled() throws Exception {
        Speech_API_Activity activity = Robolectric.buildActivity(Speech_API_Activity.class,
                new Intent().putExtra("SELECT", "PIC")).setup().get();
        // A cancelled chooser comes back with no data intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A text file returned as if it were a picture must also end in RESULT_CANCELED.
        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        Speech_API_Activity picked = Robolectric.buildActivity(Speech_API_Activity.class,
                new Intent().putExtra("SELECT", "PIC")).setup().get();
        shadowOf(picked).receiveResult(shadowOf(picked).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(notes)));
        assertTrue(picked.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picked).getResultCode());
    }

    @Test
    public void missingPermissionsAreAskedForInOneRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Speech_API_Activity activity = started();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // All three denied permissions must go out together in one request with code 11.
        assertEquals(11, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
    }

    @Test
    public void spokenCommentIsRecognizedUploadedAndReturned() throws Exception {
        Speech_API_Activity activity = pickPicture(new Intent().putExtra("SELECT", "PIC"));
        LocalServer.waitFor(30, () -> activity.mediaId != null && !activity.mediaId.isEmpty());
        // Made again here so its byte count can be compared with the decoded recording.
        byte[] samples = speech("three");
        record(activity, "three");

        File flac = File.createTempFile("decoded", ".raw");
        // Takes the first .flac in the activity's files directory; this test records only one.
        File recorded = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".flac"))[0];
        // sox reads the sample format from the FLAC header, and equal lengths mean every fed
        // sample was kept: for example, 11025 samples give 22050 bytes both ways.
        assertEquals(0, new ProcessBuilder("sox", recorded.getPath(), "-t", "raw", flac.getPath()).start().waitFor());
        assertEquals(samples.length, flac.length());

        // Recognition and the uploads run in the background, so the test waits up to 60 s for the
        // activity to finish.
        LocalServer.waitFor(60, activity::isFinishing);
        assertTrue(((TextView) activity.findViewById(R.id.comment)).getText().toString().contains("three"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra is a JSON string carrying the item's objectId and the recognized
        // message.
        JsonNode result = new ObjectMapper().readTree(shadowOf(activity).getResultIntent().getStringExtra(HomeActivity.EXTRA_MEDIA_MSG));
        assertEquals(activity.mediaId, result.path("objectId").getTextValue());
        assertTrue(result.path("msg").getTextValue().contains("three"));
        JsonNode item = item(activity.mediaId);
        assertTrue(item.path("msg").getTextValue().contains("three"));
        // The saved item must hold the FLAC recording in media2 and an mp4 in media3.
        assertTrue(item.path("media2").path("name").getTextValue().endsWith(".flac"));
        assertTrue(item.path("media3").path("name").getTextValue().endsWith(".mp4"));
    }

    @Test
    public void sharedInPictureIsUploadedAndCredentialsLoaded() throws Exception {
        // Clearing the credentials first means the wait below only ends once the activity has
        // loaded them again.
        App.setGoogleCredentials(null);
        // An ACTION_SEND share whose EXTRA_STREAM points at the picture, as another app would send
        // it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, picture());
        Speech_API_Activity activity = Robolectric.buildActivity(Speech_API_Activity.class, send).setup().get();
        LocalServer.waitFor(30, () -> activity.mediaId != null && !activity.mediaId.isEmpty()
                && App.getGoogleCredentials() != null);
        assertFalse(item(activity.mediaId).path("media1").isMissingNode());
    }

    @Test
    public void audioReviewSavesACommentForAnExistingItem() throws Exception {
        // Creates an existing item directly on the server with the message "waiting", readable and
        // writable only by the test user, so the review has something to update.
        JsonNode pic = LocalServer.file("review.jpg", "image/jpeg", Files.readAllBytes(new File(picture().getPath()).toPath()));
        String id = LocalServer.call("POST", "/classes/MediaItem", "{\"msg\":\"waiting\",\"media1\":" + LocalServer.fileField(pic)
                + ",\"ACL\":{\"" + user.getObjectId() + "\":{\"read\":true,\"write\":true}}}").path("objectId").getTextValue();
        // AUDIOREV, the image URL and the item id are the extras a review opens with.
        Intent review = new Intent().putExtra("AUDIOREV", "true").putExtra("DetailActivity:image", pic.path("url").getTextValue())
                .putExtra("DetailActivity:mediaId", id);
        Speech_API_Activity activity = Robolectric.buildActivity(Speech_API_Activity.class, review).setup().get();
        record(activity, "three");
        LocalServer.waitFor(60, activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(item(id).path("msg").getTextValue().contains("three"));
    }

    @Test
    public void withoutUserItFinishesCancelled() {
        ParseUser.logOut();
        Speech_API_Activity activity = Robolectric.buildActivity(Speech_API_Activity.class, new Intent()).setup().get();
        // Runs the tasks posted to the main looper, so the finish and the toast triggered by the
        // missing user have taken effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.profile_title_logged_out), ShadowToast.getTextOfLatestToast());
    }

    private static Speech_API_Activity started() {
        return Robolectric.buildActivity(Speech_API_Activity.class, new Intent()).setup().get();
    }

    @Test
    public void nonJsonAnswerOfTheVideoServiceIsReported() throws Exception {
        Speech_API_Activity activity = started();
        // The worker thread creates its handler on its own thread, so it may still be null just
        // after setup.
        LocalServer.waitFor(10, () -> activity.workerThread.speechHandler != null);
        // Message 2 carries an HTML body instead of JSON; the expected result is the
        // heroku_api_down_err toast.
        activity.workerThread.speechHandler.sendMessage(Message.obtain(null, 2, "<html>down</html>".getBytes()));
        String expected = activity.getString(R.string.heroku_api_down_err);
        LocalServer.waitFor(10, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedOrNonJsonAudioUploadClearsTheResults() throws Exception {
        Speech_API_Activity activity = started();
        // Gives the list a slot 0 for the handler to clear.
        activity.mediaNodes.add(null);
        LocalServer.waitFor(10, () -> activity.workerThread.audioHandler != null);
        String expected = activity.getString(R.string.heroku_msg_mux);
        // Two failure kinds: message 3 carrying an IOException, and message 2 carrying bytes that
        // are not JSON. Each must show heroku_msg_mux and leave slot 0 null.
        for (Message failure : new Message[]{Message.obtain(null, 3, new IOException("down")),
                Message.obtain(null, 2, "<html>down</html>".getBytes())}) {
            // Clears the old toast so the wait below matches only the toast from this round.
            ShadowToast.reset();
            // Refills slot 0 so the null checked below must come from this round's failure.
            activity.mediaNodes.set(0, new ObjectMapper().createObjectNode());
            activity.workerThread.audioHandler.sendMessage(failure);
            LocalServer.waitFor(10, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, activity.mediaNodes.get(0));
        }
    }

    @Test
    public void recorderStopsWithoutARecognizer() throws Exception {
        // The recorder is built directly, with no recognizer attached, and marked as recording by
        // hand.
        FlacRecorder recorder = new FlacRecorder(File.createTempFile("none", ".flac").getPath(), new Handler(Looper.getMainLooper()));
        recorder.recording = true;
        recorder.stopRecording();
        assertFalse(recorder.recording);
    }

    @Test
    public void storeMediaNodeCountsTheFirstTwoSlots() {
        // Built with new rather than through Robolectric, because storeMediaNode only needs the
        // slot list; four null slots are added below.
        Speech_API_Activity activity = new Speech_API_Activity();
        for (int i = 0; i < 4; i++) activity.mediaNodes.add(null);
        JsonNode node = new ObjectMapper().createObjectNode();
        // The expected returns trace the calls: a null store gives 0, and each later non-null
        // store into slot 0 or 1 gives one more, so storing into slot 0 a second time gives 3, not
        // 2.
        assertEquals(0, Speech_API_Activity.storeMediaNode(activity, 0, null));
        assertEquals(1, Speech_API_Activity.storeMediaNode(activity, 1, node));
        assertEquals(2, Speech_API_Activity.storeMediaNode(activity, 0, node));
        assertEquals(3, Speech_API_Activity.storeMediaNode(activity, 0, node));
    }

    @Test
    public void videoAndSpeechRequestsGoOutOnlyInTheirWindows() {
        Speech_API_Activity activity = started();
        for (int step : new int[]{4, 6, 8}) {
            // At steps 4, 6 and 8 no video request may go out, so the counter must stay unchanged.
            activity.stepCounter.set(step);
            activity.sendVideoRequest();
            assertEquals(step, activity.stepCounter.get());
        }
        // With no media nodes, steps 14 and 44 leave the speech result unsent and the counter
        // unchanged.
        for (int step : new int[]{14, 44}) {
            activity.stepCounter.set(step);
            activity.sendSpeechResult();
            assertEquals(step, activity.stepCounter.get());
        }
        // With four media nodes at step 15, the counter must reach 47, which is 15 with the 32 bit
        // added.
        for (int i = 0; i < 4; i++) activity.mediaNodes.add(new ObjectMapper().createObjectNode());
        activity.stepCounter.set(15);
        activity.sendSpeechResult();
        assertEquals(47, activity.stepCounter.get());
    }

    @Test
    public void endOfSpeechAddsTheAudioStepOnlyAfterTheGivenSteps() {
        Speech_API_Activity activity = started();
        SpeechResultHandler handler = new SpeechResultHandler(activity);
        // Each pair is {before, after} for message 7. The pairs agree with setting the value-2
        // bit: 5 (101) becomes 7 (111), while 6 (110), which already has it, stays 6.
        int[][] steps = {{0, 2}, {1, 3}, {3, 3}, {4, 6}, {5, 7}, {6, 6}, {12, 14}, {13, 15}, {14, 14}};
        for (int[] step : steps) {
            activity.stepCounter.set(step[0]);
            handler.handleMessage(Message.obtain(null, 7));
            assertEquals(step[1], activity.stepCounter.get());
        }
    }
}
