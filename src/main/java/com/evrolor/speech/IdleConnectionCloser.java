package com.evrolor.speech;

import java.util.concurrent.TimeUnit;

final class IdleConnectionCloser implements Runnable {
    final HomeActivity activity;
    IdleConnectionCloser(HomeActivity act_session_list) {
        this.activity = act_session_list;
    }

    @Override
    public final void run() {
        TrustingConnectionManager.getInstance().closeExpiredConnections();
        TrustingConnectionManager.getInstance().closeIdleConnections(20000L, TimeUnit.MILLISECONDS);
    }
}
