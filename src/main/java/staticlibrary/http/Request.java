/*
 * Immutable once built: a Builder collects url, method, headers and body, and build copies them
 * into a Request. post sets POST with its body, and get sets GET and clears any body, so the last
 * of the two calls wins.
 */
package staticlibrary.http;

import staticlibrary.http.internal.Headers;
import staticlibrary.http.internal.RequestBody;

/**
 * An HTTP request as HttpClient sends it. url() is the String that was given to the builder.
 */
public final class Request {
    private final String url;
    private final String method;
    private final Headers headers;
    private final RequestBody body;

    private Request(Builder builder) {
        // No field is checked here, so a null url or null headers pass through as they are.
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public RequestBody body() {
        return body;
    }

    public static class Builder {
        private String url;
        /**
         * Default when neither get nor post is called.
         */
        private String method = "GET";
        private Headers headers;
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        public Builder get() {
            this.method = "GET";
            this.body = null;
            return this;
        }

        public Builder post(RequestBody body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
