package com.evrolor.speech;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Logs each request that a task sends.
 */
final class TaskInterceptor implements HttpRequestInterceptor {
    final HttpRequestTask task;

    TaskInterceptor(final HttpRequestTask task) {
        this.task = task;
    }

    @Override
    public final void process(final HttpRequest request, final HttpContext context) {
        Log.d("HttpConnection", request.getRequestLine().toString());
    }
}
