package endpoint;

public final class Endpoint {
	public int scheme;
}
