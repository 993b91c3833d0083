/*
 * Handles the result of a share request: code 1 prints the carried Exception, code 2 reports
 * success, and other codes are ignored. On success a toast names the channel, and when the
 * activity's newChannelFlag is set it also opens ChannelActivity for the current Parse user.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.parse.ParseUser;

//Handles the share response
final class ShareAuthHandler extends Handler {
	
	final ShareThread holder;
	final ShareActivity activity;
	
	ShareAuthHandler(ShareThread holder, ShareActivity act) {
		this.holder = holder;
		this.activity = act;
	};
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what){
		default:
		case 3:
			break;
		case 1:
			((Exception)message.obj).printStackTrace();
			break;
		case 2:
			if (holder.activity.newChannelFlag) {
				Intent intent = new Intent(holder.activity.activity, ChannelActivity.class);
				// The channel name passed on is the current user's email, and the role id is
				// looked up in roleIds under the activity's channelName.
				intent.putExtra("channelName", ParseUser.getCurrentUser().getEmail());
				intent.putExtra("currentUser", ParseUser.getCurrentUser().getObjectId());
				intent.putExtra("DetailActivity:mediaId", holder.activity.mediaId);
				intent.putExtra("DetailActivity:roleCtr", holder.activity.roleCounter);
				intent.putExtra("ShareActivity:roleId", holder.activity.roleIds.get(holder.activity.channelName) );
				holder.activity.startActivity(intent);
				Toast.makeText(holder.activity, "Shared to " + holder.activity.channelName, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(holder.activity, "Shared to " + holder.activity.channelName, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
