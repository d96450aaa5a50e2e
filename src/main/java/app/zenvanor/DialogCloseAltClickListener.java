/*
 * Closes the Dialog passed to the constructor when the attached view is clicked. The stored mode
 * picks a switch branch, but both branches only call dismiss, so every click closes the dialog.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseAltClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCloseAltClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
