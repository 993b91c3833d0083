package com.evrolor.speech;

public interface OrientationListener {
    /**
     * OrientationNotifier passes DetailActivity.enabled here, boxed.
     */
    void onLandscape(final Boolean enabled);
}
