package com.galsavel.gameapp;

import standin.backend.BackendServer;

/**
 * The backend stand-in for the tests: one port for the JVM, set as the app's setting gameapp.server before the
 * app loads, and a fresh server (seed data) for every test. AppTestRunner keeps this class and the stand-in out of
 * Robolectric's sandbox, so the runner and the tests share it.
 */
public final class Backend {
    private static BackendServer server;
    private static int port;

    private Backend() {
    }

    /** Starts the stand-in on a free port once, and points the app's setting at it. */
    static synchronized void init() {
        if (server == null) {
            server = BackendServer.start(0);
            port = server.port();
            System.setProperty("gameapp.server", server.url());
        }
    }

    /** A stand-in with the seed data again, on the same port. */
    public static synchronized BackendServer fresh() {
        init();
        server.stop();
        server = BackendServer.start(port);
        return server;
    }

    public static synchronized BackendServer get() {
        init();
        return server;
    }
}
