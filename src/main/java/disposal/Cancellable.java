package disposal;

/**
 * Marks a container of disposables.
 */
public interface Cancellable {
}
