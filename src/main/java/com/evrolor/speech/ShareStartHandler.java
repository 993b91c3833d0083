/*
 * Loads the role list when the roles response arrives: code 2 parses the bytes as JSON, lets the
 * activity's parseRoles fill its role data and return the count, and refreshes the adapter. Code 1
 * prints the carried Exception and other codes are ignored.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

//Handles the roles response and refreshes the role list
final class ShareStartHandler extends Handler {
	
	final ShareThread holder;
	final ShareActivity activity;
	
	ShareStartHandler(ShareThread holder, ShareActivity activity) {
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
			//Load roles	
			ObjectMapper m = new ObjectMapper();
			final byte[] result = (byte[]) message.obj;
        	JsonNode roleTree;
			try {
				roleTree = m.readValue(new ByteArrayInputStream(result), JsonNode.class);
				// roleCounter is later passed to ChannelActivity as DetailActivity:roleCtr, so it
				// must reflect this response.
				holder.activity.roleCounter = holder.activity.parseRoles(roleTree);
				// With at least one role, the default channel becomes the first key the roleIds
				// key set yields; with zero roles channelName keeps its previous value.
				if (holder.activity.roleCounter > 0)
					holder.activity.channelName = holder.activity.roleIds.keySet().iterator().next().toString();
				final ArrayAdapter<String> aa = holder.activity.roleAdapter;
				// The adapter is notified after parseRoles so the list redraws with the new
				// entries.
				aa.notifyDataSetChanged();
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
