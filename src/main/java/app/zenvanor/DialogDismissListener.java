/*
 * Click listener that dismisses the dialog it was given; case 0 falls into default, so the stored
 * action code makes no difference and every value dismisses.
 */
package app.zenvanor;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
            default:
                dialog.dismiss();
                break;

        }
    }
}
