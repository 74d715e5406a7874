/*
 * Plain holder for one sniffed entry: its name, its URL and the header object it shares with the
 * other items.
 */
package com.torvizo.webview;

import org.json.JSONObject;

public class SniffItem {
    public String url;
    public String name;
    public JSONObject header;
}
