package net.jalvovia;

import java.net.InetAddress;

/**
 * An openable connection that also reports the address and port it is bound to.
 */
public interface Connection extends Openable {

    /**
     * Returns the address to which this connection is bound.
     *
     * @return an <code>InetAddress</code> object representing the bound address.
     */
    InetAddress getAddress();

    /**
     * Returns the port to which this connection is bound.
     *
     * @return an <code>int</code> representing the port number
     */
    int getPort();

}
