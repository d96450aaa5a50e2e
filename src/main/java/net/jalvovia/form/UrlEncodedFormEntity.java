/*
 * Builds a form body in application/x-www-form-urlencoded form from a list of name-value pairs,
 * encoding it once in the constructor and holding the bytes in memory. The size, stream and write
 * methods all serve that same array, so the body can be read any number of times.
 */
package net.jalvovia.form;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import net.jalvovia.NameValuePair;
import net.jalvovia.entity.BaseEntity;

public final class UrlEncodedFormEntity extends BaseEntity implements Cloneable {
    public final byte[] content;

    public UrlEncodedFormEntity(ArrayList<NameValuePair> parameters) throws UnsupportedEncodingException {
        super();
        StringBuilder result = new StringBuilder();
        for (final NameValuePair parameter : parameters) {
            String enc_name = encode(parameter.name);
            // A null value keeps the name with an empty value, so the pairs (q, "a b") and (x,
            // null) give q=a+b&x=. An empty list gives an empty body.
            String enc_value = parameter.value != null ? encode(parameter.value) : "";
            if (result.length() > 0)
                result.append("&");
            result.append(enc_name);
            result.append("=");
            result.append(enc_value);
        }
        final String s = result.toString();
        if (s == null) {
            throw new IllegalArgumentException("Source string may not be null");
        }
        // Escaping and byte conversion use the same ISO-8859-1 charset as the declared content
        // type.
        content = s.getBytes("ISO-8859-1");
        setContentType("text/plain; charset=" + "ISO-8859-1");
        setContentType("application/x-www-form-urlencoded; charset=" + "ISO-8859-1");
    }

    private static String encode(String content) {
        try {
            return URLEncoder.encode(content, "ISO-8859-1");
        } catch (UnsupportedEncodingException problem) {
            // The exception is rethrown unchecked so the constructor loop need not catch it.
            throw new IllegalArgumentException(problem);
        }
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }

    @Override
    public final long getContentLength() {
        return this.content.length;
    }

    @Override
    public final InputStream getContent() {
        return new ByteArrayInputStream(this.content);
    }

    @Override
    public final void writeTo(final OutputStream outstream) throws IOException {
        // The stream is flushed but left open for the caller to close.
        outstream.write(this.content);
        outstream.flush();
    }

    @Override
    public final boolean isStreaming() {
        return true;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
