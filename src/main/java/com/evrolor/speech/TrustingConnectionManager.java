/*
 * Provides one shared pooled HTTP connection manager, built lazily by getInstance. It uses TLS for
 * https and plain sockets for http, with at most 20 connections overall and 10 to App.parseHost on
 * port 443. reset drops the shared instance, so the next getInstance call builds a new one. The
 * instance also keeps two task lists, which startNextPending moves tasks between.
 */
package com.evrolor.speech;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public final class TrustingConnectionManager extends PoolingHttpClientConnectionManager {
    private static TrustingConnectionManager instance;
    ArrayList<Runnable> runningTasks = new ArrayList<>(2);
    ArrayList<Runnable> pendingTasks = new ArrayList<>();

    private TrustingConnectionManager(Registry<ConnectionSocketFactory> registry) {
        super(registry);
    }

    public static TrustingConnectionManager getInstance() {
        if (instance == null) {
            SSLContext context = null;

            try {
                context = SSLContext.getInstance("TLS");
                // null trust managers: the platform's default certificate checks apply
                context.init(null, null, null);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(context, SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            Registry socketFactoryRegistry = RegistryBuilder.create()
                    .register("https", sslConnectionSocketFactory)
                    .register("http", PlainConnectionSocketFactory.INSTANCE)
                    .build();
            instance = new TrustingConnectionManager(socketFactoryRegistry);
            // Only this route gets a per-route limit of 10; other routes keep the pool's default
            // per-route limit.
            HttpHost host = new HttpHost(App.parseHost, 443);
            HttpRoute route = new HttpRoute(host);
            instance.setMaxPerRoute(route, 10);
            instance.setMaxTotal(20);
        }

        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * Each call moves the first pending Runnable to runningTasks and starts it on a new thread, in
     * the order the tasks were queued. With no pending tasks it does nothing.
     */
    final void startNextPending() {
        if (!this.pendingTasks.isEmpty()) {
            Runnable r = this.pendingTasks.get(0);
            this.pendingTasks.remove(0);
            this.runningTasks.add(r);
            (new Thread(r)).start();
        }

    }
}
