/*
 * Grants the selected channel's role read access to a media item: on code 2 it parses the fetched
 * item, and if the item carries an ACL it adds a read entry for that role and PUTs the whole ACL
 * back to the same item. An item without an ACL gets no request. Code 1 prints the carried
 * Exception.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

//Handles the media item response and grants the channel role read access
final class ShareUploadHandler extends Handler {
	
	final ShareThread holder;
	final ShareActivity activity;
	
	ShareUploadHandler(ShareThread holder, ShareActivity activity) {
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
        	JsonNode jsonTree;
			try {
				jsonTree = m.readValue(new ByteArrayInputStream( tmpByte), JsonNode.class);
				if (jsonTree.has("ACL") ) {
					ShareActivity a = holder.activity;
					final String mediaId = holder.activity.mediaId;
					// The existing ACL object is edited in place, so every user and role entry
					// already present is sent back unchanged.
					ObjectNode acl = (ObjectNode) jsonTree.path("ACL");
					String roleName = "role:" + a.channelName;
					//Add read access for the channel role to the existing ACL
		    		ObjectNode data = new ObjectMapper().createObjectNode();
		    		ObjectNode newAcl = new ObjectMapper().createObjectNode();
		    		newAcl.put("read", true);
		    		// With channelName "news" and an ACL of {"u1":{"read":true,"write":true}}, the
		    		// body becomes
		    		// {"ACL":{"u1":{"read":true,"write":true},"role:news":{"read":true}}}; an
		    		// existing "role:news" entry is replaced, dropping any write flag it had.
		    		acl.put(roleName, newAcl);
		    		data.put("ACL", acl);
		    		StringWriter sw = new StringWriter();
		    		try {
						new ObjectMapper().writeValue(sw, data);
			    	} catch (JsonGenerationException e) {
						e.printStackTrace();
			    	} catch (JsonMappingException e) {
						e.printStackTrace();
			    	} catch (IOException e) {
						e.printStackTrace();
			    	}
		    		String d = sw.toString();
					final String a_url = App.mediaItemUrl + "/" + mediaId;
					// The PUT replaces the item's ACL as a whole, which is why the earlier entries
					// had to be kept; its response goes to channelLoader.authHandler.
					new HttpRequestTask(a.channelLoader.authHandler).put(a_url, d);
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
