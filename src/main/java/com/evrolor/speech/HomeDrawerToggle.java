/*
 * An ActionBarDrawerToggle tied to a drawer and toolbar with the drawer_open and drawer_close
 * strings; its open and close callbacks only pass through to the base class.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

final class HomeDrawerToggle extends ActionBarDrawerToggle {
    /**
     * Held for other code; nothing in this class reads it.
     */
    final HomeActivity activity;
    /**
     * home is kept for this class. The other Activity and the toolbar drive the base toggle.
     */
    HomeDrawerToggle(HomeActivity home, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.activity = home;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
