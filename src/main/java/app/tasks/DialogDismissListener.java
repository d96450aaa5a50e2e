/*
 * On dismissal, mode 2 copies the activity's selectedDot into a local and returns, and every other
 * mode returns at once. Neither branch changes any state or calls anything else.
 */
package app.tasks;

import android.content.DialogInterface;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 2:
                int i = activity.selectedDot;
                return;
            default:
                return;
        }
    }

}
