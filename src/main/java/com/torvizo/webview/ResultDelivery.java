/*
 * Runnable that cancels pending callbacks, including the timeout, then hands the items to the
 * listener and clears it, so later results are dropped.
 */
package com.torvizo.webview;

import java.util.List;

class ResultDelivery implements Runnable {

    final JsWebView webView;
    List results;

    public ResultDelivery(JsWebView webView, List results) {
        this.webView = webView;
        this.results = results;
    }

    @Override
    public void run() {
        webView.handler.removeCallbacksAndMessages(null);
        if (webView.listener != null) {
            webView.listener.onResult(results);
            webView.listener = null;
        }
    }
}
