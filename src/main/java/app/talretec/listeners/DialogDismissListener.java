/*
 * Click handler holding a dialog and an action code; every action value, zero or otherwise, ends
 * in the same dismiss call, and the clicked view is ignored.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final Dialog dialog;
   public final int action;

   public DialogDismissListener(Dialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.dialog.dismiss();
            break;
         default:
            this.dialog.dismiss();
            break;
      }
   }
}
