/*
 * Keeps WebView navigation inside the ChannelWebActivity's view and closes that activity's loading
 * dialog when a page finishes.
 */
package com.evrolor.speech;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ChannelWebViewClient extends WebViewClient {
    public ChannelWebActivity activity;

    public ChannelWebViewClient(ChannelWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        String host = Uri.parse(url).getHost();
        if (host == null || host.length() == 0) {
            return false;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Passing true also removes disk-cached files, so each finished page clears the whole
        // cache.
        view.clearCache(true);
        // The isShowing check makes later finished pages harmless once the dialog is already gone.
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }

    /**
     * Ignores load errors and doesn't call the base method.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
                                      WebResourceError error) {
    }
}
