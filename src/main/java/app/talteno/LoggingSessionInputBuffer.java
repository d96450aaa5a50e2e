/*
 * Passes every call through to a socket input buffer and, when the wire logger is enabled, echoes
 * the bytes just read to it with the "<< " prefix. The same socket buffer also answers the
 * end-of-stream sensor calls. Metrics, availability and buffered-data queries are forwarded
 * without logging; only the three read methods log.
 */
package app.talteno;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.httpimpl.SocketInputBuffer;
import app.httpio.EofSensor;
import app.httpio.HttpTransportMetrics;
import app.httpio.SessionInputBuffer;
import httputil.CharArrayBuffer;

public final class LoggingSessionInputBuffer implements SessionInputBuffer, EofSensor {

    public final SessionInputBuffer input;

    public final EofSensor eofSensor;

    public final WireLogger wire;

    public final String charset;

    public LoggingSessionInputBuffer(SocketInputBuffer socketBuffer, WireLogger wire, String charset) {
        this.input = socketBuffer;
        this.eofSensor = socketBuffer;
        this.wire = wire;
        this.charset = charset;
    }

    @Override
    public final HttpTransportMetrics getMetrics() {
        return this.input.getMetrics();
    }

    @Override
    public final boolean hasBufferedData() {
        EofSensor sensor = this.eofSensor;
        if (sensor != null) {
            return sensor.hasBufferedData();
        }
        return false;
    }

    @Override
    public final boolean isDataAvailable(int timeout) throws IOException {
        return this.input.isDataAvailable(timeout);
    }

    @Override
    public final int read() throws IOException {
        int read = this.input.read();
        WireLogger logger = this.wire;
        // -1 marks end of stream, so nothing is logged then; a real byte is wrapped in a
        // one-element array for the logger.
        if (logger.isEnabled() && read != -1) {
            byte[] bytes = {(byte) read};
            logger.logStream(new ByteArrayInputStream(bytes), "<< ");
        }
        return read;
    }

    @Override
    public final int readLine(CharArrayBuffer charArrayBuffer) throws IOException {
        int readLine = this.input.readLine(charArrayBuffer);
        WireLogger logger = this.wire;
        // A negative count marks end of stream; otherwise it is the number of chars the line added
        // at the tail of the buffer.
        if (logger.isEnabled() && readLine >= 0) {
            String charsetName = this.charset;
            int end = charArrayBuffer.length;
            // Takes the last readLine chars (buffer length 20 and count 5 give chars 15 to 19),
            // adds CRLF so the logger ends and emits the line, and encodes it in the configured
            // charset.
            byte[] bytes = new String(charArrayBuffer.chars, end - readLine, readLine).concat("\r\n").getBytes(charsetName);
            if (bytes == null) {
                throw new IllegalArgumentException("Input may not be null");
            }
            logger.logStream(new ByteArrayInputStream(bytes), "<< ");
        }
        return readLine;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int read = this.input.read(bytes, offset, length);
        WireLogger logger = this.wire;
        // Only the bytes actually read are logged, starting at offset; a count of 0 or -1 logs
        // nothing.
        if (logger.isEnabled() && read > 0) {
            if (bytes != null) {
                logger.logStream(new ByteArrayInputStream(bytes, offset, read), "<< ");
            } else {
                throw new IllegalArgumentException("Input may not be null");
            }
        }
        return read;
    }
}
