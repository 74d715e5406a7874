package com.draribex.tvfit.api;

import com.c.a.a.h;

import org.apache.http.Header;

/**
 * Shared handler for report calls; both callbacks are empty, so responses and errors are dropped.
 */
class ApiResponseHandler extends h {

    final ApiClient apiClient;

    ApiResponseHandler(ApiClient client) {
        apiClient = client;
    }

    @Override
    public void a(int responseCode, Header[] containerHeaders, byte[] responseBody) {
    }

    @Override
    public void a(int responseCode, Header[] containerHeaders, byte[] responseBody, Throwable e) {
    }

}
