/*
 * A dialog fragment that shows a channel name read-only and offers Save and Cancel. newInstance
 * stores the channel in the fragment arguments, onCreateDialog reads it back to build the
 * AlertDialog, and the two button listeners do the work.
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
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class NewChannelDialog extends DialogFragment {
    /**
     * Create the fragment through this factory, because onCreateDialog reads getArguments, which
     * stays null for a fragment built without arguments.
     */
    public static NewChannelDialog newInstance(String channel) {
        NewChannelDialog frag = new NewChannelDialog();
        Bundle args = new Bundle();
        args.putInt("title", R.string.dialog_new_channel);
        args.putString("channel", channel);
        frag.setArguments(args);
        return frag;
    }
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt("title");
        String channel = getArguments().getString("channel");
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.channel,null);
        EditText edit = (EditText)view.findViewById(R.id.channel_name);
        edit.setText(channel);
        edit.setFocusable(false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar's parent in the channel layout must be a RelativeLayout or this cast throws;
        // the height is set in raw pixels, not dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height=220;
        return new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.social_share)
                .setCustomTitle(inflater.inflate(R.layout.tbar_title1, null))
                .setView(view)
                .setPositiveButton(R.string.menu_save, new SaveClickListener(this))
                .setNegativeButton(R.string.cancel,
                        new NewChannelCancelClickListener(this)).create();
    }
}
