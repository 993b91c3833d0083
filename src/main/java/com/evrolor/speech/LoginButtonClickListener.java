/*
 * Toggles login state for SampleProfileActivity. With a current user it logs out of Parse and
 * shows the logged-out state; otherwise it launches the ParseLoginBuilder login screen for a
 * result.
 */
package com.evrolor.speech;

import android.util.Log;
import android.view.View;

import com.parse.ParseUser;
import com.parse.ui.ParseLoginBuilder;

import java.util.Arrays;

final class LoginButtonClickListener implements View.OnClickListener {
    final SampleProfileActivity activity;
    /**
     * Permissions asked of the social login, passed on as a list.
     */
    String[] permissions = new String[]{"public_profile", "email"};

    LoginButtonClickListener(final SampleProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (this.activity.currentUser != null) {
            // Logout
            ParseUser.logOut();
            this.activity.skipLogin();
            this.activity.showLoggedOutState();

        } else {
            // Login
            Log.d(SampleProfileActivity.TAG, " Login fbApId 2131165355");
            final ParseLoginBuilder builder = new ParseLoginBuilder(this.activity);

            // Request code 0 marks this login result, and signups need passwords of at least 6
            // characters.
            this.activity.startActivityForResult(builder.setParseSignupMinPasswordLength(6)
                    .setFacebookLoginPermissions(Arrays.asList(permissions)).build(),  0);
        }
    }
}
