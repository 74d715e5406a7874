/*
 * WebView that loads the first sniff URL as a page and, once it finishes, appends a script for the
 * second URL. That script's JSON report arrives through alert or JSBridge, and parseResult turns
 * it into SniffItems. It posts a ResultDelivery or an ErrorNotifier to the handler that also holds
 * the sniff timeout, and whichever runs first cancels the others.
 */
package com.torvizo.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsWebView extends WebView {

    SniffListener listener;

    /**
     * Bound to the constructing thread's looper, so results, errors and the timeout all run on
     * that thread.
     */
    Handler handler;

    /**
     * Host of the page now loading, set in onPageStarted; JsBridge checks cookie requests against
     * it.
     */
    String pageHost;

    private String pageUrl;

    private int jsTimeoutMillis = 25000;

    private WebViewClient webViewClient = new JsWebViewClient(this);

    public JsWebView(Context context) {
        super(context);
        initSettings();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initSettings() {
        handler = new Handler();
        WebSettings webSettings = getSettings();
        if (webSettings != null) {
            try {
                // Images are skipped; JavaScript is needed for the injected script.
                webSettings.setLoadsImagesAutomatically(false);
                webSettings.setJavaScriptEnabled(true);
            } catch (NullPointerException ignored) {
            }
        }
        setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new JsChromeClient(this);
        setWebChromeClient(webChromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // From Lollipop on, third-party cookies are off by default, so they are enabled for
            // this view.
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        addJavascriptInterface(new JsBridge(JsWebView.this), "JSBridge");
    }

    final void parseResult(String results) {
        ArrayList<SniffItem> list = new ArrayList<>();
        try {
            JSONObject all = new JSONObject(results);
            JSONObject header = all.optJSONObject("header");
            JSONArray jsonArray = all.getJSONArray("data");
            for (int idx = 0; idx < jsonArray.length(); idx++) {
                JSONArray item = jsonArray.getJSONArray(idx);
                SniffItem sniffItem = new SniffItem();
                sniffItem.url = item.getString(1);
                sniffItem.name = item.getString(0);
                sniffItem.header = header;
                list.add(sniffItem);
            }
            handler.post(new ResultDelivery(this, list));
        } catch (Exception e) {
            handler.post(new ErrorNotifier(this, "结果解析错误1002"));
        }
    }

    // Injects the sniff script into the loaded page
    final void loadScript() {
        // The script source is pageUrl plus a timestamp query, so each run fetches it fresh. Every
        // finished page load repeats this.
        loadUrl(String.format("javascript:void(function(u,s){" +
                "s=document.body.appendChild(document.createElement('script'));" +
                "s.src=u+'?ts='+Date.now();s.charset='UTF-8'" +
                "}('%s'))", pageUrl));
    }

    public void sniff(String apiJsUrl, String pageUrl, SniffListener callBack) {
        stopLoading();
        // A pending timeout or result of an earlier sniff would otherwise reach the new listener.
        handler.removeCallbacksAndMessages(null);
        listener = callBack;
        this.pageUrl = pageUrl;
        loadUrl(apiJsUrl);
        handler.postDelayed(new ErrorNotifier(this, "解析超时1001"), jsTimeoutMillis);
    }

    public void setJsTimeoutMillisecond(int jsTimeoutMillis) {
        this.jsTimeoutMillis = jsTimeoutMillis;
    }
}
