package com.evrolor.speech;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * Sets DetailActivity.enabled to whether the image at uri is wider than tall.
 */
final class LandscapeCheckTask implements Runnable {
    final DetailActivity activity;
    final BitmapFactory.Options options;
    final Uri uri;

    LandscapeCheckTask(final DetailActivity activity, final BitmapFactory.Options options, final Uri uri) {
        this.activity = activity;
        this.options = options;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // Only the bounds are decoded, so no bitmap is allocated. A square image counts as not
        // landscape.
        this.options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(this.activity.getContentResolver().
                    openInputStream(this.uri), null, options);
            DetailActivity.enabled = (options.outWidth > options.outHeight);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
