package errors;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the errors gathered so far, or ErrorHelper.TERMINATED once they were taken.
 */
public final class ErrorHolder extends AtomicReference<Throwable> {
}
