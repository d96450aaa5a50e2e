package function;

/**
 * Function of no arguments.
 */
public interface Function0 {
    Object invoke();
}
