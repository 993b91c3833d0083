package com.evrolor.speech;

public interface OrientationListener {
    /**
     * OrientationNotifier passes DetailActivity.landscape here, boxed.
     */
    void onLandscape(final Boolean landscape);
}
