/*
 * Checks the members of the selected role after a share completes: when code 2 brings the response
 * bytes, they are parsed as JSON and, if the activity finds the current user among them for its
 * channelName, a RoleUpdateRunnable is posted to mark that role. Code 1 prints the carried
 * Exception; parse errors are printed and leave the list unchanged.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

//Handles the role users response and updates the role list
final class ShareDoneHandler extends Handler {
	
	final ShareThread holder;
	final ShareActivity activity;
	
	ShareDoneHandler(ShareThread holder, ShareActivity activity) {
		this.holder = holder;
		this.activity = activity;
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
			ObjectMapper m = new ObjectMapper();
			byte[] tmpByte = (byte[]) message.obj;
        	JsonNode userTree;
			try {
				userTree = m.readValue(new ByteArrayInputStream( tmpByte), JsonNode.class);
				if (holder.activity.containsCurrentUser(userTree, holder.activity.channelName)) {
					// The update goes through runOnUiThread because it changes adapter data and
					// notifies the list view.
					holder.activity.activity.runOnUiThread(	new RoleUpdateRunnable(holder.activity, holder.activity.channelName) );
				}
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
