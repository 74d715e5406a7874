package staticlibrary.http.internal;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

/**
 * A response body read once from its source. contentLength is -1 when unknown.
 */
public final class ResponseBody {
    /**
     * Looked up once and shared by every body.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final MediaType contentType;
    private final long contentLength;
    private final BufferedSource source;

    private ResponseBody(MediaType contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    public static ResponseBody create(MediaType contentType, long contentLength,
            BufferedSource source) {
        // contentLength is stored as given; -1 stands for unknown.
        return new ResponseBody(contentType, contentLength, source);
    }

    public BufferedSource source() {
        return source;
    }

    /**
     * Reads the whole body as UTF-8, the charset that HttpClient asks for, and closes it.
     */
    public String string() throws IOException {
        try {
            // Always UTF-8; the charset in contentType is not consulted.
            return source.readString(UTF_8);
        } finally {
            // Closed even when reading fails, so the body can be read only once.
            close();
        }
    }

    public void close() {
        Util.closeQuietly(source);
    }
}
