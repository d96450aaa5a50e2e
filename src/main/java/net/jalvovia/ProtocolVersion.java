package net.jalvovia;

import java.io.Serializable;

/**
 * A protocol version, given by its major and minor numbers.
 */
public class ProtocolVersion implements Serializable {

    public final int major;

    public final int minor;

    public ProtocolVersion(final int major, final int minor) {
        this.major = major;
        this.minor = minor;
    }

}
