/*
 * Carries a download failure's status code and throwable to the main thread, where run passes them
 * to the callback's onFailure.
 */
package staticlibrary.http;

class DownloadFailureTask implements Runnable{
    final DownloadCallback callback;
    final int statusCode;
    final Throwable throwable;

    DownloadFailureTask(DownloadCallback callback, int statusCode, Throwable throwable){
        this.callback = callback;
        this.statusCode = statusCode;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        callback.onFailure(statusCode, throwable);
    }
}
