/*
 * Robolectric tests for the detail screen and MediaFileCache. The first test stores a red JPEG and
 * a four-byte voice file on the local server and registers the cached voice path with the media
 * player shadow. It then starts DetailActivity with the picture, message, voice, id and role
 * extras, waits for picture, playback and orientation, and checks that the share button passes the
 * id and role count on to ShareActivity. The second test shows that without a voice URL the share
 * button only shows a toast, and the third fixes how cache file names are derived from URLs.
 */
package com.evrolor.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    @Test
    public void showsPicturePlaysVoiceAndShares() throws Exception {
        ParseUser user = LocalServer.signIn(LocalServer.newUser("detail"));
        // The 320 by 200 picture is wider than it is high, and the wait below expects the screen
        // to end up in landscape.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonNode pic = LocalServer.file("detail.jpg", "image/jpeg", jpeg.toByteArray());
        JsonNode voice = LocalServer.file("detail.flac", "audio/flac", new byte[]{1, 2, 3, 4});
        String voiceUrl = voice.path("url").getTextValue();
        // The player plays the cached copy, so the shadow must know that path; MediaInfo(1000, 0)
        // gives a one-second clip with no preparation delay, which lets isPlaying become true.
        File cached = new MediaFileCache(RuntimeEnvironment.getApplication()).fileForUrl(voiceUrl);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("DetailActivity:image", pic.path("url").getTextValue())
                .putExtra("DetailActivity:message", "hello there")
                .putExtra("DetailActivity:voice", voiceUrl)
                .putExtra("DetailActivity:mediaId", "item1")
                .putExtra("DetailActivity:roleCtr", 2);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("hello there", ((TextView) detail.findViewById(R.id.msgView)).getText().toString());
        // The looper is driven until the picture is shown, the voice is playing and landscape is
        // requested, all three at once.
        LocalServer.waitFor(20, () -> detail.mediaPlayer != null && detail.mediaPlayer.isPlaying()
                && ((ImageView) detail.findViewById(R.id.image)).getDrawable() != null
                && detail.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Four bytes match the uploaded voice data, showing the file was downloaded into the
        // cache.
        assertEquals(4, cached.length());

        detail.findViewById(R.id.fabDtl).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("item1", share.getStringExtra("DetailActivity:mediaId"));
        assertEquals(2, share.getIntExtra("DetailActivity:roleCtr", 0));
    }

    @Test
    public void withoutVoiceShareOnlyTellsTheUser() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("DetailActivity:message", "m")).setup().get();
        detail.findViewById(R.id.fabDtl).performClick();
        // With no voice extra, clicking share starts nothing, and the latest toast carries the
        // no_user_email text.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.no_user_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheFileNamesComeFromTheUrl() {
        MediaFileCache cache = new MediaFileCache();
        // Here the mp4 URL keeps only the part after the last hyphen, the flac URL keeps its whole
        // last path segment, and a string with no slash is used as it is.
        assertEquals("clip.mp4", cache.fileForUrl("https://h/files/app/a-b-clip.mp4").getName());
        assertEquals("a-b-voice.flac", cache.fileForUrl("https://h/files/app/a-b-voice.flac").getName());
        assertEquals("plain", cache.fileForUrl("plain").getName());
    }
}
