/*
 * Drives the local Parse server directly over its REST API to set up tests. call sends one request
 * with the app id from resources and the master key read from stubs/run/master.key, and returns
 * the parsed JSON response even for error codes. newUser and file build on call, pointer and
 * fileField build the JSON pieces for request bodies, and signIn logs in through the Parse SDK
 * with the shared password. waitFor lets the app's asynchronous work finish by alternately
 * advancing the main looper and sleeping.
 */
package com.evrolor.speech;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: users, files and objects on the local Parse server that stubs/start.sh runs, made
 * through its REST API with the master key.
 */
final class LocalServer {
    static final String PASSWORD = "secret1";

    static String parseUrl() {
        // The host comes from the parse_api_host string resource, so the tests reach the same
        // server the app uses.
        return "https://" + RuntimeEnvironment.getApplication().getString(R.string.parse_api_host) + "/parse";
    }

    static JsonNode call(String method, String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(parseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", RuntimeEnvironment.getApplication().getString(R.string.parse_app_id));
        // The key file is read on every call, relative to the working directory the tests run in.
        connection.setRequestProperty("X-Parse-Master-Key", new String(Files.readAllBytes(Paths.get("stubs/run/master.key")), StandardCharsets.UTF_8));
        // A null body sends no Content-Type and writes nothing, which is what GET requests need.
        if (body != null) {
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // Codes from 400 up are read from the error stream, so the server's JSON error is returned
        // instead of an exception being thrown.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new ObjectMapper().readTree(in);
        }
    }

    static JsonNode call(String method, String path, String json) throws IOException {
        return call(method, path, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    /** Signs up a new user with a verified email and returns the user's name. */
    static String newUser(String prefix) throws IOException {
        // Eight characters of a random UUID make each name unique, so reruns against the same
        // server do not clash.
        String name = prefix + UUID.randomUUID().toString().substring(0, 8);
        JsonNode user = call("POST", "/users", "{\"username\":\"" + name + "\",\"password\":\"" + PASSWORD
                + "\",\"email\":\"" + name + "@example.com\"}");
        // The master key allows emailVerified to be set directly, so the new user can log in
        // without a verification step.
        call("PUT", "/users/" + user.path("objectId").getTextValue(), "{\"emailVerified\":true}");
        return name;
    }

    static ParseUser signIn(String name) throws ParseException {
        return ParseUser.logIn(name, PASSWORD);
    }

    /** Stores a file and returns its Parse file node (name and url). */
    static JsonNode file(String name, String contentType, byte[] data) throws IOException {
        return call("POST", "/files/" + name, contentType, data);
    }

    static String pointer(String className, String objectId) {
        return "{\"__type\":\"Pointer\",\"className\":\"" + className + "\",\"objectId\":\"" + objectId + "\"}";
    }

    /**
     * Builds the Parse File type object that refers to a stored file, as used in the MediaItem
     * media fields.
     */
    static String fileField(JsonNode file) {
        return "{\"__type\":\"File\",\"name\":\"" + file.path("name").getTextValue() + "\",\"url\":\""
                + file.path("url").getTextValue() + "\"}";
    }

    /** Runs the main looper until the condition holds, for at most the given seconds. */
    static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        // The timeout is measured in wall-clock time, while the looper is advanced in shadow time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            // Each round first runs 50 ms of pending main-thread work and then checks, so a
            // condition that already holds returns after one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep gives background threads time to make progress between rounds.
            Thread.sleep(50);
        }
    }
}
