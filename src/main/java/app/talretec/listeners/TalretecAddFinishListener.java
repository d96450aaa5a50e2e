package app.talretec.listeners;

import android.app.Dialog;
import android.view.View;

import app.tasks.RequestTask;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;

/**
 * Both action values do the same thing: dismiss the dialog and close the add screen. The task's
 * target is cast to Talretec_online_add, so it must be that activity.
 */
public final class TalretecAddFinishListener implements View.OnClickListener {
   public final RequestTask task;
   public final Dialog dialog;
   public final int action;

   public TalretecAddFinishListener(RequestTask task, Dialog dialog, int action) {
      this.action = action;
      this.task = task;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.dialog.dismiss();
            ((Talretec_online_add) this.task.target).finish();
            break;
         default:
            this.dialog.dismiss();
            ((Talretec_online_add) this.task.target).finish();
            break;
      }
   }
}
