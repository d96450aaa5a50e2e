/*
 * Buttons of the submit confirmation dialog: action 0 dismisses it, starts a RequestTask on the
 * add activity reached through the parent listener, and hides the keyboard; any other action only
 * dismisses.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.tasks.RequestTask;

public final class TalretecAddConfirmListener implements View.OnClickListener {
   public final Dialog dialog;
   public final TalretecAddClickListener parent;
   public final int action;

   public TalretecAddConfirmListener(TalretecAddClickListener parent, Dialog dialog, int action) {
      this.action = action;
      this.parent = parent;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            this.dialog.dismiss();
            new RequestTask(this.parent.activity).execute(new Void[0]);
            // The focus check guards getWindowToken; with nothing focused, the keyboard step is
            // skipped.
            if (this.parent.activity.getCurrentFocus() != null) ((InputMethodManager) this.parent.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.parent.activity.getCurrentFocus().getWindowToken(), 0);
            break;
         default:
            this.dialog.dismiss();
            break;
      }
   }
}
