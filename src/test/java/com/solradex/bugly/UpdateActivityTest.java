/*
 * Tests the upgrade flow, from the home screen's delayed check to UpdateActivity. Beta.upgradeInfo
 * is set by hand to offer an upgrade or not. The check helper boots the app through Host, opens
 * MainActivity, discards whatever it started at once, then advances 3 s to catch the intent the
 * check starts. The tests build UpdateActivity from that intent and drive its buttons.
 */
package com.solradex.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.MainActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The upgrade screen, started by the home screen's delayed check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class UpdateActivityTest {

    @After
    public void offerNone() {
        // Beta.upgradeInfo is static, so it is cleared after each test to keep an offer from
        // carrying into the next.
        Beta.upgradeInfo = null;
    }

    /** Starts the app and lets the home screen's upgrade check run; returns what it started. */
    private static Intent check(boolean offered) throws Exception {
        Host.boot();
        if (offered) {
            UpgradeInfo info = new UpgradeInfo();
            // The title and content assertions read versionName and newFeature back from here.
            info.versionName = "2.0";
            info.newFeature = "新增每日打卡";
            info.apkUrl = "http://dl.fitness-video.example/apk/tvfit.apk";
            Beta.upgradeInfo = info;
        }
        MainActivity main = Host.home().get();
        // Discards any activity the home screen started when it was created, so the next call
        // returns only what the delayed check starts.
        shadowOf(main).getNextStartedActivity();
        // Moves time 3000 ms ahead so the delayed check runs.
        Host.advance(3000);
        return shadowOf(main).getNextStartedActivity();
    }

    private static File apk() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "upgrade.apk");
    }

    @Test
    public void updateDownloadsClosesAndInstalls() throws Exception {
        Intent intent = check(true);
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        final UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("发现新版本2.0，更新内容如下", ((TextView) screen.findViewById(R.id.update_title)).getText().toString());
        assertEquals("新增每日打卡", screen.contentText.getText().toString());
        // Clicking update hides the button and shows the progress bar; the screen then finishes by
        // itself.
        screen.updateButton.performClick();
        assertEquals(View.GONE, screen.updateButton.getVisibility());
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        // The assertions after this wait see the finished download: full progress and a non-empty
        // file.
        Host.waitFor(screen::isFinishing);
        assertEquals(100, screen.progressBar.getProgress());
        assertTrue(apk().length() > 0);
        // The install intent is read from the application, points at the downloaded file and
        // carries the APK MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk()), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void cancelCloses() throws Exception {
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, check(true)).setup().get();
        screen.cancelButton.performClick();
        assertTrue(screen.isFinishing());
        // Cancelling before any download leaves no upgrade.apk in the cache directory.
        assertFalse(apk().exists());
    }

    @Test
    public void withoutAnUpgradeNoScreen() throws Exception {
        assertNull(check(false));
        // With no offer, the check starts nothing, and the screen, launched without an upgrade
        // intent, finishes at once.
        assertTrue(Robolectric.buildActivity(UpdateActivity.class).setup().get().isFinishing());
    }
}
