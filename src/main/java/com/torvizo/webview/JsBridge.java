/*
 * Object exposed to page script as JSBridge. A sniff callback either parses the result or posts an
 * error, and a cookie request returns cookies only for the loaded page's host.
 */
package com.torvizo.webview;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

class JsBridge {

    final JsWebView webView;

    JsBridge(JsWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public String invoke(String action, String url, String result) {
        if ("sniff_callback".equals(action)) {
            if ("success".equals(url)) {
                webView.parseResult(result);
            } else if ("fail".equals(url)) {
                webView.handler.post(new ErrorNotifier(webView, "获取地址失败1003"));
            }
        } else if ("getcookie".equals(action)) {
            // Only the loaded page's own host: page script gets no other site's cookies.
            if (url != null && webView.pageHost != null && webView.pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return CookieManager.getInstance().getCookie(url);
            }
        }
        return "";
    }
}
