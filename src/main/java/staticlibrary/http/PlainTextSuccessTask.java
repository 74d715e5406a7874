/*
 * Delivers the response text and its status code to the callback's onSuccess once the main thread
 * runs this task.
 */
package staticlibrary.http;

class PlainTextSuccessTask implements Runnable{
    final PlainTextCallback callback;
    final int statusCode;
    final String content;

    PlainTextSuccessTask(PlainTextCallback callback, int statusCode, String content){
        this.callback = callback;
        this.statusCode = statusCode;
        this.content = content;
    }

    @Override
    public void run() {
        callback.onSuccess(statusCode, content);
    }
}
