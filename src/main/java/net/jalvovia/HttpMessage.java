/*
 * Base type for HTTP messages, exposing only their protocol version.
 */
package net.jalvovia;

public interface HttpMessage {

    ProtocolVersion getProtocolVersion();

} // interface HttpMessage
