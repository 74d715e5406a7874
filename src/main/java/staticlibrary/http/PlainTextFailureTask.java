/*
 * Carries a plain-text failure's status code and throwable to the main thread, where run passes
 * them to the callback's onFailure.
 */
package staticlibrary.http;

class PlainTextFailureTask implements Runnable{
    final PlainTextCallback callback;
    final int statusCode;
    final Throwable throwable;

    PlainTextFailureTask(PlainTextCallback callback, int statusCode, Throwable throwable){
        this.callback = callback;
        this.statusCode = statusCode;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        callback.onFailure(statusCode, throwable);
    }
}
