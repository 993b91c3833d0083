// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): holds the application
// context that ParseFacebookUtils.initialize hands it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    static Context applicationContext;

    /**
     * Returns null until a set call in this stub, whereas the Facebook SDK's getter throws when
     * the SDK is not initialized.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
