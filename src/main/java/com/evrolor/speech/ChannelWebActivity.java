/*
 * Shows the channel admin web page in a WebView, with a JavaScript interface for Parse session
 * sync set up from the app's Parse keys. A progress dialog is shown during loading, and a
 * ChannelWebViewClient built with this activity is attached before the load.
 */
package com.evrolor.speech;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ChannelWebActivity extends Activity {
    ProgressDialog loadingDialog;

     private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        webView = (WebView)findViewById(R.id.activity_main_webview);
        Log.d("ChWebActivity","SyncJSInfce BEG");
        ParseSessionSyncJsInterface.applyInterface(webView, App.getAppContext().getString(R.string.parse_app_id), App.getAppContext().getString(R.string.parse_js_key), App.getAppContext().getString(R.string.db_rest_api_key) );
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Uri.Builder encodes the "#" in the path, so the address is URL-decoded before loading to
        // turn %23 back into "#"; if decoding throws, addr stays empty.
        Uri channelUri = new Uri.Builder()
                .scheme("https")
                .authority(getResources().getString(R.string.heroku_admin_url))
                .path("!#channels").build();
        String addr = "";
        try {
            addr = URLDecoder.decode(channelUri.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new ChannelWebViewClient(this));
        loadingDialog = ProgressDialog.show(this, "UserChannels", "Loading...");
        webView.loadUrl(addr);
    }

    /**
     * Default handling finishes the activity rather than going back in the WebView's history.
     */
    public void onBackPressed() {
        super.onBackPressed();
     }
}
