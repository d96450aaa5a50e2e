package exceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors thrown as one; each is also attached as suppressed.
 */
public class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(List<Throwable> errors) {
        super(errors.size() + " exceptions occurred. ");
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
        for (Throwable error : errors) {
            addSuppressed(error);
        }
    }
}
