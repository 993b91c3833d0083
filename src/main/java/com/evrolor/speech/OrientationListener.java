package com.evrolor.speech;

public interface OrientationListener {
    /**
     * OrientationNotifier passes MediaDetailActivity.enabled here, boxed.
     */
    void onLandscape(final Boolean enabled);
}
