package app.showcase;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * A showcase view that is either faded in over duration ms or shown at once to its pending
 * listeners.
 */
public class AnimatedView extends View {
	public boolean fadeIn;
	public long duration;
	public final ArrayList pending = new ArrayList();

	public AnimatedView(Context context) {
		super(context);
	}
}
