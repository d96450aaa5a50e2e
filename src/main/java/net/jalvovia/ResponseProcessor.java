/*
 * Callback that handles an HTTP response together with its context.
 */
package net.jalvovia;

import httpmessage.HttpResponse;
import protocol.HttpContext;

public interface ResponseProcessor {

    void process(HttpResponse response, HttpContext context);

}
