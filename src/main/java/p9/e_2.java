package p9;

/**
 * Wraps an error so it can be stored among plain values.
 */
public final class e_2 {
    public final Throwable a;

    public e_2(Throwable e) {
        this.a = e;
    }
}
