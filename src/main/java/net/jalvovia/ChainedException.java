package net.jalvovia;

import java.lang.reflect.Method;

import httputil.ExceptionUtils;

/**
 * Exception that can carry a cause.
 */
public class ChainedException extends PostReplyTask {

    /**
     * Creates a new {@code ChainedException} instance.
     *
     * @param msg the exception message, for example a failure explanation
     * @param parent the exception cause
     */
    public ChainedException(final String msg, final Throwable parent) {
        super(msg);
        // The cause is set reflectively, only where the method is available
        Method initCause = ExceptionUtils.initCauseMethod;
        // When the method is null, the cause is dropped and only the message remains.
        if (initCause != null) {
            try {
                // Any failure while setting the cause is swallowed, so this constructor never
                // throws from here.
                initCause.invoke(this, parent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Creates a new {@code ChainedException} instance.
     *
     * @param msg the exception message, for example a failure explanation
     */
    public ChainedException(final String msg) {
        super(msg);
    }

} // class ChainedException
