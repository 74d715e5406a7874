/*
 * Queues each runnable on the main looper, so execute returns at once and the task runs later on
 * the main thread.
 */
package staticlibrary.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
