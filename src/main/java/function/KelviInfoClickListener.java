package function;

/**
 * Function of two untyped arguments.
 */
public interface KelviInfoClickListener {
    Object invoke(Object obj, Object obj2);
}
