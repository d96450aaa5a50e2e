/*
 * Dismisses the Dialog passed to the constructor on each click of the attached view. Mode zero and
 * nonzero take separate branches, and both call dismiss.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
        }
    }
}
