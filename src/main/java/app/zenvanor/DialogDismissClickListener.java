/*
 * Dismisses the Dialog it was built with on every click; case 0 and the default branch both call
 * dismiss, so the stored action value never changes the result.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Dismiss dialog
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
