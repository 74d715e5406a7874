/*
 * Walks the course questionnaire through its chain of dialogs, each shown as a DialogFragment
 * under a question tag. One test reaches it from the home's quit dialog, answers all three
 * questions, and follows the picked courses through the customization screen into the player. The
 * other test ends at once on the fifth choice, then backs out of all three dialogs. A bus
 * subscriber records every Flag event so the tests can check how many were posted and what each
 * carried.
 */
package com.draribex.tvfit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.Host;
import com.draribex.tvfit.R;
import com.draribex.tvfit.activity.CustomizationActivity;
import com.draribex.tvfit.activity.MainActivity;
import com.draribex.tvfit.activity.PlayerActivity;
import com.draribex.tvfit.database.VideoDetails;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.model.Flag;
import com.draribex.tvfit.model.VideoPlaylist;
import com.draribex.tvfit.shared.InstanceHolder;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The questionnaire and the courses it picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class QuestionnaireTest {

    /**
     * One entry per Flag event, in posting order; checked as strings such as "[true, false]".
     */
    private final List<Boolean> flags = new ArrayList<>();
    private SharedPreferences prefs;

    @Subscribe
    public void onFlag(Flag flag) {
        flags.add(flag.enabled);
    }

    @Before
    public void listen() throws Exception {
        Host.boot();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Registering here and unregistering in stopListening keeps this test instance from
        // receiving events after its test ends.
        InstanceHolder.getInstance().register(this);
    }

    @After
    public void stopListening() {
        InstanceHolder.getInstance().unregister(this);
    }

    @Test
    public void answersPickCoursesThatPlay() throws Exception {
        MainActivity main = Host.home().get();
        // Waits for the config to switch ads on; the customization screen's ad strip is checked
        // later.
        Host.waitFor(() -> "on".equals(AppConfig.adSwitch));
        main.onBackPressed();
        // Back on the home opens the quit dialog; its OK button leads to the first question.
        press(main, "quit_app", R.id.dialog_confirm_ok);
        press(main, "question1", R.id.dialog_customization1_btn1);
        // The second question's choices follow the first answer, and the third's follow the
        // earlier ones.
        assertEquals("[男, 女]", choices(main, "question2").toString());
        pick(main, "question2", 1);
        assertEquals("[标准, 偏胖]", choices(main, "question3").toString());
        pick(main, "question3", 1);

        assertEquals("减脂瘦身 女 偏胖 1 true", prefs.getString("answer_one", "") + " " + prefs.getString("answer_two", "")
                + " " + prefs.getString("answer_three", "") + " " + prefs.getString("CUSTOMIZED_PAGE", "")
                + " " + prefs.getBoolean("customized", false));
        // Finishing the questionnaire posts exactly one Flag, enabled.
        assertEquals("[true]", flags.toString());
        assertNull(dialog(main, "question3"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomizationActivity.class.getName(), next.getComponent().getClassName());

        final CustomizationActivity screen = Robolectric.buildActivity(CustomizationActivity.class, next).setup().get();
        Host.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals("我的课程：减脂瘦身", screen.title.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad).getVisibility());
        assertEquals("瑜伽垫限时优惠", ((TextView) screen.findViewById(R.id.ad_txt)).getText().toString());
        // The old list is kept so that the change below can be detected by identity.
        final List<?> first = screen.courses;
        assertFalse(first.isEmpty());
        screen.findViewById(R.id.change_video).performClick();
        // The change button loads a new list (the page stored under CUSTOMIZED_PAGE goes from 1 to
        // 2), and none of the old ids may come back.
        Host.waitFor(() -> screen.courses != first);
        assertEquals("2", prefs.getString("CUSTOMIZED_PAGE", ""));
        VideoDetails second = (VideoDetails) screen.courses.get(1);
        for (Object course : first) {
            assertFalse(((VideoDetails) course).videoYouKuId.equals(second.videoYouKuId));
        }
        // Lets the pager lay out its first page before its tiles are counted.
        Host.advance(100);
        ViewGroup grid = (ViewGroup) screen.viewPager.getChildAt(0);
        assertEquals(screen.courses.size(), grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        // The player gets both the position and the whole list, so item 1 in the parcel must be
        // the clicked course.
        assertEquals(second.videoYouKuId, ((VideoPlaylist) play.getParcelableExtra("videos")).videos.get(1).videoYouKuId);
    }

    @Test
    public void theFifthChoiceEndsAtOnceAndBackStepsBack() throws Exception {
        CustomizationActivity screen = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        screen.findViewById(R.id.activity_customization_btn).performClick();
        // The fifth choice stores its answer and id 5, marks the course customized and closes
        // without asking more.
        press(screen, "question1", R.id.dialog_customization1_btn5);
        assertEquals("随便看看 5 true", prefs.getString("answer_one", "") + " " + prefs.getInt("answer_one_id", 0)
                + " " + prefs.getBoolean("customized", false));
        assertNull(dialog(screen, "question1"));
        assertEquals("[true]", flags.toString());

        screen.findViewById(R.id.activity_customization_btn).performClick();
        press(screen, "question1", R.id.dialog_customization1_btn3);
        pick(screen, "question2", 0);
        // After choice 3 and tab 0, the third question offers a different pair than in the first
        // test.
        assertEquals("[偏瘦, 标准]", choices(screen, "question3").toString());
        back(screen, "question3");
        assertNull(dialog(screen, "question3"));
        back(screen, "question2");
        assertNull(dialog(screen, "question2"));
        // Each back closes only the top dialog; after the last one, a Flag with false follows the
        // earlier true.
        back(screen, "question1");
        assertNull(dialog(screen, "question1"));
        assertEquals("[true, false]", flags.toString());
        // Backing out keeps the first test's stored answer and saves nothing from this run, and no
        // screen is started.
        assertEquals("随便看看", prefs.getString("answer_one", ""));
        assertEquals("", prefs.getString("answer_two", ""));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The dialog shown under the tag, once the fragment transactions have run. */
    private static Dialog dialog(Activity host, String tag) {
        // Advancing by 0 runs tasks already posted, and executing pending transactions adds or
        // removes fragments now; without both, a dialog just shown or dismissed would still read
        // as before. A missing fragment gives null.
        Host.advance(0);
        host.getFragmentManager().executePendingTransactions();
        DialogFragment fragment = (DialogFragment) host.getFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    private static void press(Activity host, String tag, int id) {
        // Throws if no dialog is shown under the tag.
        dialog(host, tag).findViewById(id).performClick();
    }

    private static ViewGroup tabs(Activity host, String tag) {
        // Any tag other than question2 uses the third question's tab group.
        return (ViewGroup) dialog(host, tag).findViewById("question2".equals(tag)
                ? R.id.dialog_customization2_tabgroup : R.id.dialog_customization3_tabgroup);
    }

    private static void pick(Activity host, String tag, int index) {
        tabs(host, tag).getChildAt(index).performClick();
    }

    private static List<String> choices(Activity host, String tag) {
        List<String> texts = new ArrayList<>();
        // Each call to tabs() looks the dialog up again, running pending work every time.
        for (int i = 0; i < tabs(host, tag).getChildCount(); i++) {
            texts.add(((TextView) tabs(host, tag).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Back, pressed and released on the dialog shown under the tag. */
    private static void back(Activity host, String tag) {
        Dialog dialog = dialog(host, tag);
        assertNotNull(dialog);
        // A Dialog acts on back at the key-up of a tracked key-down, so both events are sent.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
