/*
 * Base for this app's screens. Each subclass names its layout through getLayoutId, and if that
 * layout has a view with id toolbar, the toolbar becomes the support action bar with its title and
 * up arrow shown. The up item always returns to HomeActivity, and any other menu item goes to the
 * superclass handling.
 */
package com.evrolor.speech;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

public abstract class BaseActivity extends AppCompatActivity
{
    private static String TAG = "BaseActivity";
    public Toolbar toolbar;
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = ( Toolbar ) findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        else
        {
            Log.d(TAG, "DNF toolbar in layout");
        }
    }

    /**
     * Needs a layout that contains a toolbar, since toolbar stays null here otherwise.
     */
    protected final void showNavigationIcon()
    {
        toolbar.setNavigationIcon(R.drawable.ic_ab_drawer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // Up always leads to HomeActivity, whichever screen was open before this one.
                NavUtils.navigateUpTo(this, new Intent(this, HomeActivity.class));
                break;
            }
            default:
            {
                retVal = super.onOptionsItemSelected(item);
            }
        }
        return retVal;
    }
}
