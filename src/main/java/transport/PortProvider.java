package transport;

public interface PortProvider {
	int getPort();
}
