/*
 * Process-wide wrapper around an AsyncHttpClient, with a DiskCache for GET requests. initialize
 * must run once before get, getWithJsonCallback or sendRequest, which otherwise throw
 * IllegalStateException. Cacheable requests check the in-memory DiskCache index: CacheFetchTask
 * serves a hit from disk on the client's thread pool. A JSON miss goes through CacheLoadTask,
 * which reads the file directly and then queries the network.
 */
package com.torvizo.http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.util.concurrent.ExecutorService;

import org.apache.http.Header;

public class WKHttpClient {

    private static WKHttpClient instance;
    AsyncHttpClient asyncClient;
    DiskCache diskCache;

    protected WKHttpClient() {
    }

    /**
     * Lazily creates the single instance and takes the lock only while it is still null.
     */
    public static WKHttpClient getInstance() {
        if (WKHttpClient.instance == null) {
            synchronized (WKHttpClient.class) {
                if (WKHttpClient.instance == null) {
                    instance = new WKHttpClient();
                }
            }
        }
        return instance;
    }

    private void ensureInitialized() {
        if (asyncClient == null) {
            throw new IllegalStateException("WKHttpClient must be initialized before using");
        }
    }

    public synchronized void initialize(final DiskCache diskCache) {
        initialize(diskCache, null);
    }

    /**
     * A null cache is rejected even on a repeat call. Any later call keeps the first client, cache
     * and executor and only logs a warning.
     */
    public synchronized void initialize(final DiskCache diskCache, ExecutorService executor) {
        if (diskCache == null) {
            throw new IllegalArgumentException(
                    "WKHttpClient can not be initialized with null parameters");
        }
        if (asyncClient == null) {
            asyncClient = new AsyncHttpClient(true, 80, 443);
            asyncClient.setEnableRedirects(true, true);
            asyncClient.setUserAgent("WKAsyncHttpClient");
            // Without an executor, the client keeps its own thread pool.
            if (executor != null) {
                asyncClient.setThreadPool(executor);
            }
            this.diskCache = diskCache;
        } else {
            Logger.logWarn("Try to initialize WKHttpClient "
                    + "which had already been initialized before.");
        }
    }

    /**
     * Has no effect before initialize.
     */
    public void setUserAgent(final String userAgent) {
        if (asyncClient != null) {
            asyncClient.setUserAgent(userAgent);
        }
    }

    public void get(final String url, RequestParams params, AsyncHttpResponseHandler handler, boolean isCacheable) {
        ensureInitialized();
        // contains consults only the in-memory index, so a file left on disk after clearCache
        // counts as a miss here.
        if (isCacheable) {
            if (diskCache.contains(url)) {
                Logger.logDebug("cache hit : " + url);
                asyncClient.getThreadPool().submit(new CacheFetchTask(url, handler, diskCache));
            } else {
                Logger.logDebug("cache miss : " + url);
                asyncClient.get(url, params, new CacheResponseHandler(url, handler, diskCache));
            }
            return;
        } else {
            Logger.logDebug("use normal get");
            asyncClient.get(url, params, handler);
        }
    }

    public void getWithJsonCallback(String url, RequestParams params, JsonCallback resultCallback,
            boolean isCacheable) {
        ensureInitialized();
        // A hit skips the network entirely. A miss and a non-cacheable request take the same
        // CacheLoadTask path, which still reads any cache file for the URL and then sends the
        // request with its hash.
        if (isCacheable) {
            if (diskCache.contains(url)) {
                Logger.logDebug("cache hit in request " + url);
                asyncClient.getThreadPool().submit(
                        new CacheFetchTask(url, new JsonResponseHandler(resultCallback), diskCache));
            } else {
                new CacheLoadTask(this, url, params, resultCallback).executeOnThreadPool();
            }
        } else {
            new CacheLoadTask(this, url, params, resultCallback).executeOnThreadPool();
        }
    }

    public void sendRequest(final String url, final Header[] headers, RequestParams params,
            final FileAsyncHttpResponseHandler handler) {
        ensureInitialized();
        asyncClient.get(null, url, headers, params, handler);
    }

    /**
     * Empties only the key index; the files stay on disk, and CacheLoadTask's hasFile check still
     * finds them.
     */
    public void clearCache() {
        if (null != diskCache) {
            diskCache.clear();
        }
    }

}
