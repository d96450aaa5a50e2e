package common;

/**
 * Errors that no subscriber can take go to the current thread's uncaught exception handler.
 */
public final class RequestQueue {
    public static void handleError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
