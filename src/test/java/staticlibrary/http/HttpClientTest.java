/*
 * Runs HttpClient against a JDK HttpServer on a local port, where the handler picks its response
 * by path. The paths serve gzipped JSON wrapped in a byte order mark and spaces, deflated text,
 * plain text led by a byte order mark, an echo of the POST body, and fixed file bytes for anything
 * else. Each callback stores its outcome in one shared reference, and awaitResult idles the main
 * looper until it is set.
 */
package staticlibrary.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import okio.BufferedSink;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import staticlibrary.http.internal.RequestBody;

/** HttpClient against a local server: JSON (gzipped) and text (plain, deflated) GETs, a POST, md5-checked downloads. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * Body of every download; the passing download expects the md5 of these bytes.
     */
    private static final byte[] FILE = "video bytes".getBytes();

    private HttpServer server;
    private String base;
    /**
     * Null until a callback fires. The download test resets it between its two calls.
     */
    private final AtomicReference<Object> result = new AtomicReference<Object>();

    @Before
    public void startServer() throws IOException {
        // A new server on a system-chosen port for each test, stopped again in stopServer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                if (path.equals("/json")) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                    // The JSON has a byte order mark before it and spaces around it, which the
                    // client has to cope with to parse it.
                    gzip.write("\uFEFF {\"status\":0} ".getBytes("UTF-8"));
                    gzip.close();
                    body = zipped.toByteArray();
                    // The Content-Encoding header tells the client the body is gzipped.
                    exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                } else if (path.equals("/deflate")) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    DeflaterOutputStream deflate = new DeflaterOutputStream(zipped);
                    deflate.write("你好".getBytes("UTF-8"));
                    deflate.close();
                    body = zipped.toByteArray();
                    // DeflaterOutputStream writes the zlib-wrapped deflate format by default.
                    exchange.getResponseHeaders().add("Content-Encoding", "deflate");
                } else if (path.equals("/text")) {
                    // Plain text led by a byte order mark; the test expects the text without it.
                    body = "\uFEFF你好".getBytes("UTF-8");
                } else if (path.equals("/post")) {
                    // Echoes the request body after "got ", so the POST test can see what was
                    // sent.
                    body = ("got " + readAll(exchange.getRequestBody())).getBytes("UTF-8");
                } else {
                    // Any other path, including /file, gets the fixed download bytes.
                    body = FILE;
                }
                // The length sent is that of the bytes actually written, so compressed bodies
                // declare their compressed size.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Reads to the end in 1 KB chunks and decodes everything as UTF-8 at once, so a multi-byte
     * character split across two chunks stays intact.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Runs the main looper until a callback has stored its result. */
    private Object awaitResult() throws InterruptedException {
        // Up to 1000 rounds of idling and 10 ms sleeps, about 10 s. If nothing arrives it returns
        // null and the caller's assertion fails.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private Callback textCallback() {
        return new PlainTextCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Status and text go into one string, so a single assertion checks both.
                result.set(statusCode + " " + content);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                result.set("failure " + statusCode);
            }
        };
    }

    @Test
    public void jsonGetIsUnzippedAndParsed() throws Exception {
        // JSONCallback has separate success methods for arrays and objects, and a top-level object
        // must arrive at the object one.
        HttpClient.getInstance().get(base + "/json", new JSONCallback() {
            @Override
            public void onSuccess(int statusCode, JSONArray array) {
                result.set(array);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject object) {
                // The default of -1 tells a missing status field apart from a real status of 0.
                result.set(statusCode + " " + object.optInt("status", -1));
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                result.set("failure " + statusCode);
            }
        });
        assertEquals("200 0", awaitResult());
    }

    @Test
    public void textGetStripsTheByteOrderMark() throws Exception {
        HttpClient.getInstance().get(base + "/text", textCallback());
        assertEquals("200 你好", awaitResult());
    }

    @Test
    public void deflatedTextGetIsInflated() throws Exception {
        HttpClient.getInstance().get(base + "/deflate", textCallback());
        assertEquals("200 你好", awaitResult());
    }

    @Test
    public void postSendsItsBody() throws Exception {
        // The body writes "a=1" to the sink itself, and the echo handler returns it after "got ".
        HttpClient.getInstance().post(base + "/post", new RequestBody() {
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeUtf8("a=1");
            }
        }, textCallback());
        assertEquals("200 got a=1", awaitResult());
    }

    private Object download(File dest, String md5) throws Exception {
        // The status is stored on success and its negation on failure, so both outcomes fit one
        // Integer.
        HttpClient.getInstance().download(base + "/file", new DownloadCallback(dest, md5) {
            @Override
            public void onSuccess(int statusCode, File file) {
                result.set(statusCode);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                result.set(-statusCode);
            }
        });
        return awaitResult();
    }

    @Test
    public void downloadChecksTheMd5() throws Exception {
        File dest = File.createTempFile("download", ".mp4");
        // The expected hash is the md5 of FILE, given as upper-case hex.
        assertEquals(200, download(dest, ByteString.of(FILE).md5().hex().toUpperCase()));
        assertArrayEquals(FILE, okio.Okio.buffer(okio.Okio.source(dest)).readByteArray());

        // Reset so awaitResult waits for the second download instead of returning the first result
        // at once.
        result.set(null);
        // A hash that does not match FILE makes the download fail with ERROR_WRONG_MD5, negated
        // here by the callback.
        assertEquals(-DownloadCallback.ERROR_WRONG_MD5, download(dest, "0123456789abcdef0123456789abcdef"));
    }
}
