/*
 * Confirmation dialog for sharing: newInstance stores the title and message in the fragment
 * arguments, and onCreateDialog rebuilds the dialog from them with a custom title view and a body
 * layout. The positive button hands control to ConfirmClickListener and the negative one to
 * ShareCancelClickListener, both given this fragment so they can reach its host activity.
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

public final class ShareDialogFragment extends DialogFragment {
                        
	boolean sharing = false;
						
	/**
	 * Keeping the texts in the arguments bundle rather than in fields lets them survive the
	 * fragment being recreated; the message is stored under the key "channel".
	 */
	public static ShareDialogFragment newInstance(String title, String msg) {
		ShareDialogFragment shareDialog = new ShareDialogFragment();
		
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("channel", msg);			
		shareDialog.setArguments(args);		
		return shareDialog;
	}
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        String message = getArguments().getString("channel");
        
        LayoutInflater i  = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = i.inflate(R.layout.share_dialog, null);
        TextView tv = (TextView)v.findViewById(R.id.shr_dialog_bdy);
        tv.setText(message);
        
        // The title layout is inflated separately and passed to setCustomTitle, taking the place
        // of the builder's plain title text.
        View dialogTitle  = i.inflate(R.layout.tbar_title2, null);
        tv = (TextView)dialogTitle.findViewById(R.id.shr_dialog_tb);
        tv.setText(title);
        Toolbar tb = (Toolbar)v.findViewById(R.id.toolbar);
        // The cast requires the toolbar's parent in share_dialog to be a RelativeLayout; the
        // height is then forced to 360 pixels, not density-independent units.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tb.getLayoutParams();
        p.height = 360;
        
        return new AlertDialog.Builder(getActivity())
        .setIcon(R.drawable.social_share)
        .setCustomTitle(dialogTitle)
        .setView(v)
        .setPositiveButton(R.string.ok,
                    new ConfirmClickListener(this)
        )
        .setNegativeButton(R.string.cancel,
                    new ShareCancelClickListener(this) 
        )
	    .create();
    }
}
