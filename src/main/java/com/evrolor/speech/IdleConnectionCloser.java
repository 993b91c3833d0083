/*
 * Closes expired connections in the shared TrustingConnectionManager, then any connection idle
 * over 20 seconds; run doesn't use the held activity.
 */
package com.evrolor.speech;

import java.util.concurrent.TimeUnit;

final class IdleConnectionCloser implements Runnable {
    final HomeActivity activity;
    IdleConnectionCloser(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TrustingConnectionManager.getInstance().closeExpiredConnections();
        TrustingConnectionManager.getInstance().closeIdleConnections(20000L, TimeUnit.MILLISECONDS);
    }
}
