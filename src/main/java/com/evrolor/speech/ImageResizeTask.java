/*
 * Builds the two images a picked photo needs and writes them to storage: a full picture scaled
 * toward 1080x610, rotated when asked and saved as a JPEG whose quality falls as the bitmap grows,
 * plus a smaller thumbnail saved at quality 95. Results go into the static PictureState, together
 * with the display size rounded down to even numbers, where other code reads them after the task
 * finishes. The URI is opened once per decode pass, because each pass consumes its stream. Any
 * IOException, including content with no image bounds, surfaces as an IllegalStateException.
 */
package com.evrolor.speech;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ImageResizeTask implements Runnable {
	
	final Speech_API_Activity activity;
	final Uri uri;
	final int rotation;
	final String fileName;
	
	ImageResizeTask(Speech_API_Activity act, Uri u, int r, String filename) {
		activity = act;
		uri = u;
		rotation = r;
		fileName = filename;
	};
	
	@Override
	public final void run() {
        Bitmap bitmap;
		try {
			BitmapFactory.Options photoW = new BitmapFactory.Options();
	        BitmapFactory.Options thumbW = new BitmapFactory.Options();
        
	        //Decode, scale and save the full image to the public pictures directory
	        photoW.inJustDecodeBounds = true;
	        InputStream is = activity.getContentResolver().openInputStream(uri);
        
	        // This pass fills only photoW.outWidth and outHeight without allocating pixels, so the
	        // sample size can be chosen before the real decode.
	        BitmapFactory.decodeStream(is, null, photoW);
	        // Content that is not an image has no bounds and would decode to null below.
	        if (photoW.outWidth <= 0) throw new IOException("not an image: " + uri);
	        photoW.inSampleSize = Speech_API_Activity.calculateInSampleSize(photoW, 1080, 610);	//Calculate maximum
	        photoW.inJustDecodeBounds = false;
	        // A rotation of 0 or -1 keeps the decoded bitmap as is; any other value is passed to
	        // Matrix.postRotate as degrees.
	        if (rotation == 0 || rotation == -1) {
	        	bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, photoW);
	        	PictureState.setPicture(bitmap);
	        } else {
	    		bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, photoW);
	    		Log.i(Speech_API_Activity.TAG, "Rotating... " + rotation);
	    		// The mutable ARGB_8888 copy is drawn through the matrix with filtering into a new
	    		// bitmap, whose width and height swap for 90 or 270 degrees.
	    		Bitmap src = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	    		Matrix mat = new Matrix();
	    		mat.postRotate(rotation);
	    		bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), mat, true);
	    		PictureState.setPicture(bitmap);
	        }
	        
	        PictureState.setPictureByteCount(bitmap.getByteCount());
	        // Quality is the 2 MiB budget divided by the bitmap's in-memory size, as a percentage
	        // clamped to 15..100: 8 MiB gives 0.25 and quality 25, 1 MiB gives 200 and is capped
	        // at 100, 20 MiB gives 10 and is raised to 15.
	        float scan = ((float)(2*1048576)/(float)PictureState.getPicture().getByteCount());
	        int jpgQ = Math.round(scan * 100) < 101 ? Math.round(scan * 100) : 100;	//Size matters, not quality!
	        jpgQ = (jpgQ < 15) ? 15 : jpgQ; //Minimum 15%
	        
	        // Odd display dimensions are rounded down to even, so 1081 becomes 1080 while 1920
	        // stays.
	        PictureState.setDisplayWidth(activity.displayMetrics.widthPixels % 2 > 0
	        		? activity.displayMetrics.widthPixels - 1 : activity.displayMetrics.widthPixels);
	        PictureState.setDisplayHeight(activity.displayMetrics.heightPixels % 2 > 0
	        		? activity.displayMetrics.heightPixels - 1 : activity.displayMetrics.heightPixels);

        	// The path must be stored before the stream opens, since the FileOutputStream reads it
        	// back from PictureState; an existing file with this name is overwritten.
        	PictureState.setPicturePath(Environment.getExternalStoragePublicDirectory(
    				Environment.DIRECTORY_PICTURES).getPath()	+ File.separatorChar + fileName + ".jpg");
        	OutputStream output = new FileOutputStream(PictureState.getPicturePath());
        	bitmap = PictureState.getPicture();
        	bitmap.compress(Bitmap.CompressFormat.JPEG, jpgQ, output);
        	output.close();
        
        	/**
        	 * Generate thumbnail and place into PictureState
        	 */
        	thumbW.inJustDecodeBounds = true;
	        InputStream iz = activity.getContentResolver().openInputStream(uri);
        
	        BitmapFactory.decodeStream(iz, null, thumbW);
	        // Orientation is judged from the unrotated source bounds in photoW, choosing a 220x130
	        // target for wide images and 108x144 otherwise.
	        if (photoW.outWidth > photoW.outHeight) {
	        	thumbW.inSampleSize = Speech_API_Activity.calculateInSampleSize(thumbW, 220, 130);	//Landscape thumbnail
	        } else {
	        	thumbW.inSampleSize = Speech_API_Activity.calculateInSampleSize(thumbW, 108, 144);	//Portrait thumbnail
	        }
	        thumbW.inJustDecodeBounds = false;
	        if (rotation == 0 || rotation == -1) {
	        	bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, thumbW);
				PictureState.setThumbnail(bitmap);
	        } else {
	    		bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, thumbW);
	    		Log.i(Speech_API_Activity.TAG, "Rotating... " + rotation);
	    		Bitmap src = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	    		Matrix mat = new Matrix();
	    		mat.postRotate(rotation);
	    		bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), mat, true);
	    		PictureState.setThumbnail(bitmap);
		   	}
				
	        // The thumbnail goes to whatever path PictureState already holds for it; this task
	        // never sets that path.
	        output = new FileOutputStream(PictureState.getThumbnailPath());
			PictureState.getThumbnail().compress(Bitmap.CompressFormat.JPEG, 95, output);
			output.close();
			
		} catch (IOException e) {
			// The caller learns of it through its Future.
			throw new IllegalStateException(e);
		}
	}
}
