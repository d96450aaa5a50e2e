package app.showcase;

/**
 * Settings shared by the targets of one showcase sequence: the delay in ms before each is shown.
 */
public final class ShowcaseConfig {
	public long delay;
}
