/*
 * Receives the responses to ApiClient's report requests. Both callbacks are empty, so success and
 * failure are discarded alike.
 */
package com.draribex.tvfit.api;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class ApiResponseHandler extends AsyncHttpResponseHandler {

    final ApiClient apiClient;

    ApiResponseHandler(ApiClient client) {
        apiClient = client;
    }

    @Override
    public void onSuccess(int responseCode, Header[] containerHeaders, byte[] responseBody) {
    }

    @Override
    public void onFailure(int responseCode, Header[] containerHeaders, byte[] responseBody, Throwable e) {
    }

}
