package app.http2;

/**
 * Reads HTTP/2 frames from a connection.
 */
public interface FrameReader {
}
