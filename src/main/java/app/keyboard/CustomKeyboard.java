package app.keyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The on-screen Tamil keyboard of the search screen: its KeyboardView, key handler and owner.
 */
public final class CustomKeyboard {
	public String typedText;
	public int keyMode;
	public Object actionListener;
	public Activity activity;
	public Object keyboardView;

	/** Shows the keyboard and keeps the system keyboard away from v. */
	public final void showKeyboard(View v) {
		KeyboardView view = (KeyboardView) keyboardView;
		view.setVisibility(View.VISIBLE);
		view.setEnabled(true);
		if (v != null) {
			((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	public final void hideKeyboard() {
		KeyboardView view = (KeyboardView) keyboardView;
		view.setVisibility(View.GONE);
		view.setEnabled(false);
	}
}
