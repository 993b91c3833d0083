/*
 * Click handler that opens Speech_API_Activity with SELECT set to PIC, so that activity starts its
 * image chooser, and awaits the result in HomeActivity under REQUEST_NEW_MESSAGE.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;

final class PickPictureClickListener implements View.OnClickListener
{
    final HomeActivity activity;
    PickPictureClickListener( HomeActivity activity_ )
    {
        activity = activity_;
    }

    @Override
    public final void onClick(View v)
    {
        Intent pickPhotoIntent = new Intent(activity.activity, Speech_API_Activity.class);

        pickPhotoIntent.putExtra("SELECT", "PIC");
        activity.startActivityForResult(pickPhotoIntent, HomeActivity.REQUEST_NEW_MESSAGE);
    }

}
