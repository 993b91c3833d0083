/*
 * Receives the HTTP result of creating a channel role and, on success, records the new role id on
 * the ChannelActivity and its intent, then sends two follow-up requests: a POST creating a channel
 * request that points at the owner and the role, and a PUT replacing the role's ACL. Message code
 * 0 clears the activity's dialog flag, code 1 carries an Exception that is printed, code 2 carries
 * the response bytes, and any other code is ignored. The channel request toast appears only when
 * the response body parsed.
 */
package com.evrolor.speech;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

//Handles the role creation response
final class ConnectHandler extends Handler {
	
	final ChannelThread holder;
	
	ConnectHandler(ChannelThread holder) {
		this.holder = holder;
	};
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what){
		case 0:
			holder.activity.dialogEnabled = false;
			break;
		default:
		case 3:
			break;
		case 1:
			((Exception)message.obj).printStackTrace();
			break;
		case 2:
			final byte[] result = (byte[]) message.obj;
			Toast.makeText(holder.activity, R.string.ins_role_done, Toast.LENGTH_SHORT).show();					
			ObjectMapper m = new ObjectMapper();
        	JsonNode resultTree;
			try {
				resultTree = m.readValue(new ByteArrayInputStream(result), JsonNode.class);
				// The role's objectId is stored before anything else because both follow-up
				// requests below read a.roleId.
				holder.activity.roleId = resultTree.get("objectId").getTextValue();
				holder.activity.getIntent().putExtra("ShareActivity:roleId", holder.activity.roleId);
				holder.activity.getIntent().putExtra("ShareActivity:roleNameFull", holder.activity.channelId );
				
				/**
				 * Create the channel request for the new role,
				 * then update the role's ACL
				 */
				ChannelActivity a = holder.activity;
	    		ObjectNode data = new ObjectMapper().createObjectNode();
	    		ObjectNode postAcl = new ObjectMapper().createObjectNode();
	    		ObjectNode postAcl_data = new ObjectMapper().createObjectNode();	//All READ/WRITE Permissions
	    		ArrayNode requestedByArray = new ObjectMapper().createArrayNode();	//Start as empty array
	    		postAcl_data.put("read", true);
	    		postAcl_data.put("write", true);
	    		// The channel request gets a public read/write ACL, since the "*" key of a Parse
	    		// ACL applies to every user.
	    		postAcl.put("*", postAcl_data);
	    		data.put("ACL", postAcl);
	    		// Parse REST pointers need __type, className and objectId; ownedBy points at the
	    		// current user and requestedRole at the role just created.
	    		ObjectNode ownedBy = new ObjectMapper().createObjectNode();
	    		ownedBy.put("__type", "Pointer");
	    		ownedBy.put("className", "_User");
	    		ownedBy.put("objectId", a.currentUser);
	    		data.put("ownedBy", ownedBy);
	    		ObjectNode requestedRole = new ObjectMapper().createObjectNode();
	    		requestedRole.put("__type", "Pointer");
	    		requestedRole.put("className", "_Role");
	    		requestedRole.put("objectId", a.roleId);
	    		data.put("requestedRole", requestedRole);
	    		data.put("requestedBy", requestedByArray);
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
				final String a_url = App.channelRequestUrl;
				// The channel request is sent before the role ACL update, and each goes to its own
				// channelWorker handler, so their responses are handled separately.
				new HttpRequestTask(a.channelWorker.channelHandler).post(a_url, d);
				
				//Set Permissions for newly created Role
		    	final String myself = holder.activity.currentUser;
				// Role entries in an ACL are keyed "role:" plus the role name, so channelId "news"
				// gives "role:news".
				final String roleName = "role:" + holder.activity.channelId;	
				ObjectNode putAcl = new ObjectMapper().createObjectNode();
				ObjectNode aclTemp = new ObjectMapper().createObjectNode();
				ObjectNode aclData = new ObjectMapper().createObjectNode();
				aclTemp.put("read", true);
				aclTemp.put("write", true);
				putAcl.put(myself, aclTemp);
				// A fresh node is needed here, because reusing the first one would make both ACL
				// entries share one object and give the role's members the write flag too.
				aclTemp = new ObjectMapper().createObjectNode();
				aclTemp.put("read", true);
				putAcl.put(roleName, aclTemp);
				aclData.put("ACL", putAcl);
				StringWriter p = new StringWriter();
		    	try {
					new ObjectMapper().writeValue(p, aclData);
		    	} catch (JsonGenerationException e) {
					e.printStackTrace();
		    	} catch (JsonMappingException e) {
					e.printStackTrace();
		    	} catch (IOException e) {
					e.printStackTrace();
		    	}
				String putData = p.toString();
				// The PUT targets this one role by appending the id read from the response to
				// rolesUrl.
				String my_url = App.rolesUrl + "/" + a.roleId;
			    HttpRequestTask put = new HttpRequestTask(a.channelWorker.aclHandler);
			    put.put( my_url, putData);
				
			} catch (IOException e) {
				e.printStackTrace();
				// nothing was requested, so no success is shown
				break;
			}
			Toast.makeText(holder.activity, R.string.ins_chanReq_done, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
