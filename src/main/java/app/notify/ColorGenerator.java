package app.notify;

import java.util.List;
import java.util.Random;

/**
 * Badge colours of the notification list; a row picks one at random on each bind.
 */
public final class ColorGenerator {
	public final List<Integer> colors;
	public final Random random;

	public ColorGenerator(List<Integer> colors) {
		this.colors = colors;
		this.random = new Random(System.currentTimeMillis());
	}
}
