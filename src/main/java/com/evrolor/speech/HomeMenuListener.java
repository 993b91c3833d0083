/*
 * Handles home menu clicks by position: 1 to 3 open help addresses from string resources in
 * whatever app handles ACTION_VIEW, and 4 closes an activity and opens the object list.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.net.Uri;

final class HomeMenuListener implements ItemClickListener {
    final HomeActivity activity;
    HomeMenuListener(HomeActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void onItemClick(int position) {
        // Positions outside 1 to 4, including 0, match no case and do nothing.
        switch (position){
            case 1:
                final Intent intent1 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getResources().getString(R.string.yaya_api_help_1)));
                activity.startActivity(intent1);
                break;
            case 2:
                final Intent intent2 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getResources().getString(R.string.yaya_api_help_2)));
                activity.startActivity(intent2);
                break;
            case 3:
                final Intent intent3 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getResources().getString(R.string.yaya_api_help_3)));
                activity.startActivity(intent3);
                break;
            case 4:
                // The activity held by HomeActivity is finished and serves as the Intent's
                // context, while the new screen is started from HomeActivity itself.
                activity.activity.finish();
                Intent  intent  = new Intent(activity.activity,ObjectListActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
