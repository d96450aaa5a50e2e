package errors;

/**
 * An exception that carries a detail message.
 */
public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }

}
