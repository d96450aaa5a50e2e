package app.httpimpl;

import app.httpio.EofSensor;
import app.httpio.SessionInputBuffer;

/**
 * The session input buffer over a socket, which also reports whether it holds unread data.
 */
public abstract class SocketInputBuffer implements SessionInputBuffer, EofSensor {
}
