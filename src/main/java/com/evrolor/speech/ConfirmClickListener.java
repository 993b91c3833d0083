/*
 * Runs when the share dialog's positive button is pressed: in follower mode it opens the Parse
 * login screen and passes along the current session token, otherwise it fetches the media item so
 * its upload handler can grant channel access.
 */
package com.evrolor.speech;

import android.content.DialogInterface;
import android.content.Intent;

import com.parse.ParseUser;
import com.parse.ui.ParseLoginActivity;
import com.parse.ui.ParseLoginBuilder;

//Listener to allow onConfirm code behavior
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	final ShareDialogFragment fragment;
	
	ConfirmClickListener(ShareDialogFragment sdf) {
		fragment = sdf;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The hosting activity must be a ShareActivity and a Parse user must be logged in, or the
		// cast or the token lookup fails.
		ShareActivity a = (ShareActivity) fragment.getActivity();
		String token = ParseUser.getCurrentUser().getSessionToken();
		if (a.followerMode) {
			Intent intent = new ParseLoginBuilder(a).setParseSignupMinPasswordLength(6).build();
			intent.putExtra(ParseLoginActivity.EXTRA_LOGON_AUTO, true);
			intent.putExtra("ShareActivity:token", token);
	        a.startActivityForResult(intent, 0);
		} else {
			final String a_url = App.mediaItemUrl + "/" + a.mediaId;
			new HttpRequestTask(a.channelLoader.uploadHandler).enqueue(HttpRequestTask.GET, a_url, null);
		}
	}
}
