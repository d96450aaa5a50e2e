/*
 * Closes a dialog and then finishes the activity of a KaturaiRequestTask when the attached view is
 * clicked. Both switch cases run the same two steps in the same order, dismiss first and finish
 * second.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class ExitAfterDismissListener implements View.OnClickListener {
    public final int mode;
    /**
     * Only its activity field is used, and it is read at click time rather than at construction.
     */
    public final KaturaiRequestTask owner;
    public final Dialog dialog;

    public ExitAfterDismissListener(KaturaiRequestTask asyncTask, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = asyncTask;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KaturaiRequestTask asyncTask = this.owner;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                asyncTask.activity.finish();
                break;
            default:
                dialog.dismiss();
                asyncTask.activity.finish();
                break;
        }
    }
}
