package net.jalvovia;

import java.io.Serializable;
import java.util.Locale;

import httputil.CharArrayBuffer;

/**
 * Holds the variables needed to describe an HTTP connection to a host:
 * host name, port and scheme.
 */
public final class HttpHost implements Cloneable, Serializable {

    /**
     * Kept as given; toHostString and toString print this original case.
     */
    public final String hostname;

    /**
     * This is lowercased once with Locale.ENGLISH so the result does not depend on the device
     * locale. Because of it, "Example.COM" and "example.com" are equal and hash alike.
     */
    public final String lowerHostname;

    /**
     * -1 means the scheme default. Any int is stored unchecked.
     */
    public final int port;

    /**
     * This is never null: it holds the given scheme lowercased, otherwise "http".
     */
    public final String schemeName;

    /**
     * Constructor using a hostname, port and a protocol scheme.
     *
     * @param hostname the hostname (IP or DNS name)
     * @param port     the port number.
     *                 {@code -1} indicates the scheme default port.
     * @param scheme   the name of the scheme.
     *                 {@code null} indicates {@code http}
     */
    public HttpHost(final String hostname, final int port, final String scheme) {
        // A null host is rejected here, before any field is set.
        if (hostname == null) {
            throw new IllegalArgumentException("Host name may not be null");
        }
        this.hostname = hostname;
        this.lowerHostname = hostname.toLowerCase(Locale.ENGLISH);
        if (scheme != null) {
            this.schemeName = scheme.toLowerCase(Locale.ENGLISH);
        } else {
            this.schemeName = "http";
        }
        this.port = port;
    }

    /**
     * Returns the host name.
     */
    public final String getHostname() {
        return this.hostname;
    }

    /**
     * Returns the port.
     * {@code -1} indicates the scheme default port.
     *
     * @return the port or {@code -1} if not set
     */
    public final int getPort() {
        return this.port;
    }

    /**
     * Returns the protocol scheme (e.g. {@code http} or {@code https}).
     */
    public final String getSchemeName() {
        return this.schemeName;
    }

    /**
     * Shallow copy; every field is a final String or int.
     */
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Obtains the host string for the URI of this host.
     *
     * @return  the host string, for example {@code localhost:8080}
     */
    public final String toHostString() {
        final String host = hostname;
        // Any port other than -1, even 0 or a negative one, is appended; for example, port -5
        // gives "host:-5".
        if (port != -1) {
            // The extra 6 chars cover the colon plus five port digits; for example, "localhost"
            // and 8080 make 14 chars.
            final CharArrayBuffer buffer = new CharArrayBuffer(host.length() + 6);
            buffer.append(host);
            buffer.append(":");
            buffer.append(Integer.toString(port));
            return buffer.toString();
        }
        return host;
    }

    /**
     * Compares this host with the given object.
     * The result is {@code true} if and only if the argument is a
     * {@code HttpHost} with the same hostname (ignoring case),
     * the same port and the same scheme.
     *
     * @param obj the object to compare with, can be {@code null}
     * @return {@code true} if the objects are equal, {@code false} if they differ
     */
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof HttpHost) {
            final HttpHost that = (HttpHost) obj;

            // Both host and scheme were lowercased in the constructor, so plain equals ignores
            // their case.
            return this.lowerHostname.equals(that.lowerHostname)
              && this.port == that.port
              && this.schemeName.equals(that.schemeName);
        }
        return false;
    }

    /**
     * Obtains a hash code consistent with {@link #equals(java.lang.Object)}.
     * The hostname is converted to lowercase, so implementations of
     * varying-case hostnames will produce the same hash code.
     *
     * @return the hash code
     */
    public final int hashCode() {
        // This mixes exactly the three fields equals compares, keeping hashCode consistent with
        // it.
        int hash = 17;
        hash = com.bumptech.glide.d_2.x(hash, this.lowerHostname);
        hash = com.bumptech.glide.d_2.w(hash, this.port);
        hash = com.bumptech.glide.d_2.x(hash, this.schemeName);
        return hash;
    }

    /**
     * Returns a string form, suitable for debugging.
     *
     * @return a debugging string form of this host
     */
    public final String toString() {
        final CharArrayBuffer buffer = new CharArrayBuffer(32);
        buffer.append(this.schemeName);
        buffer.append("://");
        buffer.append(hostname);
        if (port != -1) {
            buffer.appendChar(':');
            buffer.append(Integer.toString(port));
        }
        return buffer.toString();
    }

} // class HttpHost
