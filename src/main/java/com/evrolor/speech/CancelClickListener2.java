package com.evrolor.speech;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {
    final NewChannelDialog dialog;

    CancelClickListener2(NewChannelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.dialog.getActivity();
        ChannelActivity.logNegativeClick();
    }
}
