/*
 * Helpers for the Robolectric tests. logs returns a tag's messages in logged order, and waitFor
 * idles the main looper until a condition holds or fifteen seconds pass. Server runs a JDK HTTP
 * server on a free local port and publishes its URL in a system property that the app reads.
 */
package com.velsavik.unitymob.bubblemonster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/** Reading the log that the stand-ins write, waiting on background work, and a local server. */
final class TestSupport {
    private TestSupport() {
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog is reset between tests, so each test sees only its own messages.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Idles the main looper, so that what background work posts runs, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one already true never times out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * A server on 127.0.0.1 answering each path with its status and body, 404 for others; the
     * setting named points at path on it until stop.
     */
    static final class Server {
        final Map<String, Object[]> answers = new ConcurrentHashMap<>();
        final List<String> requests = new ArrayList<>();
        final HttpServer http;
        final String setting;

        Server(String setting, String path) throws IOException {
            // Port 0 lets the system pick a free port, which url reads back from the bound
            // address.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // The handler runs on the server's thread, so requests is locked here and in
                // requests(), which returns a copy.
                synchronized (requests) {
                    requests.add(exchange.getRequestURI().getPath() + " " + body);
                }
                Object[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new Object[] {404, "missing"});
                // A byte[] body is sent as is and anything else as UTF-8 text. An unanswered path
                // gets 404 with the body missing.
                byte[] bytes = answer[1] instanceof byte[] ? (byte[]) answer[1] : answer[1].toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            http.start();
            this.setting = setting;
            System.setProperty(setting, url(path));
        }

        void stop() {
            System.clearProperty(setting);
            http.stop(0);
        }

        String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        void answer(String path, int status, Object body) {
            answers.put(path, new Object[] {status, body});
        }

        List<String> requests() {
            synchronized (requests) {
                return new ArrayList<>(requests);
            }
        }
    }
}
