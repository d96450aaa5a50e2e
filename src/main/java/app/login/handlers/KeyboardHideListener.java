package app.login.handlers;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;

/**
 * Hides the soft keyboard for whichever view holds focus. Every mode does the same thing.
 */
public final class KeyboardHideListener implements android.view.View.OnTouchListener {
    public final int mode;public final Activity_Login activity;

    public KeyboardHideListener ( Activity_Login activity, int mode ) {
        this.mode = mode;this.activity = activity;
    }

    @Override
    public final boolean onTouch ( View view, MotionEvent motionEvent ) {
        // The method returns false, so the touch still reaches the view's own handling.
        int i = this.mode;Activity_Login activity = this.activity;
        if (activity.getCurrentFocus() == null) return false;
        switch (i) {
            case 0:
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                break;
            case 1:
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                break;
            default: ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);break;
        }return false;
    }
}
