package loaders;

public final class AdapterLoadTask {
	public boolean ready;

	public boolean isReady() {
		return ready;
	}
}
