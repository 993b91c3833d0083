package com.evrolor.speech;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.parse.ParseUser;

/**
 * Hands a page in a WebView the Parse keys and the signed-in user's session token, as the
 * JavaScript object "ParseSession".
 */
public final class ParseSessionSyncJsInterface {
    private final String appId;
    private final String jsKey;
    private final String restKey;

    private ParseSessionSyncJsInterface(String appId, String jsKey, String restKey) {
        this.appId = appId;
        this.jsKey = jsKey;
        this.restKey = restKey;
    }

    public static void applyInterface(WebView webView, String appId, String jsKey, String restKey) {
        webView.addJavascriptInterface(new ParseSessionSyncJsInterface(appId, jsKey, restKey), "ParseSession");
    }

    @JavascriptInterface
    public String getApplicationId() {
        return appId;
    }

    @JavascriptInterface
    public String getJavaScriptKey() {
        return jsKey;
    }

    @JavascriptInterface
    public String getRestKey() {
        return restKey;
    }

    @JavascriptInterface
    public String getSessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.getSessionToken();
    }
}
