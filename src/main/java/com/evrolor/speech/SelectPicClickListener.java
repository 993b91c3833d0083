/*
 * Starts Speech_API_Activity in picture-selection mode, and the new message comes back to
 * HomeActivity as a result under REQUEST_NEW_MESSAGE.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.view.View;

final class SelectPicClickListener implements View.OnClickListener {
    final HomeActivity home;

    SelectPicClickListener(HomeActivity home) {
        this.home = home;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(home.activity, Speech_API_Activity.class);
        intent.putExtra("SELECT", "PIC");
        home.startActivityForResult(intent, HomeActivity.REQUEST_NEW_MESSAGE);
    }
}
