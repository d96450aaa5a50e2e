package app.builder;

/**
 * Collects the parts of a URL; a port of -1 means the scheme default.
 */
public final class UrlBuilder {

    public String scheme;
    public String host;
    public int port = -1;

    @Override public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(scheme).append("://");
        if (host.indexOf(':') != -1) {
            result.append('[').append(host).append(']');
        } else {
            result.append(host);
        }
        if (port != -1) {
            result.append(':').append(port);
        }
        result.append('/');
        return result.toString();
    }
}
