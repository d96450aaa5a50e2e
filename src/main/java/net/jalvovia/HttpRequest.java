/*
 * HTTP message that also exposes its request line.
 */
package net.jalvovia;

import httpmessage.RequestLine;

public interface HttpRequest extends HttpMessage {

    RequestLine getRequestLine();

}
