// Stand-in for ParseUI's login builder: makes the intent that opens the login stand-in.
package com.parse.ui;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ParseLoginBuilder {
    private final Context context;

    public ParseLoginBuilder(Context context) {
        this.context = context;
    }

    public ParseLoginBuilder setParseSignupMinPasswordLength(int length) {
        // The length is ignored here, as are the permissions below, unlike the real builder, which
        // passes both to its login screen.
        return this;
    }

    public ParseLoginBuilder setFacebookLoginPermissions(List<String> permissions) {
        return this;
    }

    public Intent build() {
        return new Intent(context, ParseLoginActivity.class);
    }
}
