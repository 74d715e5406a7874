/*
 * Posted to the main thread once the downloaded file's MD5 matched; run calls onSuccess with the
 * callback's destination file.
 */
package staticlibrary.http;

class DownloadVerifiedSuccessTask implements Runnable{
    final DownloadCallback callback;
    final int statusCode;

    DownloadVerifiedSuccessTask(DownloadCallback callback, int statusCode){
        this.callback = callback;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        callback.onSuccess(statusCode, callback.mDestFile);
    }
}
