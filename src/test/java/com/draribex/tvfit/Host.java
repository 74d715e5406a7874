package com.draribex.tvfit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.draribex.tvfit.service.DownloadAppService;
import com.draribex.tvfit.service.DownloadVideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Does the device's part for the tests and the start under Robolectric: the backend replacement
 * serves, the app's services answer bindService with their real binders and run when started, and
 * the main looper runs while network threads work.
 */
public final class Host {

    private Host() {
    }

    /** Starts the backend replacement and binds the app's services to their real binders. */
    public static void boot() throws Exception {
        backend.BackendServer.start();
        bind(DownloadAppService.class);
        bind(DownloadVideoService.class);
    }

    private static void bind(Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        app.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Runs the main looper, and the work other threads post to it, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (timeouts, delayed messages). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The sniff script's part: hands the bridge of the JsWebView sniffing now (the latest one
     * whose timeout is pending) what the script reports: "success" with its JSON, or "fail".
     */
    public static void sniffed(String status, String json) {
        WebView view = null;
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().equals("com.torvizo.webview.ErrorNotifier")) {
                view = ReflectionHelpers.getField(m.getCallback(), "webView");
            }
        }
        ReflectionHelpers.callInstanceMethod(shadowOf(view).getJavascriptInterface("JSBridge"), "invoke",
                ClassParameter.from(String.class, "sniff_callback"), ClassParameter.from(String.class, status),
                ClassParameter.from(String.class, json));
    }

    /** The display's part: the surface of a SurfaceView (a video view) is created. */
    public static void surfaceCreated(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }
}
