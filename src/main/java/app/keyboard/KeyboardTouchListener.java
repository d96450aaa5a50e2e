package app.keyboard;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch on the search box places the cursor with the system keyboard blocked, then shows the
 * Tamil keyboard.
 */
public final class KeyboardTouchListener implements View.OnTouchListener {
	public final CustomKeyboard keyboard;
	public final int mode;

	public KeyboardTouchListener(CustomKeyboard keyboard, int mode) {
		this.keyboard = keyboard;
		this.mode = mode;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		EditText edit = (EditText) v;
		int inputType = edit.getInputType();
		edit.setInputType(InputType.TYPE_NULL);
		edit.onTouchEvent(event);
		edit.setInputType(inputType);
		keyboard.showKeyboard(v);
		return true;
	}
}
