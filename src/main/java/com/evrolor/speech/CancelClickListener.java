/*
 * Handles the Cancel button of the channel request dialog by calling the static
 * ShareActivity.onNegativeClick hook.
 */
package com.evrolor.speech;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final RequestDialogFragment dialog;

    CancelClickListener(RequestDialogFragment dlg) {
        this.dialog = dlg;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.getActivity();
        ShareActivity.onNegativeClick();
    }
}
