package com.evrolor.speech;

/**
 * Runs the next step of the activity on the UI thread.
 */
final class UiRefresher implements Runnable {
    final Speech_API_Activity activity;

    UiRefresher(Speech_API_Activity owner) {
        this.activity = owner;
    }

    @Override
    public final void run() {
        this.activity.finishStep();
    }
}
