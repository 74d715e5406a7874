/*
 * Callback that receives either the parsed item list or an error message for a sniff.
 */
package com.torvizo.webview;

import java.util.List;

public interface SniffListener {

    void onResult(List<SniffItem> items);

    void onError(String err);
}
