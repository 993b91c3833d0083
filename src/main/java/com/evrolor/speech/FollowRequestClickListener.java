/*
 * Handles OK in the channel request dialog. It opens ChannelReqActivity with the stored channel
 * request JSON as text and waits for a result under REQUEST_FOLLOW_RESPONSE.
 */
package com.evrolor.speech;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

final class FollowRequestClickListener implements DialogInterface.OnClickListener {
    final RequestDialogFragment dialog;

    FollowRequestClickListener(RequestDialogFragment dlg) {
        this.dialog = dlg;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cast requires the dialog to be hosted by HomeActivity. ChannelCheckHandler sets
        // channelRequestsNode before it shows the dialog.
        HomeActivity acti = (HomeActivity) dialog.getActivity();
        Intent intent = new Intent(acti.activity, ChannelReqActivity.class);
        intent.putExtra(ChannelReqActivity.CHANNEL_REQ_ACTION, acti.channelRequestsNode.toString());
        acti.startActivityForResult(intent, HomeActivity.REQUEST_FOLLOW_RESPONSE);

        Log.i("FragmentAlertDialog", "Follow Req Positive click!");
    }
}
