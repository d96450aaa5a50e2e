package x8;

/**
 * Observable source; e connects an observer to it.
 */
public abstract class l_2 {
    public abstract void e(n_2 observer);
}
