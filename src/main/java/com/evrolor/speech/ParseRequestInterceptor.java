package com.evrolor.speech;

import com.parse.ParseUser;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.protocol.HttpContext;

/**
 * Adds Parse headers to outgoing requests. POST decisions use the task's url, while GET decisions
 * also use the request URI. GET and PUT get them only when the request goes to the Parse host.
 */
final class ParseRequestInterceptor implements HttpRequestInterceptor {

    final HttpRequestTask task;

    ParseRequestInterceptor(final HttpRequestTask task) {
        this.task = task;
    }

    // Parse REST calls get the application id and session token headers
    @Override
    public final void process(final HttpRequest request, final HttpContext context) {
        if (request.getRequestLine().getMethod() == "POST") {
            if (this.task.url.contains(App.parseHost)) {
                // Content-Type is removed before it is added again, so each Parse POST carries
                // exactly one value. User, role, ChannelRequest and mail endpoints get JSON; all
                // others get the task's own content type.
                request.removeHeaders("Content-Type");
                request.addHeader("X-Parse-Application-Id", App.getAppContext().getString(R.string.parse_app_id));
                // The session token is sent only while a user is logged in. Anonymous requests
                // carry just the application id.
                if (ParseUser.getCurrentUser() != null)
                    request.addHeader("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
                if (this.task.url.contains("users") || this.task.url.contains("roles") || this.task.url.contains("ChannelRequest")
                                || this.task.url.contains("mail"))
                    request.addHeader("Content-Type", "application/json");
                else
                    request.addHeader("Content-Type", this.task.contentType);
            } else if (this.task.url.contains("ffmpeg")) {
                request.removeHeaders("Content-Type");
                request.addHeader("Content-Type", this.task.contentType);
            }
        } else if (request.getRequestLine().getMethod() == "GET") {
            // A GET to the Parse host whose URI lacks "ffmpeg" gets Parse headers.
            if (!request.getRequestLine().getUri().toString().contains("ffmpeg") && toParseHost(context)) {
                request.addHeader("X-Parse-Application-Id", App.getAppContext().getString(R.string.parse_app_id));
                if (ParseUser.getCurrentUser() != null)
                    request.addHeader("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
            }
        } else if (request.getRequestLine().getMethod() == "PUT" && toParseHost(context)) {
            // PUT requests to the Parse host get Parse headers.
            request.addHeader("X-Parse-Application-Id", App.getAppContext().getString(R.string.parse_app_id));
            if (ParseUser.getCurrentUser() != null)
                request.addHeader("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
        }
    }

    // the host the request goes to, redirects included
    private static boolean toParseHost(final HttpContext context) {
        return App.parseHost.equals(HttpClientContext.adapt(context).getTargetHost().toHostString());
    }

}
