package analytics;

public final class AnalyticsSubscriber {
	public Object handle;
	public Connector connector;

	public interface Connector {
		Object register(String origin, Object listener);
	}
}
