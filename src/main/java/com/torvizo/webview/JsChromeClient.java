/*
 * Routes page alert() messages into parseResult.
 */
package com.torvizo.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsChromeClient extends WebChromeClient {
    final JsWebView webView;

    JsChromeClient(JsWebView webView) {
        this.webView = webView;
    }

    // The injected script reports its result through alert()
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        webView.parseResult(message);
        // Confirming releases the page script waiting on the alert, and returning true suppresses
        // the default dialog.
        result.confirm();
        return true;
    }
}
