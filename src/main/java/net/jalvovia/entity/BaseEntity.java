package net.jalvovia.entity;

import httpmessage.BasicHeader;
import net.jalvovia.Header;
import net.jalvovia.HttpEntity;

/**
 * Holds the Content-Type, Content-Encoding and chunked settings shared by entities.
 */
public abstract class BaseEntity implements HttpEntity {

    public Header contentType;

    public Header contentEncoding;

    public boolean chunked;

    @Override
    public boolean isChunked() {
        return this.chunked;
    }

    @Override
    public Header getContentTypeHeader() {
        return this.contentType;
    }

    @Override
    public Header getContentEncodingHeader() {
        return this.contentEncoding;
    }

    /**
     * A null value removes the header.
     */
    public void setContentType(final String ctString) {
        this.contentType = ctString != null ? new BasicHeader("Content-Type", ctString) : null;
    }

}
