/*
 * Runs a task and then passes the static DetailActivity.landscape to a listener, both on the
 * calling thread, so the task can set that flag first.
 */
package com.evrolor.speech;

final class OrientationNotifier implements Runnable {
    final DetailActivity activity;
    private final OrientationListener listener;
    private final Runnable task;

    OrientationNotifier(final DetailActivity activity,
                        final Runnable lazyTask, final OrientationListener listener) {
        this.activity = activity;
        this.task = lazyTask;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener reads landscape only after the task returns.
        this.task.run();
        this.listener.onLandscape(DetailActivity.landscape);
    }
}
