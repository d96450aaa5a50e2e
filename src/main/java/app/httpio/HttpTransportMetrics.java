package app.httpio;

/**
 * Counts the bytes moved through a session buffer.
 */
public interface HttpTransportMetrics {
}
