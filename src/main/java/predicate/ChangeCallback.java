package predicate;

public interface ChangeCallback {
}
