/*
 * Parses the credentials URL once from a string, and each start call launches one new fetch
 * thread. A malformed string is printed and leaves url null.
 */
package com.evrolor.speech;

import java.net.MalformedURLException;
import java.net.URL;

public final class CredentialsLoader {
    final Speech_API_Activity activity;
    public URL url;

    public CredentialsLoader(Speech_API_Activity act, String str) {
        this.activity = act;

        try {
            this.url = new URL(str);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public final void start() {
        new Thread(new CredentialsFetcher(this)).start();
    }
}
