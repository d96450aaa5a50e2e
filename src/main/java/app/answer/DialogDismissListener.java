/*
 * Closes the dialog it was built with on any click; the 0 and default branches both just dismiss
 * it, so mode changes nothing.
 */
package app.answer;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog deactive, int i) {
        mode = i;
        dialog = deactive;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
