package p9;

/**
 * Completion signal stored among plain values.
 */
public enum f_2 {
    COMPLETE
}
