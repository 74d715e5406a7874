/*
 * Reads the whole response body as text and reports it on the main thread, stripping a leading
 * byte-order mark but not trimming or otherwise changing it.
 */
package staticlibrary.http;

import java.io.IOException;

public abstract class PlainTextCallback extends Callback {

    public abstract void onSuccess(int statusCode, String content);
    public abstract void onFailure(int statusCode, Throwable throwable);

    @Override
    protected void handleFailure(int statusCode, Throwable throwable) {
        MAIN_THREAD_EXECUTOR.execute(new PlainTextFailureTask(this, statusCode, throwable));
    }

    @Override
    protected void handleResponse(Request request, Response response){
        try {
            String content = response.body().string();
            if(content.startsWith(UTF8_BOM)){
                content = content.substring(1);
            }
            int statusCode = response.code();
            MAIN_THREAD_EXECUTOR.execute(new PlainTextSuccessTask(this, statusCode, content));
        } catch (IOException e) {
            // Read failures keep the HTTP status code but replace the original exception with a
            // generic message.
            handleFailure(response.code(), new IOException("response read error"));
        }
    }
}
