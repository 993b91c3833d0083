/*
 * Shuts down the shared TrustingConnectionManager instance, then resets it, in that order.
 */
package com.evrolor.speech;

final class ShutdownRunnable implements Runnable {
    final ObjectListActivity activity;

    ShutdownRunnable(final ObjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TrustingConnectionManager.getInstance().shutdown();
        TrustingConnectionManager.reset();
    }
}
