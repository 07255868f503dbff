/*
 * Keeps one StubServer for the whole test JVM, restarted for each test, and stores login details
 * where the app reads its user from.
 */
package com.calnevel.james.exambank.app;

import com.calnevel.james.exambank.stub.StubServer;

import java.io.IOException;

/**
 * The stub server for the tests, on 127.0.0.1:80 where stubs/hosts sends the app's host names.
 * Each test gets it back with the data file's content.
 */
public final class Server {
    private static StubServer server;

    public static StubServer fresh() throws IOException {
        // The previous instance is stopped first, since a new one cannot bind the same port while
        // the old one holds it.
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(80);
        return server;
    }

    /** Saves a user as LoginAccess does on a successful login. */
    public static void saveUser(String username, String password) {
        // commit writes synchronously, so a screen built right after sees the user.
        App.appContext.getSharedPreferences("user", 0).edit()
                .putString("username", username).putString("password", password).commit();
    }
}
