/*
 * Shows a web page whose URL comes from the "tips_url" extra. It sets a tablet Safari user agent,
 * JavaScript, DOM storage, zoom by screen density and wide viewport. Left and right D-pad presses
 * call the page's previous() and next() scripts.
 */
package com.draribex.tvfit.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.draribex.tvfit.R;

public class WebActivity extends BaseActivity  implements  View.OnKeyListener {
    private WebView webView;
    /**
     * Built at field initialization with this activity, before onCreate runs.
     */
    private WebViewClient webViewClient = new WebPageClient(this);
    RelativeLayout progressBar;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Stays null when the extra is absent.
        String tips_url = null;
        if (getIntent().hasExtra("tips_url")) {
            tips_url = getIntent().getStringExtra("tips_url");
        }
        progressBar = (RelativeLayout) findViewById(R.id.wukongProgressBar);
        webView = (WebView)findViewById(R.id.activity_web_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (iPad; CPU OS 7_0_2 like Mac OS X) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A501 Safari/9537.53 tvfit");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setSupportZoom(true);
        // High density maps to FAR and medium to MEDIUM. Every other density maps to CLOSE, so
        // densityDpi 320 gets CLOSE.
        int density = getResources().getDisplayMetrics().densityDpi;
        if (density == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLightTouchEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl(tips_url);
        webView.setWebViewClient(webViewClient);
        webView.setOnKeyListener(this);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        int action = event.getAction();
        // Only key-down events are handled. Key-up events and all other keys return false and fall
        // through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && (action == KeyEvent.ACTION_DOWN)) {
            handled = true;
            webView.loadUrl("javascript:next()");
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && (action == KeyEvent.ACTION_DOWN)) {
            handled = true;
            webView.loadUrl("javascript:previous()");
        }
        return handled;
    }
}
