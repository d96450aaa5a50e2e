package p9;

/**
 * Wraps an error so it can be stored among plain values.
 */
public final class ErrorNotification {
    public final Throwable a;

    public ErrorNotification(Throwable e) {
        this.a = e;
    }
}
