/*
 * Two Robolectric checks on the install path. The first hands ApkInstaller's singleton an APK
 * path, an event and a listener, then runs the main looper. It expects a started ACTION_VIEW
 * intent for the package archive and code 2 reported for that same event. The second checks that
 * ShellExecutor.runCommand still returns a command's whole output when that output is long.
 */
package com.draribex.tvfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.draribex.tvfit.helper.ShellExecutor;
import com.draribex.tvfit.helper.ShellResult;
import com.draribex.tvfit.model.AppDownloadEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Without the right to install packages, a downloaded APK goes to the system installer (result 2). */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {

    @Test
    public void anApkGoesToTheSystemInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener store the result, since captured locals
        // must be effectively final; 0 remains if the callback never fires.
        final int[] result = {0};
        final AppDownloadEvent event = new AppDownloadEvent("App", "http://x/x.apk", "com.x");
        File apk = new File(app.getCacheDir(), "com.x.apk");

        ApkInstaller.getInstance().install(apk.getAbsolutePath(), event, app, new InstallListener() {
            public void onInstallTick(int tick) {}
            // The event is compared by identity, so a different event object records -1 and fails
            // the check.
            public void onInstallResult(int code, AppDownloadEvent e) { result[0] = e == event ? code : -1; }
        });
        // Runs the work queued on the main looper so that the started activity and the listener
        // call exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(apk.getAbsolutePath(), intent.getData().getPath());
        assertEquals(2, result[0]);
    }

    /** The silent install's shell returns even when a command prints more than a pipe holds. */
    @Test(timeout = 20000)
    public void aShellCommandWithLongOutputReturnsIt() {
        // The command prints 588,895 bytes (9×2 + 90×3 + 900×4 + 9000×5 + 90000×6 + 7), which is
        // far more than a 64 KiB pipe buffer.
        ShellResult shell = ShellExecutor.runCommand("seq 1 100000", false, true);
        assertEquals(0, shell.result);
        // The expected tail has the last two numbers joined, so the collected output carries no
        // line separators.
        assertTrue(shell.successMsg.endsWith("99999100000"));
    }
}
