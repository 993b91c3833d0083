/*
 * Builds the dialog offering to act on pending channel requests. newInstance stores the title
 * resource and channel text as fragment arguments, which Android keeps when it recreates the
 * fragment. onCreateDialog inflates the request layout, shows the channel text and sets the
 * toolbar height. It then builds an AlertDialog with a custom title, sending OK to
 * FollowRequestClickListener and Cancel to CancelClickListener.
 */
package com.evrolor.speech;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RequestDialogFragment extends DialogFragment {

    public static RequestDialogFragment newInstance(String channel) {
        RequestDialogFragment frag = new RequestDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", R.string.dialog_channel_request);
        args.putString("channel", channel);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt("title");
        String name = getArguments().getString("channel");
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // No parent is passed because the AlertDialog supplies the container for the view.
        View dialogView = inflater.inflate(R.layout.request, null);
        View channelName = dialogView.findViewById(R.id.channel_name);
        ((TextView) channelName).setText(name);
        Toolbar toolbar = (Toolbar) dialogView.findViewById(R.id.toolbar);

        // The cast requires the toolbar's parent in the request layout to be a RelativeLayout.
        RelativeLayout.LayoutParams toolsLP = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The height is in raw pixels, so its size on screen varies with display density.
        toolsLP.height = 280;

        AlertDialog dialog = new AlertDialog.Builder(getActivity())

                .setIcon(R.drawable.social_share)
                .setCustomTitle(inflater.inflate(R.layout.tbar_title3, null))
                .setView(dialogView)
                .setPositiveButton(R.string.ok, new FollowRequestClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelClickListener(this)).create();

        return dialog;
    }
}
