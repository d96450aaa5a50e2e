package errors;

import exceptions.CombinedException;

public final class ErrorHelper {
    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    /**
     * Combines t with the errors already held; false once the holder is terminated.
     */
    public static boolean addError(ErrorHolder holder, Throwable t) {
        for (;;) {
            Throwable current = holder.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update = current == null ? t : new CombinedException(current, t);
            if (holder.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Takes the held errors and terminates the holder; null when there were none.
     */
    public static Throwable terminate(ErrorHolder holder) {
        Throwable current = holder.get();
        if (current != TERMINATED) {
            current = holder.getAndSet(TERMINATED);
        }
        return current;
    }
}
