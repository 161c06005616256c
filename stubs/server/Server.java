package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app's backend: one HTTP server on a free port of this machine, started once
 * for the tests and the start command, keeping its data in memory.
 */
public class Server {
    private static HttpServer sServer;

    /** The base address the app is pointed at, ending in "/". */
    public static synchronized String url() {
        if (sServer == null) {
            try {
                sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
    }
}
