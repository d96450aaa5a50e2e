package httputil;

import java.lang.reflect.Method;

public final class ExceptionUtils {

    /**
     * Throwable.initCause, or null where the runtime does not have it.
     */
    public static final Method initCauseMethod = getInitCauseMethod();

    private static Method getInitCauseMethod() {
        try {
            return Throwable.class.getMethod("initCause", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

}
