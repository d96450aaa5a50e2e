package app.login.handlers;

/**
 * Small shared helpers: message text built from parts, and handing a pending item its turn.
 */
public final class ItemProcessor {

	public static String formatMessage(String message, long value) {
		return message + value;
	}

	public static String concat(String prefix, String value, String suffix) {
		return prefix + value + suffix;
	}

	public static void process(Object item) {
		if (item instanceof Runnable) {
			((Runnable) item).run();
		}
	}
}
