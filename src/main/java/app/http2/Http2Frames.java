package app.http2;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import vb.BufferedSource;
import vb.ByteString;

public final class Http2Frames implements FrameReader {

    public static final Logger LOGGER = Logger.getLogger(Http2Frames.class.getName());

    public static final ByteString CONNECTION_PREFACE =
            ByteString.e("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");

    /**
     * Returns the frame length without its padding. A padded frame (flag 8) also loses the
     * byte that holds the padding length.
     */
    public static int lengthWithoutPadding(int length, byte flags, short padding)
            throws IOException {
        // A padded frame spends one byte on the padding length. Example: length 10, flag 8 and
        // padding 9 leave 9 bytes, so the result is 0.
        if ((flags & 8) != 0) length--; // Padding length byte.
        // A padding count larger than the remaining length is rejected as an IOException instead
        // of giving a negative length.
        if (padding > length) {
            throwIoError("PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
        }
        return (short) (length - padding);
    }

    public static void throwIoError(String format, Object... args) throws IOException {
        throw new IOException(String.format(Locale.US, format, args));
    }

    /** Reads a 24-bit big-endian integer. */
    public static int readMedium(BufferedSource source) throws IOException {
        // Each byte is masked to 0..255 before shifting so sign extension cannot set high bits,
        // which keeps the result within 0..16777215.
        return (source.readByte() & 0xff) << 16
                | (source.readByte() & 0xff) << 8
                | (source.readByte() & 0xff);
    }
}
