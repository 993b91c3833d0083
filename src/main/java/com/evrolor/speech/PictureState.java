/*
 * Keeps picture state in static fields shared across the process: bitmaps, file paths, display
 * size and byte count. The getters and setters neither copy nor check. readOrientation asks the
 * media provider for one image's orientation column.
 */
package com.evrolor.speech;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public final class PictureState {

    private static String tag = "Picture";
    /**
     * The fields are public, so code can also write them without the setters.
     */
    public static int displayHeight;
    public static int displayWidth;
    public static int pictureByteCount;
    public static String picturePath, thumbnailPath;
    public static Bitmap thumbnail, picture;

    public static Bitmap getPicture() {
        return picture;
    }

    public static void setPicture(final Bitmap picture) {
        PictureState.picture = picture;
    }

    public static Bitmap getThumbnail() {
        return thumbnail;
    }

    public static void setThumbnail(final Bitmap thumbnail) {
        PictureState.thumbnail = thumbnail;
    }

    public static void setDisplayHeight(final int displayHeight) {
        PictureState.displayHeight = displayHeight;
    }

    public static void setDisplayWidth(final int displayWidth) {
        PictureState.displayWidth = displayWidth;
    }

    public static void setPictureByteCount(final int pictureByteCount) {
        PictureState.pictureByteCount = pictureByteCount;
    }

    public static String getPicturePath() {
        return PictureState.picturePath;
    }

    public static void setPicturePath(final String picturePath) {
        PictureState.picturePath = picturePath;
    }

    public static String getThumbnailPath() {
        return thumbnailPath;
    }

    public static void setThumbnailPath(final String thumbnailPath) {
        PictureState.thumbnailPath = thumbnailPath;
    }

    /**
     * Returns the orientation of the single row the uri matches, or -1 when the query returns null
     * or other than exactly one row; for example, a uri matching two rows gives -1.
     */
    public static int readOrientation(final Context context, final Uri uri) {
        final String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        final ContentResolver cr = context.getContentResolver();
        // Only the orientation column is projected, so it sits at column index 0.
        final Cursor cursor = cr.query(uri, projection, null, null, null);
        int orientation = -1;
        if (cursor == null) return orientation;

        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            orientation = cursor.getInt(0);
        }
        else {
            orientation = -1;
        }
        // The cursor is closed before returning on both row-count paths.
        cursor.close();

        return orientation;
    }
}
