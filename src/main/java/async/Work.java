package async;

public interface Work {
	Runnable wrap();
}
