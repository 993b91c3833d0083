/*
 * Application subclass that, at process start, derives every server endpoint from one host
 * resource and configures the Parse SDK against it. onCreate fills the static URL strings, which
 * read as empty until it has run, so other code must use them only after application startup. It
 * also sets a public-read default ACL and seeds default preference values. The static context and
 * credentials are plain holders that other classes read through the getters.
 */
package com.evrolor.speech;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.auth.oauth2.GoogleCredentials;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseFacebookUtils;

public class App extends Application {
    public static App instance = null;
    public static String parseHost = "";
    public static int schemaVersion = 1;
     public static GoogleCredentials googleCredentials;
    private static Context appContext;



    public static Context getAppContext() { return appContext; }

    public static void setGoogleCredentials(GoogleCredentials credentials) {

        googleCredentials = credentials;

    }

    public static GoogleCredentials getGoogleCredentials() {

        return googleCredentials;

    }

    public void onCreate() {
        super.onCreate();
        appContext = this;
        String scheme = "https";
        parseHost = appContext.getString(R.string.parse_api_host);
        // A host string starting with "100" switches all endpoints to plain http; any other host
        // uses https.
        if(parseHost.startsWith("100") ){
            scheme = "http";
        }
        Log.d("APP", "initDB: "+scheme+" "+ parseHost );
        mediaItemUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("classes").appendPath("MediaItem").build().toString();
        linkMediaItemUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("classes").appendPath("LinkMediaItem").build().toString();
        channelRequestUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("classes").appendPath("ChannelRequest").build().toString();
        usersUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("users").build().toString();
        rolesUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("roles").build().toString();
        loginUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("login").build().toString();
        channelMailUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("mail").appendPath("channel").build().toString();
        filesUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").appendPath("files").build().toString();
        parseServerUrl = new Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(parseHost)
                .appendPath("parse").build().toString() + "/";

        // Runs after parseServerUrl is built, since the configuration takes that value.
        Parse.initialize(new Parse.Configuration.Builder(this)
                        .applicationId(getString(R.string.parse_app_id))
                        .clientKey(getString(R.string.parse_client_key))
                        .server(parseServerUrl)
                        .build()
        );
        Parse.setLogLevel(Parse.LOG_LEVEL_INFO);

        ParseFacebookUtils.initialize(this);

        ParseACL defaultACL = new ParseACL();

        // Optionally enable public read access.
        defaultACL.setPublicReadAccess(true);
        // Every new object gets public read access, and with true the current user is also granted
        // read and write.
        ParseACL.setDefaultACL(defaultACL, true);
        // With readAgain false, defaults are written only if they have not been applied before, so
        // values the user changed survive.
        PreferenceManager.setDefaultValues(this, R.xml.default_values, false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes outside the main dex can
        // load during startup.
        android.support.multidex.MultiDex.install(this);
    }

    public static String mediaItemUrl = "";
    public static String linkMediaItemUrl = "";
    public static String channelRequestUrl = "";
    public static String usersUrl = "";
    public static String rolesUrl = "";
    public static String loginUrl = "";
    public static String channelMailUrl = "";
    public static String filesUrl = "";
    private static String parseServerUrl = "";
}
