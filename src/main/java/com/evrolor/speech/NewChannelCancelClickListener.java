/*
 * Cancel button handler for NewChannelDialog: it calls the dialog's getActivity, ignores the
 * result, and reports the click through ChannelActivity.logNegativeClick.
 */
package com.evrolor.speech;

import android.content.DialogInterface;

final class NewChannelCancelClickListener implements DialogInterface.OnClickListener {
    final NewChannelDialog dialog;

    NewChannelCancelClickListener(NewChannelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.dialog.getActivity();
        ChannelActivity.logNegativeClick();
    }
}
