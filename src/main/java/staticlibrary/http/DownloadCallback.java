/*
 * Streams a response body into a destination file, optionally checks its MD5, and reports the
 * outcome on the main thread. HttpClient.execute calls handleResponse on the download thread. That
 * method writes the file, then either posts a success task or goes through handleFailure, which
 * posts a failure task. The file and the expected hash are fixed at construction.
 */
package staticlibrary.http;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import staticlibrary.http.internal.Util;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.HashingSink;
import okio.Okio;

public abstract class DownloadCallback extends Callback {
    public static final int ERROR_WRONG_MD5 = 601;

    File mDestFile;
    private String mMd5;

    public abstract void onSuccess(int statusCode, File file);
    public abstract void onFailure(int statusCode, Throwable throwable);

    @Override
    protected void handleFailure(int statusCode, Throwable throwable) {
        MAIN_THREAD_EXECUTOR.execute(new DownloadFailureTask(this, statusCode, throwable));
    }

    @Override
    protected void handleResponse(Request request, Response response) {
        BufferedSource source = response.body().source();
        int statusCode = response.code();

        BufferedSink sink = null;
        HashingSink hashingSink = null;
        try {
            // A null or empty md5 skips hashing; otherwise the file sink is wrapped so every byte
            // is hashed on its way to disk.
            if(!TextUtils.isEmpty(mMd5)){
                hashingSink = HashingSink.md5(Okio.sink(mDestFile));
                sink = Okio.buffer(hashingSink);
            }else{
                sink = Okio.buffer(Okio.sink(mDestFile));
            }
            sink.writeAll(source);
            // Flush before reading the hash: buffered bytes reach the hashing sink only on flush,
            // so an earlier hash would miss them.
            sink.flush();
            if(hashingSink != null && !TextUtils.isEmpty(mMd5)){
                String hash = hashingSink.hash().hex();
                // The comparison ignores case, so an uppercase expected hash matches the lowercase
                // hex; on a mismatch the written file stays on disk and code 601 is reported.
                if(!mMd5.equalsIgnoreCase(hash)) {
                    handleFailure(ERROR_WRONG_MD5, new IOException("wrong hash code"));
                }else{
                    MAIN_THREAD_EXECUTOR.execute(new DownloadVerifiedSuccessTask(this, statusCode));
                }
            }else{
                MAIN_THREAD_EXECUTOR.execute(new DownloadSuccessTask(this, statusCode));
            }
        } catch (IOException e){
            // Write errors are reported as 400 in place of the HTTP status code.
            handleFailure(400, e);
        } finally {
            // Closing both body and sink here releases the file whether writing succeeded, threw
            // or failed the hash check.
            response.body().close();
            Util.closeQuietly(sink);
        }
    }

    public DownloadCallback(File destFile, String md5) {
        mDestFile = destFile;
        mMd5 = md5;
    }
}
