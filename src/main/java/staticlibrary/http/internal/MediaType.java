package staticlibrary.http.internal;

/**
 * A Content-Type value as the server sent it.
 */
public final class MediaType {
    private final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns null for a null value.
     */
    public static MediaType parse(String string) {
        // Whitespace around the value is dropped; parameters such as charset are kept as sent.
        return string == null ? null : new MediaType(string.trim());
    }
}
