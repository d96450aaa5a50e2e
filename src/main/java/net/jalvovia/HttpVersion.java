package net.jalvovia;

/**
 * Versions of the HTTP protocol.
 * <br/>
 * This class defines a number of constants for HTTP protocol versions.
 * <pre>
 * ProtocolVersion ver = HttpVersion.HTTP_1_1;
 * </pre>
 *
 */
public final class HttpVersion extends ProtocolVersion {
    /**
     * HTTP protocol version 0.9
     */
    public final static HttpVersion HTTP_0_9 = new HttpVersion(0, 9);

    /**
     * HTTP protocol version 1.0
     */
    public final static HttpVersion HTTP_1_0 = new HttpVersion(1, 0);

    /**
     * HTTP protocol version 1.1
     */
    public final static HttpVersion HTTP_1_1 = new HttpVersion(1, 1);

    /**
     * Create an HTTP protocol version designator.
     *
     * @param major the major version number of the HTTP protocol
     * @param minor the minor version number of the HTTP protocol
     */
    public HttpVersion(final int major, final int minor) {
        // This only passes the numbers on to ProtocolVersion; no range check is made here, so any
        // major and minor are accepted, including the 0.9, 1.0 and 1.1 constants.
        super(major, minor);
    }
}
