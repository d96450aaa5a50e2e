package net.jalvovia;

import protocol.HttpContext;

/**
 * A processor for incoming HTTP requests.
 */
public interface RequestProcessor {

    /**
     * Handles a request together with the context of its exchange.
     */
    void process(HttpRequest request, HttpContext context);

} // interface RequestProcessor
