package impression;

public interface ImpressionCallbacks {
	void impressionDetected();
}
