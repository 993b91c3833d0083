/*
 * Downloads a media file on a background thread into a MediaFileCache path, then plays it on the
 * main thread with a fresh MediaPlayer held by the DetailActivity. doInBackground hands the URLs
 * to downloadFile, and its path or null reaches the String overload through the untyped
 * onPostExecute.
 */
package com.evrolor.speech;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class VoiceDownloadTask extends AsyncTask {
    private MediaFileCache cache;
    final DetailActivity activity;

    VoiceDownloadTask(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        // The arguments array must itself be a String[] for this cast to succeed; only its first
        // element is used.
        return downloadFile((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        onPostExecute((String) obj);
    }

    /**
     * Each call builds a new cache from DetailActivity.currentActivity; a URL downloaded before
     * has its file overwritten.
     */
    private String downloadFile(final String... urls) {
        cache = new MediaFileCache(DetailActivity.currentActivity);
        final File f = cache.fileForUrl(urls[0]);
        String path = null;
        try {
            URL url = new URL(urls[0]);
            HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
            // Connecting and each read may wait up to 30 seconds before failing with an
            // IOException, which leaves path null.
            ucon.setConnectTimeout(30000);
            ucon.setReadTimeout(30000);
            ucon.setInstanceFollowRedirects(true);
            // If copying throws, both streams are closed, and the file may be partly written or
            // absent.
            try (InputStream is = ucon.getInputStream();
                 OutputStream os = new FileOutputStream(f)) {
                StreamUtils.copyStream(is, os);
            }
            path = f.getAbsolutePath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // the local path is returned only after a whole download, else null
            return path;
        }
    }
    /**
     * A failed download gives a null path and plays nothing. The activity's earlier player is
     * released.
     */
    protected final void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        activity.mediaPlayer = new MediaPlayer();
        try {
            // An mp4 result is also stored as the activity's imageUrl, before playback is tried.
            if(result.endsWith("mp4")){
                activity.imageUrl=result;
            }
            Log.d(DetailActivity.TAG, "player on " + result);
            activity.mediaPlayer.setDataSource(result);
            // prepare runs synchronously on the main thread. If any step throws, the error is
            // printed and the new player stays assigned to the activity.
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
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
