package vb;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {

    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the UTF-8 bytes of s.
     */
    public static ByteString e(String s) {
        return new ByteString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override public final boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(((ByteString) other).data, data);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(data);
    }
}
