package com.evrolor.speech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseUser;
import com.shamanland.fab.ShowHideOnScroll;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;

/**
 * Lists channel roles for sharing. roleNames backs the list, and roleUsers and roleIds are keyed
 * by role name.
 */
public class ShareActivity extends BaseActivity {
	static String TAG = "ShareActivity";
    String mediaId;
    public String channelName;
    String roleId;
    String userId;
	boolean followerMode;
    ShareThread channelLoader;
    ArrayList<Integer> memberPositions;
    GroupUserAdapter<String> roleAdapter;
    HashMap<String, ArrayList<String>> roleUsers;
    HashMap<String, String> roleIds;
    private ListView listView;
    private TextView emptyView;
    Activity activity;
    boolean emailVerified;
    boolean newChannelFlag;
    int roleCounter = 0;
    ArrayList<String> roleNames = new ArrayList<String>();

    final void showToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * select a channel and ask the user to share with it
     */
    final void selectChannel(String channelName) {
        this.channelName = channelName;
        // Members must already be loaded for this name. A channel whose only member is one user
        // counts as new. The flag is set here for each selection and is cleared in onCreate.
        this.newChannelFlag = this.roleUsers.get(this.channelName).size() == 1;
        showDialog(getResources().getString(R.string.dialog_new_channel),
                getResources().getString(R.string.dialog_share_body), false);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        this.activity = this;


        memberPositions = new ArrayList<Integer>();
        memberPositions.add(99);
        mediaId = getIntent().getStringExtra("DetailActivity:mediaId");
        roleCounter = getIntent().getIntExtra("DetailActivity:roleCtr", 0);
        emailVerified = ParseUser.getCurrentUser().getBoolean("emailVerified");

        // if a new user redirect to create own channel
        if (emailVerified && roleCounter == 0) {
            Intent channelIntent = new Intent(activity, ChannelActivity.class);
            channelIntent.putExtra("channelName", ParseUser.getCurrentUser().getEmail());
            channelIntent.putExtra("currentUser", ParseUser.getCurrentUser().getObjectId());
            channelIntent.putExtra("DetailActivity:mediaId", mediaId);
            channelIntent.putExtra("DetailActivity:roleCtr", roleCounter);
            startActivityForResult(channelIntent, HomeActivity.REQUEST_CHANNEL);
        }


        // The loader is started before any loadRoleUsers call, because member requests report to
        // its doneHandler.
        this.channelLoader = new ShareThread( this, new ShareSubmitAction(this));
        this.channelLoader.start();
		this.newChannelFlag = false;
		this.followerMode = false;

		roleAdapter = new GroupUserAdapter<String>(this, this, roleNames);

		setContentView(R.layout.share);

		emptyView = ((TextView) findViewById(R.id.share_empty_list_item));
		listView = (ListView) findViewById(R.id.share_list);
		listView.setAdapter(roleAdapter);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new ShareItemClickListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);


        } else {
            Log.d(TAG, "DNF toolbar in layout");
        }

        {
            View fab = findViewById(R.id.fabDtl);

			// the floating button is only active when no media item was passed
			if (this.mediaId == null) {
                listView.setOnTouchListener(new ShowHideOnScroll(fab));
                fab.setOnClickListener(new ShareDetailClickListener(this));
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.share;
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "BEG onCreOptMnu");
        getMenuInflater().inflate(R.menu.actbar_options, menu);
		// Returns true without calling super, so the menu is always shown.
		return true;
	}

	/**
	 * Handle menu option selections
	 * @param item the menu option item
	 * @return true if action processed
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean result;
		switch (item.getItemId()) {
			case R.id.action_settings:
				// Settings is consumed here and does nothing.
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}

		return(result);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(TAG, "onActRslt "+requestCode+" "+resultCode+" "+data);

		// returning from ChannelActivity with a new role
		if (requestCode == HomeActivity.REQUEST_CHANNEL && resultCode == RESULT_OK) {
			roleId = data.getStringExtra("ShareActivity:roleId");
            String roleNameFull = data.getStringExtra("ShareActivity:roleNameFull");
            // roleIds is created in parseRoles, which must have run before this.
            roleIds.put(roleNameFull, roleId);

            roleNames.add(roleNameFull);
            roleAdapter.notifyDataSetChanged();

            // This also makes the new role the current channelName and increments roleCounter.
            loadRoleUsers(roleId, roleNameFull);

            // status toast to view below dialog
            Toast.makeText(this, R.string.action_need_channel_tap, Toast.LENGTH_SHORT)
                    .show();

            // signal to parent activity
			setResult(RESULT_OK, this.getIntent());
			showDialog(getResources().getString(R.string.dialog_create_channel_follower),
                    getResources().getString(R.string.dialog_channel_follower_body), true);
		} else if (requestCode == 0 && resultCode == RESULT_OK) {
            // become the user of the returned session token
            String sessionToken = data.getStringExtra("ShareActivity:token");
            this.userId = ParseUser.getCurrentUser().getObjectId();
            ParseUser.becomeInBackground(sessionToken, new ShareLoginCallback(this) );
        }
    }

	/**
	 * roleUsers and roleIds are replaced with new maps, but roleNames is appended to, so earlier
	 * names stay. Returns the total number of names, not this batch's count.
	 */
	public final int parseRoles(JsonNode root) {
		ArrayNode list = (ArrayNode) root.path("results");

        this.roleUsers = new HashMap<String, ArrayList<String>>();
        this.roleIds = new HashMap<String, String>();

        for (JsonNode item : list) {
			roleNames.add(item.path("name").getTextValue());
            String name = item.path("name").getTextValue();
            String id = item.path("objectId").getTextValue();
            loadRoleUsers(id, name);

            // If names repeat, the last id wins.
            this.roleIds.put(name, id);

		}

		return (roleNames.size());
	}

    private void loadRoleUsers(String id, String name) {
        this.channelName = name;
		roleCounter++;
		String urlFrag = "";
        String restUrl = "";
		try {
            // The filter is split around the id, and each part is encoded separately. For id abc
            // the decoded result is
            // {"$relatedTo":{"object":{"__type":"Pointer","className":"_Role","objectId":"abc"},"key":"users"}},
            // which selects the role's users relation.
            urlFrag = URLEncoder
                    .encode(
                            "{\"$relatedTo\":{\"object\":{\"__type\":\"Pointer\",\"className\":\"_Role\",\"objectId\":\"",
                            "UTF-8");
            restUrl = URLEncoder.encode("\"},\"key\":\"users\"}}", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

        String reqUrl = App.usersUrl + "?where=" + urlFrag + id + restUrl;

        // request the users related to the role
        new HttpRequestTask(this.channelLoader.doneHandler).enqueue(HttpRequestTask.GET, reqUrl, null);
    }


	/**
	 * @param root JsonNode from parse request
	 * @param roleName  name of the role whose members are listed
	 * @return true if current is in the list
	 */
	public final boolean containsCurrentUser( JsonNode root, String roleName) {
		// Ids are compared ignoring case. The member list is stored whatever the result, and
		// roleUsers must already exist.
		boolean result = false;
		String oid = ParseUser.getCurrentUser().getObjectId();
		ArrayList<String> members = new ArrayList<String>();

		ArrayNode list = (ArrayNode) root.path("results");

		for (JsonNode item : list) {
			String id = item.path("objectId").getTextValue();
			members.add(id);
			if (oid.equalsIgnoreCase(id)) {
				result = true;
			}
		}

        // remember the members of the role
        this.roleUsers.put(roleName, members);
		return (result);
	}

	/**
	 * request to show the dialog to the user
	 */
	final void showDialog(String title, String body, boolean sharing) {
	    // followerMode records the sharing flag of the most recent dialog.
	    this.followerMode = sharing;
	    // Create an instance of the dialog fragment and show it
	    ShareDialogFragment dialog = ShareDialogFragment.newInstance(title, body);
        dialog.sharing = sharing;
	    dialog.show(getFragmentManager(), "dialog");
	}

	public static void onNegativeClick() {
		// User touched the dialog's negative button

	    Log.i("FragmentAlertDialog", "Negative click!");
	}

}
