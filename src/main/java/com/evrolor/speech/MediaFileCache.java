/*
 * Maps a URL to a file inside a cache folder, so a download and its later playback share one path.
 */
package com.evrolor.speech;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class MediaFileCache {
    private File cacheDir;

    /**
     * Uses the app's external cache dir, or else a LazyList folder in external storage, creating
     * it if missing; the no-argument form uses Movies and creates nothing.
     */
    public MediaFileCache(Context context){
        this.cacheDir = context.getExternalCacheDir();
        if (this.cacheDir == null) {
            this.cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
        }
        if(!this.cacheDir.exists())
            this.cacheDir.mkdirs();
    }

    public MediaFileCache() {
        this.cacheDir = new File(Environment.getExternalStorageDirectory() + "/Movies");
    }

    public final File fileForUrl(String url) {
        String filename = url;
        int lastSlash=url.lastIndexOf("/");
        if(lastSlash>=0)
            filename=url.substring(lastSlash+1);
        // For mp4 names only the text after the last '-' is kept, so clip-12.mp4 becomes 12.mp4;
        // URLs sharing that ending map to one file.
        if(filename.endsWith("mp4")) {
            filename=filename.substring(filename.lastIndexOf("-" ) + 1);
        }
        return new File(this.cacheDir, filename);
    }
}
