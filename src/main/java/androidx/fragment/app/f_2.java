package androidx.fragment.app;

import action.ClickAction;
import callbacks.MessageCallbacks;

/**
 * Deferred work built by the app's listeners: kind 17 records an in-app message click.
 */
public final class f_2 implements Runnable {
	public final Object owner;
	public final int kind;
	public final Object value;

	public f_2(Object owner, int kind, Object value) {
		this.owner = owner;
		this.kind = kind;
		this.value = value;
	}

	@Override
	public void run() {
		switch (kind) {
			case 17:
				((MessageCallbacks) owner).recordClick((ClickAction) value);
				break;
		}
	}
}
