/*
 * Checks that the playerv3 copies of resource IDs (StringRes, LayoutRes, ViewIdRes) equal the
 * app's R values. It also checks that those IDs resolve in the packaged resources: by entry name,
 * by string lookup, by layout inflation and by view lookup in the inflated layout.
 */
package com.draribex.tvfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.fenvara.playerv3.LayoutRes;
import com.fenvara.playerv3.StringRes;
import com.fenvara.playerv3.ViewIdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R, its copies in playerv3 and the packaged resource table must name the same resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void rAndItsCopiesMatchThePackagedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(StringRes.app_name, R.string.app_name);
        // Mapping the ID back to its entry name proves the packaged table holds it under that
        // name, not just that the two constants agree.
        assertEquals("app_name", context.getResources().getResourceEntryName(StringRes.app_name));
        assertNotNull(context.getString(R.string.app_name));

        assertEquals(LayoutRes.media_controllerv3, R.layout.media_controllerv3);
        View controller = LayoutInflater.from(context).inflate(R.layout.media_controllerv3, null);
        assertEquals(ViewIdRes.mediacontroller_progress, R.id.mediacontroller_progress);
        // The cast also checks the view's type: an ID pointing at a view of another type throws
        // ClassCastException.
        assertNotNull((SeekBar) controller.findViewById(ViewIdRes.mediacontroller_progress));
        // time_current is checked only through its playerv3 copy, with no comparison against R.
        assertNotNull(controller.findViewById(ViewIdRes.time_current));
    }
}
