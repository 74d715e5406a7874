/*
 * Base for response handlers: HttpClient.execute calls handleResponse or handleFailure on a worker
 * thread, and subclasses post the user callbacks through the shared main-thread executor.
 */
package staticlibrary.http;

import java.util.concurrent.Executor;

public abstract class Callback {
    public static final String UTF8_BOM = "\uFEFF";

    protected static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

    protected abstract void handleResponse(Request request, Response response);
    protected abstract void handleFailure(int statusCode, Throwable throwable);
}
