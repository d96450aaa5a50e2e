package vb;

import java.io.IOException;

/**
 * A buffered source of bytes.
 */
public interface BufferedSource {

    byte readByte() throws IOException;

}
