package vb;

import java.io.IOException;

/**
 * A buffered source of bytes.
 */
public interface g_2 {

    byte readByte() throws IOException;

}
