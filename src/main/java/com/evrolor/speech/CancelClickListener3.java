package com.evrolor.speech;

import android.content.DialogInterface;

//Listener to allow onCancel code behavior
final class CancelClickListener3 implements DialogInterface.OnClickListener {
	
	final ShareDialogFragment fragment;
	
	CancelClickListener3(ShareDialogFragment sdf) {
		fragment = sdf;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		fragment.getActivity();
		ShareActivity.onNegativeClick();
	}
}
