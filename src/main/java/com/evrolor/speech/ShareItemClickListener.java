package com.evrolor.speech;

import android.view.View;
import android.widget.AdapterView;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClickListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        // memberPositions holds row positions as Integer, so contains matches by value. roleAdapter
        // items must be Strings.
        if (this.activity.memberPositions.contains(position)) {
            activity.selectChannel(this.activity.roleAdapter.getItem(position));
        } else {
            activity.showToast(R.string.user_not_in_group);
        }

    }
}
