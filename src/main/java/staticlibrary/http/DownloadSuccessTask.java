/*
 * Posted to the main thread after an unhashed download; run passes the callback's own destination
 * file to onSuccess.
 */
package staticlibrary.http;

class DownloadSuccessTask implements Runnable{
    final DownloadCallback callback;
    final int statusCode;

    DownloadSuccessTask(DownloadCallback callback, int statusCode){
        this.callback = callback;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        callback.onSuccess(statusCode, callback.mDestFile);
    }
}
