package app.api;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.keyboard.CustomKeyboard;

/**
 * Key presses of the Tamil keyboard go into the focused EditText: a key adds its code point at the
 * cursor, -5 deletes the character before it and -4 hides the keyboard.
 */
public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
	public static final int KEY_DONE = -4;
	public static final int KEY_DELETE = -5;
	public final CustomKeyboard keyboard;

	public KeyboardActionHandler(CustomKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		View focus = keyboard.activity.getWindow().getCurrentFocus();
		if (!(focus instanceof EditText)) {
			return;
		}
		EditText edit = (EditText) focus;
		Editable editable = edit.getText();
		int start = Math.max(edit.getSelectionStart(), 0);
		switch (primaryCode) {
			case KEY_DELETE:
				if (start > 0) {
					editable.delete(start - 1, start);
				}
				break;
			case KEY_DONE:
				keyboard.hideKeyboard();
				break;
			default:
				editable.insert(start, new String(Character.toChars(primaryCode)));
				break;
		}
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
