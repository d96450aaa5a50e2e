package exceptions;

import java.util.Arrays;

/**
 * Two errors thrown as one.
 */
public final class CombinedException extends CompositeException {
    public CombinedException(Throwable first, Throwable second) {
        super(Arrays.asList(first, second));
    }
}
