/*
 * Stand-in for the avatar CDN (http://cdn.avatars.example), which can't be had here: a small
 * local HTTP server that answers a GET with the file under stubs/cdn/files at the request's path,
 * and 404 where there is none. start() points the JVM's http proxy at it, so the app's own URLs
 * reach it. It serves the start and the tests; it is not part of the app.
 */
package com.example.cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AvatarCdn {

    public static final Path ROOT = Paths.get("stubs/cdn/files").toAbsolutePath();

    private static HttpServer server;

    private AvatarCdn() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
