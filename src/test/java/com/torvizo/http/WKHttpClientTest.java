/*
 * Starts a JDK HttpServer on a free local port that counts requests and always answers the same
 * JSON. It then makes the same cacheable GET twice through WKHttpClient, backed by a DiskCache in
 * a new temp directory. The first callback must report fresh data and the second cached data,
 * while the server is hit only once.
 */
package com.torvizo.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cacheable JSON request goes to the network once; the next one is replayed from the disk cache. */
@RunWith(RobolectricTestRunner.class)
public class WKHttpClientTest {

    @Test
    public void jsonIsFetchedOnceThenReplayedFromDiskCache() throws Exception {
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                hits.incrementAndGet();
                // Every response has status 0, a hash and data "x". The callback records only data
                // and the fromCache flag.
                byte[] body = "{\"status\":0,\"hash\":\"h1\",\"data\":\"x\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config?p=1";
            // getInstance returns a shared client, so each run initialises it with an empty temp
            // directory for its cache.
            WKHttpClient.getInstance().initialize(
                    new DiskCache(Files.createTempDirectory("cache").toFile()));
            final List<String> results = new ArrayList<String>();
            JsonCallback callback = new JsonCallback() {
                @Override
                public void onSuccess(int statusCode, JSONObject response, boolean fromCache) {
                    results.add(response.optString("data") + " " + fromCache);
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    results.add("failure " + message);
                }
            };

            // The last argument, true, asks for a cacheable request. Waiting for the first result
            // before the second call keeps the two requests from overlapping.
            WKHttpClient.getInstance().getWithJsonCallback(url, null, callback, true);
            awaitSize(results, 1);
            WKHttpClient.getInstance().getWithJsonCallback(url, null, callback, true);
            awaitSize(results, 2);

            assertEquals("[x false, x true]", results.toString());
            assertEquals(1, hits.get());
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    /**
     * Idles the main looper so posted callbacks run, for up to 1000 rounds of 10 ms, about 10 s.
     * On timeout it returns quietly and the assertion that follows fails.
     */
    private static void awaitSize(List<String> results, int size) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
