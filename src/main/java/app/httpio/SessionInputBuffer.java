package app.httpio;

import java.io.IOException;

import httputil.CharArrayBuffer;

/**
 * A buffered source of bytes and lines read from a connection.
 */
public interface SessionInputBuffer {

    HttpTransportMetrics getMetrics();

    boolean isDataAvailable(int timeout) throws IOException;

    int read() throws IOException;

    /**
     * Appends one line, without its line end, to the buffer and returns its length, or -1 at the end of the stream.
     */
    int readLine(CharArrayBuffer buffer) throws IOException;

    int read(byte[] bytes, int offset, int length) throws IOException;

}
