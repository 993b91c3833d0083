// Stand-in for ParseFacebookUtils (Facebook sign-in, not rebuilt here): gives FacebookSdk its
// context.
package com.parse;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class ParseFacebookUtils {
    public static void initialize(Context context) {
        // Only hands over the context, unlike the real call, which also sets up Facebook sign-in
        // for Parse.
        FacebookSdk.setApplicationContext(context.getApplicationContext());
    }
}
