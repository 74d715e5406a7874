/*
 * Built by HttpClient through a Builder whose fields are copied into an immutable Response when
 * build is called. Callers read back the status code and the body.
 */
package staticlibrary.http;

import staticlibrary.http.internal.Headers;
import staticlibrary.http.internal.ResponseBody;

/**
 * An HTTP response as HttpClient hands it to a Callback.
 */
public final class Response {
    private final Request request;
    private final Headers headers;
    private final int code;
    private final String message;
    private final ResponseBody body;

    private Response(Builder builder) {
        this.request = builder.request;
        this.headers = builder.headers;
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
    }

    public int code() {
        return code;
    }

    public ResponseBody body() {
        // Null when the builder was given no body; the body can be read only once, so callers
        // share a single read.
        return body;
    }

    public static class Builder {
        private Request request;
        private Headers headers;
        /**
         * -1 marks a code that was never set, since a real HTTP status is never negative.
         */
        private int code = -1;
        private String message;
        private ResponseBody body;

        public Builder request(Request request) {
            this.request = request;
            return this;
        }

        public Builder headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        /**
         * Nothing is validated: any field left unset stays null, or -1 for the code.
         */
        public Response build() {
            return new Response(this);
        }
    }
}
