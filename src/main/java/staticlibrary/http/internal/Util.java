package staticlibrary.http.internal;

import java.io.Closeable;

public final class Util {

    /**
     * Closes closeable, ignoring null and any exception it throws.
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is allowed, so callers need not check before closing.
        if (closeable != null) {
            try {
                // Runtime exceptions from close are swallowed as well as IOException.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    private Util() {
    }
}
