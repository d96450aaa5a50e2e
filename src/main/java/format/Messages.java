package format;

public final class Messages {
    public static String concat(String text, long value) {
        return text + value;
    }
}
