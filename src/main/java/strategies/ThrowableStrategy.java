package strategies;

import java.lang.reflect.Method;

public class ThrowableStrategy {
    /**
     * Attaches exception to cause as suppressed, where the platform has Throwable.addSuppressed.
     */
    public void record(Throwable cause, Throwable exception) {
        try {
            Method addSuppressed = Throwable.class.getMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(cause, exception);
        } catch (ReflectiveOperationException e) {
        }
    }
}
