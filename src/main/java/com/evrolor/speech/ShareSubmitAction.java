/*
 * Starts the share flow by sending a GET with no body to the roles url; startHandler on
 * channelLoader handles the reply.
 */
package com.evrolor.speech;

final class ShareSubmitAction implements ShareAction {
    final ShareActivity activity;

    ShareSubmitAction(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        new HttpRequestTask(this.activity.channelLoader.startHandler).
                                    enqueue(HttpRequestTask.GET, App.rolesUrl, null);
    }
}
