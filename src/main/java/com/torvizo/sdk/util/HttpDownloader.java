/*
 * Copies the body of an HTTP GET response into a caller-supplied file stream, following redirects.
 * The return value reports whether the whole body was written.
 */
package com.torvizo.sdk.util;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpDownloader {
    /**
     * Returns true only for a 200 response with an entity whose content was fully copied. Any
     * exception, any other status or a missing entity gives false. The stream fo is written but
     * never closed here, so the caller closes it, and after a false result it may hold a partial
     * file.
     */
    public static boolean download(String url, FileOutputStream fo) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpParams params = httpClient.getParams();
        HttpClientParams.setRedirecting(params, true);
        // Eight seconds to connect, then up to thirty seconds without data between reads before
        // the socket times out.
        HttpConnectionParams.setConnectionTimeout(params, 8000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            // An error status brings the server's error page, not the file.
            if (httpEntity != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream is = httpEntity.getContent();
                int len = 0;
                byte buffer[] = new byte[1024 * 10];
                while ((len = is.read(buffer)) != -1) {
                    fo.write(buffer, 0, len);
                }
                is.close();
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Closes the client's connections, and with them the content stream on a failed copy.
            httpClient.getConnectionManager().shutdown();
        }
        return false;
    }
}
