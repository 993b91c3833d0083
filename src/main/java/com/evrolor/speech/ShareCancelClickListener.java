/*
 * Dialog button listener that passes any click on it to ShareActivity's static negative-click
 * handler, holding the owning ShareDialogFragment.
 */
package com.evrolor.speech;

import android.content.DialogInterface;

//Listener to allow onCancel code behavior
final class ShareCancelClickListener implements DialogInterface.OnClickListener {
	
	final ShareDialogFragment fragment;
	
	ShareCancelClickListener(ShareDialogFragment sdf) {
		fragment = sdf;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		fragment.getActivity();
		// The button index is ignored, so every button given this listener runs the same handler.
		ShareActivity.onNegativeClick();
	}
}
