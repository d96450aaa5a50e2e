package anim;

import android.content.Context;
import android.view.View;

public abstract class AnimatedView extends View {
	public AnimatedView(Context context) {
		super(context);
	}

	public abstract void stopAnimation();
}
