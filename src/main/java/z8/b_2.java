package z8;

/**
 * Disposable resource; d disposes it.
 */
public interface b_2 {
    void d();
}
