package net.jalvovia;

import httpmessage.HeaderElement;

/**
 * Represents an HTTP header field.
 */
public interface Header {

    /**
     * Returns the name of this header field.
     */
    String getName();

    /**
     * Returns the value of this header field.
     */
    String getValue();

    /**
     * Returns the elements of this header field.
     *
     * @return the header elements in this header
     */
    HeaderElement[] getElements();

} // interface Header
