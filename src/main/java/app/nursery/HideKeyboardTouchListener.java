/*
 * Hides the soft keyboard whenever the watched view is touched, whatever the mode. The keyboard is
 * closed through the window token of the view that currently has focus.
 */
package app.nursery;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Activity_Add_Nursery activity;

    public HideKeyboardTouchListener(Activity_Add_Nursery activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int mode = this.mode;
        Activity_Add_Nursery activity = this.activity;
        switch (mode) {
            case 0:
                // With nothing focused there is no window token to pass, so the keyboard call is
                // skipped. "input_method" is the InputMethodManager service name.
                if (activity.getCurrentFocus() != null) {
                    ((InputMethodManager)activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                break;
            default:
                if (activity.getCurrentFocus() != null) {
                    ((InputMethodManager)activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
