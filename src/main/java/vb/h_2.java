package vb;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public final class h_2 {

    public final byte[] data;

    public h_2(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the UTF-8 bytes of s.
     */
    public static h_2 e(String s) {
        return new h_2(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override public final boolean equals(Object other) {
        return other instanceof h_2 && Arrays.equals(((h_2) other).data, data);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(data);
    }
}
