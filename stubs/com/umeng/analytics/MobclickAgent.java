package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK (MobclickAgent): it uploads nothing and keeps the pages and
 * events it is told, in order. The online parameters are those put in configParams; the service's
 * own are out of reach, so a lookup finds nothing unless something was put there.
 */
public class MobclickAgent {

    /** Class names of the pages in the order they were resumed. */
    public static final List<String> pages = Collections.synchronizedList(new ArrayList<String>());

    /** Each event as {id, label}; the label is null for an event sent without one. */
    public static final List<String[]> events = Collections.synchronizedList(new ArrayList<String[]>());

    public static final Map<String, String> configParams = Collections.synchronizedMap(new HashMap<String, String>());

    public static void onResume(Context context) {
        pages.add(context.getClass().getName());
    }

    /**
     * Records nothing here, unlike the Umeng SDK, which ends the page's session timing on pause.
     */
    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(new String[]{eventId, label});
    }

    public static String getConfigParams(Context context, String key) {
        return configParams.get(key);
    }

    /** The online parameters cannot be fetched here; configParams stays as it is. */
    public static void updateOnlineConfig(Context context) {
    }
}
