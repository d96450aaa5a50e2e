package source;

import emitter.EventEmitter;

public interface EmitterSource {
	void subscribeToAnalytics(EventEmitter emitter);
}
