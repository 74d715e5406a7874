package staticlibrary.http.internal;

import java.io.IOException;

import okio.BufferedSink;

/**
 * The body of a POST; HttpClient writes it to the connection's output stream.
 */
public abstract class RequestBody {

    /**
     * Writes the whole body; an IOException passes on to the caller.
     */
    public abstract void writeTo(BufferedSink sink) throws IOException;
}
