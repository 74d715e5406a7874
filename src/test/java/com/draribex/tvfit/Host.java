package com.draribex.tvfit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.draribex.tvfit.activity.MainActivity;
import com.draribex.tvfit.activity.ShowActivity;
import com.draribex.tvfit.helper.AppDownloader;
import com.draribex.tvfit.helper.DownloadManager;
import com.draribex.tvfit.service.DownloadAppService;
import com.draribex.tvfit.service.DownloadVideoService;

import com.torvizo.http.DiskCache;
import com.torvizo.http.WKHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Field;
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

    /**
     * Starts the backend replacement and binds the app's services to their real binders. Each test
     * is a new process for the app: the singletons that hold a binding start anew.
     */
    public static void boot() throws Exception {
        backend.BackendServer.start();
        // Clearing the static instance makes the next getInstance build a new singleton, which
        // binds to this test's services and not to an earlier test's.
        for (Class<?> type : new Class<?>[] {AppDownloader.class, DownloadManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The HTTP client keeps its first disk cache, which lay in an earlier test's folders.
        ReflectionHelpers.setField(WKHttpClient.getInstance(), "diskCache",
                new DiskCache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "http")));
        // Registered after the reset, so the new singletons find these binders when they bind.
        bind(DownloadAppService.class);
        bind(DownloadVideoService.class);
    }

    private static void bind(Class<? extends Service> type) {
        // A real service taken through onCreate, so onBind returns the binder the app uses.
        Service service = Robolectric.buildService(type).create().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // From here on, bindService for this component gets this binder.
        app.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Runs the main looper, and the work other threads post to it, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 20 s deadline in wall time, because the network threads run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs what is due on the main looper; the sleep gives background threads time
            // between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more round, so work posted with the change that met the condition has run as well.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (timeouts, delayed messages). */
    public static void advance(long millis) {
        // The main looper's clock only moves when told to, so delayed messages run only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the app as a user does: the splash, which fetches the config, then after its timeout
     * the home screen it opens.
     */
    public static ActivityController<MainActivity> home() throws Exception {
        ShowActivity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The splash has the config once "qidongtu" is stored in its preferences.
        waitFor(() -> splash.getSharedPreferences("config", 0).contains("qidongtu"));
        // 5000 ms is the splash's timeout, after which it starts the home screen.
        advance(5000);
        // The home screen is built with the very intent the splash started.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Takes the backend replacement's hosts down for the app (every request fails), or back up. */
    public static void offline(boolean down) {
        // A system property, read by the backend replacement in this same JVM.
        System.setProperty("backend.offline", String.valueOf(down));
    }

    /** Clicks the view that handles clicks for the text view showing the given text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs to the nearest ancestor with a click listener; there must be one below the root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The text view showing the given text, or null. */
    public static View find(View view, String text) {
        // Whole-text, exact match; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The sniff script's part: hands the bridge of the JsWebView sniffing now (the latest one
     * whose timeout is pending) what the script reports: "success" with its JSON, or "fail".
     */
    public static void sniffed(String status, String json) {
        WebView view = null;
        // mMessages is the head of the main looper's pending queue, linked through next.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            // The loop keeps the last match, so with several pending timeouts the one last in
            // queue order is used.
            if (m.getCallback() != null && m.getCallback().getClass().getName().equals("com.torvizo.webview.ErrorNotifier")) {
                view = ReflectionHelpers.getField(m.getCallback(), "webView");
            }
        }
        // There must be a pending ErrorNotifier; with none, view is still null here.
        ReflectionHelpers.callInstanceMethod(shadowOf(view).getJavascriptInterface("JSBridge"), "invoke",
                ClassParameter.from(String.class, "sniff_callback"), ClassParameter.from(String.class, status),
                ClassParameter.from(String.class, json));
    }

    /** The display's part: the surface of a SurfaceView (a video view) is created. */
    public static void surfaceCreated(SurfaceView view) {
        // The fake holder never creates a surface by itself, so its callbacks are called by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }
}
