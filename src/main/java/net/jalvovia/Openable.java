package net.jalvovia;

/**
 * Anything whose open state can be queried.
 */
public interface Openable {
  /**
   * Tests if this stream is open.
   *
   * @return boolean <tt>true</tt> if the stream is open; <tt>false</tt>
   * otherwise
   */
  boolean isOpen();
}
