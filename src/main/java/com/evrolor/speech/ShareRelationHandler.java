/*
 * Handles the response to the relation request: when code 2 brings a body that parses as JSON, it
 * sets RESULT_OK with the activity's intent as the host's result and shows a toast asking the user
 * to tap a channel. If parsing fails neither happens; code 1 prints the carried Exception.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

//Handles the relation response
final class ShareRelationHandler extends Handler {
	
	final ShareThread holder;
	final ShareActivity activity;
	
	ShareRelationHandler(ShareThread holder, ShareActivity activity) {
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
			final byte[] result = (byte[]) message.obj;		
        	JsonNode relation;
			try {
				relation = m.readValue(new ByteArrayInputStream(result), JsonNode.class);
				ShareActivity activ = holder.activity;
		        // setResult only records the result; the caller receives it when the host activity
		        // finishes.
		        activ.activity.setResult(Activity.RESULT_OK, activ.getIntent());
		        activ.showToast(R.string.action_need_channel_tap);
			} catch (IOException e) {
				e.printStackTrace();
			}	
			break;
		}
	}
}
