package com.draribex.tvfit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.draribex.tvfit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips page: it loads the tips URL, and D-pad right and left turn its pages. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheTipsUrlAndDpadCallsNextAndPrevious() {
        // Any URL passed as tips_url is loaded unchanged.
        String url = "http://v.fitness-video.example/tips/0.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("tips_url", url)).setup().get();
        WebView page = (WebView) web.findViewById(R.id.activity_web_webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page's key listener: Robolectric's WebView hands no key events on to it.
        web.onKey(page, KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Paging runs as JavaScript calls, so the last loaded URL shows which call was made:
        // next() for right, previous() for left.
        assertEquals("javascript:next()", shadowOf(page).getLastLoadedUrl());
        web.onKey(page, KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals("javascript:previous()", shadowOf(page).getLastLoadedUrl());
    }
}
