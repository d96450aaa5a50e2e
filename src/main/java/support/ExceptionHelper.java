package support;

public final class ExceptionHelper {
    /**
     * Errors are thrown as they are, runtime exceptions returned as they are, and checked ones
     * returned wrapped.
     */
    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
