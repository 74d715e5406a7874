/*
 * Tells whether a method must carry a body: true only for POST, PUT and PATCH, matched
 * case-sensitively.
 */
package staticlibrary.http.internal;

public final class HttpMethod {

    public static boolean requiresRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
    }

    private HttpMethod() {
    }
}
