package disposables;

/**
 * A resource that can be released once with dispose.
 */
public interface Disposable {
    void dispose();
}
