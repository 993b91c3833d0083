/*
 * Downloads the media at a url to a cache file on a background thread. On the main thread it then
 * plays the file in a fresh MediaPlayer held by DetailActivity and shows the activity's message
 * text. doInBackground yields the saved file's path or null, and onPostExecute does nothing with
 * null. Only the first url argument is used.
 */
package com.evrolor.speech;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class MediaDownloadTask extends AsyncTask<String, Void, String> {
    final DetailActivity activity;
    private MediaFileCache cache;

    MediaDownloadTask(final DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String doInBackground(final String... params) {
        return downloadFile(params);
    }

    private String downloadFile(final String... params) {
        // Urls ending in mp4 go to a cache made without a context, and others to one built from
        // the activity's context; for example, clip.mp4 takes the first branch and clip.m4a the
        // second.
        if (params[0].endsWith("mp4")) {
            this.cache = new MediaFileCache();
        }
        else {
            this.cache = new MediaFileCache(this.activity.context);
        }
        final File dwnld_file = this.cache.fileForUrl(params[0]);
        Log.d(DetailActivity.TAG, "downld fil " + dwnld_file.getPath());
        String path = null;

        try {
            final URL parsedUrl = new URL(params[0]);
            final HttpURLConnection urlConnection = (HttpURLConnection) parsedUrl.openConnection();
            // Connect and read timeouts are 30000 ms each; a stalled transfer throws IOException,
            // which leaves path null.
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            // Redirects are followed, so the stream read is the final target's body.
            urlConnection.setInstanceFollowRedirects(true);

            try (final InputStream is = urlConnection.getInputStream();
                 final OutputStream os = new FileOutputStream(dwnld_file)) {
                // An exception during the copy closes both streams but can leave a partial file on
                // disk.
                StreamUtils.copyStream(is, os);
            }
            path = dwnld_file.getAbsolutePath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The path only of a whole download; a failed or partial one hands back null. Returning
            // from finally also discards any exception thrown in the try.
            return path;
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        if (result == null) {
            return;
        }

        // A new MediaPlayer replaces the activity's player, released, on every completed download.
        if (this.activity.mediaPlayer != null) {
            this.activity.mediaPlayer.release();
        }
        this.activity.mediaPlayer = new MediaPlayer();
        try {
            if (result.endsWith("mp4")) {
                // An mp4 result is also kept as thumbUrl, as a local file path.
                this.activity.thumbUrl = result;
            }
            Log.d(DetailActivity.TAG, "player on " + result);
            this.activity.mediaPlayer.setDataSource(result);
            // prepare is synchronous and runs here on the main thread before start.
            this.activity.mediaPlayer.prepare();
            this.activity.mediaPlayer.start();
            // The message is set only after playback starts; any exception above skips it.
            TextView txt_msg = (TextView) this.activity.findViewById(R.id.msgView);
            txt_msg.setText(this.activity.messageText);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
