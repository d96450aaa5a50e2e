package enums;

public final class Ordinals {
	/** Constants are numbered from 1, ordinals from 0. */
	public static int ordinal(int value) {
		return value - 1;
	}
}
