package z8;

/**
 * Disposable resource; d disposes it.
 */
public interface Disposable {
    void d();
}
