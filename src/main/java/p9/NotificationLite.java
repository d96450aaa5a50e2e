package p9;

/**
 * Completion signal stored among plain values.
 */
public enum NotificationLite {
    COMPLETE
}
