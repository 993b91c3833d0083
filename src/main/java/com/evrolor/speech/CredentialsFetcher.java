/*
 * Runs on the thread started by CredentialsLoader.start. It opens the loader's URL, reads a Google
 * credentials document from the response stream into App's shared credentials, and disconnects
 * afterwards. A failure while reading returns without printing anything.
 */
package com.evrolor.speech;

import com.google.auth.oauth2.GoogleCredentials;

import java.io.IOException;
import java.net.HttpURLConnection;

final class CredentialsFetcher implements Runnable {
    final CredentialsLoader owner;

    CredentialsFetcher(CredentialsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) this.owner.url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            App.setGoogleCredentials(GoogleCredentials.fromStream(connection.getInputStream()));
            connection.getResponseCode();
        } catch (IOException e) {
            return;
        } finally {
            connection.disconnect();
        }
    }
}
