/*
 * Keeps all navigation inside the view and records each new page's host for the cookie check. It
 * injects the sniff script whenever a page finishes loading.
 */
package com.torvizo.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class JsWebViewClient extends WebViewClient {

    final JsWebView webView;

    JsWebViewClient(JsWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.loadScript();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.pageHost = Uri.parse(url).getHost();
        super.onPageStarted(view, url, favicon);
    }
}
