package app.showcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the given callback when the animation ends.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
	public final Object callback;
	public final int kind;

	public AnimationEndListener(Object callback, int kind) {
		this.callback = callback;
		this.kind = kind;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (callback instanceof Runnable) {
			((Runnable) callback).run();
		}
	}
}
