/*
 * A socket address that also carries the HTTP host it was created with, and whose text form is the
 * host name and port rather than the resolved IP.
 */
package app.talteno;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.jalvovia.HttpHost;

public final class HttpHostSocketAddress extends InetSocketAddress {
    public final HttpHost host;

    public HttpHostSocketAddress(HttpHost httpHost, InetAddress inetAddress, int port) {
        super(inetAddress, port);
        if (httpHost != null) {
            this.host = httpHost;
        } else {
            throw new IllegalArgumentException("HTTP host may not be null");
        }
    }

    @Override
    public final String toString() {
        return this.host.hostname + ":" + getPort();
    }
}
