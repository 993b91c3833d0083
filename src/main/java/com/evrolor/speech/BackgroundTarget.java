/*
 * Receives an image loaded by Picasso and installs it as the background of the given
 * RelativeLayout, wrapped in a BitmapDrawable built with the activity's resources; failed and
 * pending loads only write a debug log.
 */
package com.evrolor.speech;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

final class BackgroundTarget implements Target {

		final Speech_API_Activity activity;
		final RelativeLayout layout;
		
		BackgroundTarget(Speech_API_Activity act, RelativeLayout rl) {
			activity = act;
			layout = rl;
		}
		
		@Override
		public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
			// Picasso holds its targets by weak reference, so whoever starts the load must keep
			// this object reachable until the callback arrives, or the background is never set.
			layout.setBackground(new BitmapDrawable(activity.activity.getResources(), bitmap));
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
			Log.d("TAG", "FAILED");
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
			Log.d("TAG", "Prepare Load");
		}
}
