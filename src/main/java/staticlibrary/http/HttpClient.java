/*
 * Process-wide HTTP client built on HttpURLConnection and Okio streams. The get, post and download
 * methods only build a Request and queue a task. Every task later calls execute on a worker
 * thread, which sends the request, follows 301/302 redirects by hand, decodes gzip or deflate
 * bodies and hands a Response to the Callback. Ordinary requests share a three-thread pool, while
 * downloads run on their own single thread. Callbacks get the response on the worker thread and
 * must read it before returning, since execute closes the stream afterwards.
 */
package staticlibrary.http;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;

import staticlibrary.http.internal.Headers;
import staticlibrary.http.internal.HttpMethod;
import staticlibrary.http.internal.MediaType;
import staticlibrary.http.internal.RequestBody;
import staticlibrary.http.internal.ResponseBody;
import staticlibrary.http.internal.Util;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSource;
import okio.InflaterSource;
import okio.Okio;
import okio.Source;

public class HttpClient {
    private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000; // 15s
    private static final int DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000; // 20s
    private static final int DEFAULT_MAX_REDIRECT_NUM = 3;
    private static HttpClient sInstance;

    /**
     * The pool holds three threads, so at most three get or post requests run at once and the rest
     * wait in the queue.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(DEFAULT_MAX_REDIRECT_NUM);
    private ExecutorService mDownloadExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Sent with get(url), post, download and every redirect follow-up; get(url, headers) sends
     * only the headers it is given.
     */
    private final Headers sDefaultRequestHeader = new Headers.Builder().add("Accept-Charset", "utf-8")
            .add("Accept-Encoding", "deflate, gzip;q=1.0").build();

    /**
     * Lazy and synchronised, so first calls from two threads at once share one instance.
     */
    public static synchronized HttpClient getInstance() {
        if (sInstance == null) {
            sInstance = new HttpClient();
        }
        return sInstance;
    }

    private HttpClient() {

    }

    /**
     * Returns a builder seeded with the defaults, so a caller can add headers and pass the result
     * to get(url, headers, callback) without losing them.
     */
    public Headers.Builder defaultHeadersBuilder() {
        return this.sDefaultRequestHeader.newBuilder();
    }

    public void download(String url, DownloadCallback downloadCallback) {
        Request request = new Request.Builder().url(url).headers(sDefaultRequestHeader).get().build();
        mDownloadExecutorService.execute(new DownloadExecuteTask(this, request, downloadCallback));
    }

    public void get(String url, Callback callback) {
        Request request = new Request.Builder().url(url).headers(sDefaultRequestHeader).get().build();
        mExecutorService.execute(new HttpExecuteTask(this, request, callback));
    }

    public void get(String url, Headers headers, Callback callback) {
        Request request = new Request.Builder().url(url).headers(headers).get().build();
        mExecutorService.execute(new HttpExecuteWithHeadersTask(this, request, callback));
    }

    public void post(String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(url).headers(sDefaultRequestHeader).post(body).build();
        mExecutorService.execute(new HttpPostTask(this, request, callback));
    }

    /**
     * Runs synchronously on the calling worker thread; any redirect recursion also finishes before
     * this call returns.
     */
    final void execute(Request request, Callback callback) {
        HttpURLConnection httpURLConnection = null;

        BufferedSource source = null ;
        BufferedSink sink = null ;
        try {
            httpURLConnection = (HttpURLConnection) new URL(request.url()).openConnection();
            httpURLConnection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS);
            httpURLConnection.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLIS);

            if (request.headers() != null) {
                Headers headers = request.headers();
                for (int i = 0, size = headers.size(); i < size; i++) {
                    // Pairs with an empty name or value are skipped rather than sent as blank
                    // headers.
                    if (!TextUtils.isEmpty(headers.name(i)) && !TextUtils.isEmpty(headers.value(i)))
                        httpURLConnection.setRequestProperty(headers.name(i), headers.value(i));
                }
            }//headers

            httpURLConnection.setRequestMethod(request.method());
            // The connection follows same-protocol redirects itself, so the manual 301/302 branch
            // below mostly sees ones it will not follow, such as http to https.
            httpURLConnection.setInstanceFollowRedirects(true);

            // The body must be written before getResponseCode, because reading the response sends
            // the request.
            if (HttpMethod.requiresRequestBody(request.method())) {
                httpURLConnection.setDoOutput(true);
                sink = Okio.buffer(Okio.sink(httpURLConnection.getOutputStream()));
                request.body().writeTo(sink);
                sink.flush();
            }

            int statusCode = httpURLConnection.getResponseCode();

            // Every status of 300 or more ends here; other codes, e.g. 500, go to handleFailure
            // with the code and reason phrase.
            if (statusCode >= 300) {
                if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // A missing Location header gives null, whose equals call throws and is
                    // reported below as failure 404.
                    String redirectUrl = httpURLConnection.getHeaderField("Location");
                    // The follow-up is a fresh GET with default headers, so a redirected POST
                    // loses its body and custom headers; a Location equal to the current URL
                    // returns without calling the callback.
                    if (!redirectUrl.equals(request.url())) {
                        Request newRequest = new Request.Builder().url(redirectUrl).headers(sDefaultRequestHeader).get().build();
                        execute(newRequest, callback);
                    }
                }else{
                    callback.handleFailure(statusCode, new IOException(statusCode + " " + httpURLConnection.getResponseMessage()));
                }
                return;
            }


            int contentLength = httpURLConnection.getHeaderFieldInt("Content-Length", -1);
            MediaType mediaType = MediaType.parse(httpURLConnection.getHeaderField("Content-Type"));
            ResponseBody responseBody;

            Headers headers = Headers.ofUrlConnectionHeader(httpURLConnection.getHeaderFields());

            // Gzip and deflate are decoded here because Accept-Encoding was set by hand, so the
            // connection will not decompress the body itself.
            boolean gzippedResponseBody = "gzip".equalsIgnoreCase(httpURLConnection.getHeaderField("Content-Encoding"));
            boolean deflatedResponseBody = "deflate".equalsIgnoreCase(httpURLConnection.getHeaderField("Content-Encoding"));
            Response response;
            if (gzippedResponseBody || deflatedResponseBody) {
                // new Inflater() expects zlib-wrapped deflate data.
                Source gzipBody = deflatedResponseBody
                        ? new InflaterSource(Okio.source(httpURLConnection.getInputStream()), new Inflater())
                        : new GzipSource(Okio.source(httpURLConnection.getInputStream()));
                // Content-Length counts compressed bytes, so it is removed; e.g. 1,000 gzipped
                // bytes may decode to 4,000, hence the length -1 below.
                Headers strippedHeaders = headers.newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build();
                source = Okio.buffer(gzipBody);
                responseBody = ResponseBody.create(mediaType, -1L, source);
                response = new Response.Builder().request(request)
                        .headers(strippedHeaders)
                        .code(statusCode)
                        .message(httpURLConnection.getResponseMessage())
                        .body(responseBody)
                        .build();
            }else{
                source = Okio.buffer(Okio.source(httpURLConnection.getInputStream()));
                responseBody = ResponseBody.create(mediaType, contentLength, source);
                response = new Response.Builder().request(request)
                        .headers(headers)
                        .code(statusCode)
                        .message(httpURLConnection.getResponseMessage())
                        .body(responseBody)
                        .build();
            }
            // The source is still open here; the finally block closes it and disconnects right
            // after, so the callback must consume the body now.
            callback.handleResponse(request, response);
        } catch (Exception e) {
            // Any exception, including one thrown by the callback's handleResponse, is reported as
            // 404 whatever the real status was.
            callback.handleFailure(404, e);
        } finally {
            if (sink!= null) {
                Util.closeQuietly(sink);
            }
            if(source != null) {
                Util.closeQuietly(source);
            }

            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

}
