/*
 * Marks a role as one the user belongs to: it records the role's adapter position in
 * memberPositions, writes the name back into roleNames at that index and refreshes the list. It
 * must run on the UI thread, and the role must already be in the adapter, since its position is
 * used as a list index.
 */
package com.evrolor.speech;

import android.widget.ArrayAdapter;

final class RoleUpdateRunnable implements Runnable 
{
	final ShareActivity activity;
	private volatile String roleName;

	public RoleUpdateRunnable(ShareActivity act, String channel )
	{
	  activity = act;
	  roleName = channel;
	}

	@Override
	public final void run() {
		final int roleIndex = activity.roleAdapter.getPosition( roleName);
		activity.memberPositions.add(roleIndex);
		activity.roleNames.set(roleIndex, roleName);
		final ArrayAdapter<String> aa = activity.roleAdapter;
		aa.notifyDataSetChanged();
	}
}
