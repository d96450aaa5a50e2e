package lang;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class ActivityHost {
    public static final ActivityHost INSTANCE = new ActivityHost();
}
