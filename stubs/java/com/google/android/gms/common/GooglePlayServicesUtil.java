// Stand-in for Google Play services (a host program on the phone): shows no notification.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    /**
     * Empty in this stub, so no error notification ever appears, unlike Play services.
     */
    public static void showErrorNotification(int errorCode, Context context) {
    }
}
