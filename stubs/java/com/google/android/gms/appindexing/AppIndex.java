// Stand-in for Google Play services' app indexing (a host program on the phone): records nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();

    public static final class AppIndexApi {
        /**
         * start and end do nothing in this stub, whereas Play services reports the action through
         * the connected client.
         */
        public static void start(GoogleApiClient client, Action action) {
        }

        public static void end(GoogleApiClient client, Action action) {
        }
    }
}
