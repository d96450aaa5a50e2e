package relay;

import emitter.EventEmitter;

public final class CallbackRelay {
	public final EventEmitter emitter;
	public final int kind;

	public CallbackRelay(EventEmitter emitter, int kind) {
		this.emitter = emitter;
		this.kind = kind;
	}
}
