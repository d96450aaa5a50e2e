package net.jalvovia;

import errors.MessageException;

/**
 * A protocol error carrying only a detail message, without a cause.
 */
public final class ProtocolException2 extends MessageException {

    /**
     * Creates a new {@code ProtocolException2} instance.
     *
     * @param message the exception detail message
     */
    public ProtocolException2(String message) {
        super(message);
    }

} // class ProtocolException2
