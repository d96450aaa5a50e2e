package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An entity that can be sent or received with an HTTP message.
 */
public interface HttpEntity {

    /**
     * Tells whether the content is sent with chunked transfer coding.
     */
    boolean isChunked();

    /**
     * Tells the length of the content.
     *
     * @return the number of bytes of the content
     */
    long getContentLength();

    /**
     * Obtains the Content-Type header.
     *
     * @return the Content-Type header for this entity
     */
    Header getContentTypeHeader();

    /**
     * Obtains the Content-Encoding header.
     *
     * @return the Content-Encoding header for this entity
     */
    Header getContentEncodingHeader();

    /**
     * Returns the content as a stream.
     */
    InputStream getContent();

    /**
     * Writes the content to the given stream and may throw IOException.
     */
    void writeTo(OutputStream outstream) throws IOException;

    /**
     * Tells whether this entity is streaming.
     *
     * @return <code>true</code> if this entity is streaming, false otherwise
     */
    boolean isStreaming();

    /**
     * Tells whether the content can be produced more than once.
     */
    boolean isRepeatable();

}
