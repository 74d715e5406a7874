/*
 * Runnable run on the view's handler that cancels all pending callbacks, such as the timeout, then
 * passes the error text to the current listener.
 */
package com.torvizo.webview;

class ErrorNotifier implements Runnable {
    final JsWebView webView;
    String errMsg;

    public ErrorNotifier(JsWebView webView, String error) {
        this.webView = webView;
        errMsg = error;
    }

    @Override
    public void run() {
        webView.handler.removeCallbacksAndMessages(null);
        if (webView.listener != null) {
            webView.listener.onError(errMsg);
        }
    }
}
