package app.keyboard;

import android.view.View;

/**
 * The search box shows the Tamil keyboard while it has focus and hides it when focus leaves.
 */
public final class KeyboardFocusListener implements View.OnFocusChangeListener {
	public final CustomKeyboard keyboard;
	public final int mode;

	public KeyboardFocusListener(CustomKeyboard keyboard, int mode) {
		this.keyboard = keyboard;
		this.mode = mode;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			keyboard.showKeyboard(v);
		} else {
			keyboard.hideKeyboard();
		}
	}
}
