/*
 * Shows items in the platform's single-line text rows. Each time the list asks for a row, it looks
 * up ShareActivity's memberPositions and roleUsers to choose the row's background.
 */
package com.evrolor.speech;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows whose position is in memberPositions turn litegreen, or yellow when their role has fewer than
 * 2 users. All other rows use the default view.
 */
final class GroupUserAdapter<T> extends ArrayAdapter<T> {
    final ShareActivity activity;

    /**
     * items is a raw List, so its elements are not checked against T.
     */
    public GroupUserAdapter(final ShareActivity activity,
                            final Context context, final List items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.activity = activity;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        if (this.activity.memberPositions.contains(position)) {
            // The cast holds because simple_list_item_1 is a single TextView.
            final TextView view = (TextView) super.getView(position, convertView, parent);
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                                                     R.color.litegreen));

            // roleUsers is keyed by the row's displayed text, so a member row whose text has no
            // entry stays litegreen and logs nothing.
            if (this.activity.roleUsers.containsKey(view.getText())) {
                final ArrayList<String> userIds = this.activity.roleUsers.get(view.getText());
                if (userIds.size() < 2) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(),
                                                             R.color.yellow));
                }
                Log.d(ShareActivity.TAG, "adapterGetV usersList.Sz " + view.getText() + " " + userIds.size());
            }
            return view;
        }

        // Rows that are not members take the default view path with no colour set here.
        return super.getView(position, convertView, parent);
    }
}
