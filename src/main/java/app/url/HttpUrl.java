package app.url;

import app.builder.UrlBuilder;

public final class HttpUrl {

    public final String host;
    public final int port;
    public final String url;

    /**
     * A port of -1 is replaced by the scheme default: "https" with -1 gives 443, "http" gives 80,
     * and any other scheme keeps -1.
     */
    public HttpUrl(UrlBuilder builder) {
        this.host = (String) builder.host;
        int o = builder.port;
        if (o == -1) { // Port should be whatever the scheme is using.
            String s = (String) builder.scheme;
            if (s.equals("http")) {
                o = 80;
            } else if (s.equals("https")) {
                o = 443;
            } else {
                o = -1;
            }
        }
        this.port = o;
        this.url = builder.toString();
    }

    /**
     * Returns the value of the hex digit {@code c} (0-9, a-f or A-F), or -1 if it is not one.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9')
            return c - '0';
        if (c >= 'a' && c <= 'f')
            return c - 'a' + 10;
        if (c >= 'A' && c <= 'F')
            return c - 'A' + 10;
        return -1;
    }

    /**
     * Equality and hashCode both rest only on the url text, so host and port never affect them.
     */
    @Override public final boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override public final int hashCode() {
        return url.hashCode();
    }

    @Override public final String toString() {
        return url;
    }
}
