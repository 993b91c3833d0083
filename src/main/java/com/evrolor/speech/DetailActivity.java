package com.evrolor.speech;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows one media item: its picture and message, plays its voice and video, and shares it.
 */
public class DetailActivity extends Activity implements OrientationListener {
    static String TAG = "DetailActivity";
    static Activity currentActivity;
    /**
     * Whether the picture is wider than tall; LandscapeCheckTask sets it.
     */
    static boolean landscape;
    Context context;
    MediaPlayer mediaPlayer;
    String imageUrl;
    String thumbUrl;
    String voiceUrl;
    String messageText;
    String mediaId;
    int roleCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        currentActivity = this;
        context = this;
        imageUrl = getIntent().getStringExtra("DetailActivity:image");
        messageText = getIntent().getStringExtra("DetailActivity:message");
        voiceUrl = getIntent().getStringExtra("DetailActivity:voice");
        String videoUrl = getIntent().getStringExtra("DetailActivity:video");
        mediaId = getIntent().getStringExtra("DetailActivity:mediaId");
        roleCounter = getIntent().getIntExtra("DetailActivity:roleCtr", 0);

        ((TextView) findViewById(R.id.msgView)).setText(messageText);
        findViewById(R.id.fabDtl).setOnClickListener(new ShareClickListener(this));
        if (imageUrl != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    showPicture();
                }
            }).start();
        }
        if (voiceUrl != null) {
            new VoiceDownloadTask(this).execute(new String[]{voiceUrl});
        }
        if (videoUrl != null) {
            new MediaDownloadTask(this).execute(videoUrl);
        }
    }

    /**
     * Saves the picture in the media cache, shows it from there and checks it for landscape. A
     * failed download shows nothing.
     */
    private void showPicture() {
        final File file = new MediaFileCache(this).fileForUrl(imageUrl);
        try (InputStream in = new URL(imageUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            StreamUtils.copyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Picasso.with(context).load(file).into((ImageView) findViewById(R.id.image));
            }
        });
        new OrientationNotifier(this, new LandscapeCheckTask(this, new BitmapFactory.Options(), Uri.fromFile(file)), this).run();
    }

    @Override
    public void onLandscape(final Boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
