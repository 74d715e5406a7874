/*
 * Web view client that toggles the web activity's progress bar: shown when a page starts loading
 * and hidden when it finishes. Both steps are skipped when the activity has no progress bar.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The null check lets the client run even when the activity's progress bar has not been
        // set.
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
