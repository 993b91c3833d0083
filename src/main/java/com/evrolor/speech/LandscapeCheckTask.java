package com.evrolor.speech;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets DetailActivity.landscape to whether the image at uri is wider than tall.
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
        try (InputStream in = this.activity.getContentResolver().
                    openInputStream(this.uri)) {
            BitmapFactory.decodeStream(in, null, options);
            DetailActivity.landscape = (options.outWidth > options.outHeight);
        } catch (IOException e) {
            e.printStackTrace();
            // an image that can't be opened is not landscape
            DetailActivity.landscape = false;
        }
    }
}
