package net.jalvovia;

/**
 * Signals an error in the HTTP protocol exchange.
 */
public class PostReplyTask extends Exception {

    public PostReplyTask(final String message) {
        super(message);
    }

}
