/*
 * Handles the report, share and close buttons of the entry dialog, reaching the list activity
 * through the parent's adapter owner. Report passes the row's id and the activity's userId to the
 * adapter's report method. Share builds a labelled name-and-description text and opens a dialog
 * listing the apps that accept plain-text sends. Any other action dismisses the translucentDialog
 * held on the activity.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import model.QuestionItem;
import app.panel.ShareItemClickListener2;
import app.panel.ViewUtils;
import app.tasks.ShareAppAdapter;

import java.io.PrintStream;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Buttons inside the entry dialog that TalretecViewItemListener opens. They read the same row through
 * the parent's position.
 */
public final class TalretecViewDialogListener implements View.OnClickListener {
   public final TalretecViewItemListener parent;
   public final int action;

   public TalretecViewDialogListener(TalretecViewItemListener parent, int action) {
      this.action = action;
      this.parent = parent;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // This case does the same as action 0 of TalretecViewItemListener, so reporting from
            // the row and from the dialog behave alike.
            int um_id = ((QuestionItem) ((Talretec_online_view) this.parent.owner.activity).items.get(this.parent.position)).id;
            this.parent.owner.report(um_id, ((Talretec_online_view) this.parent.owner.activity).userId);
            PrintStream out = System.out;
            ViewUtils.appendAndPrint(new StringBuilder("reg_ user_id "), ((Talretec_online_view) this.parent.owner.activity).userId, out);
            break;
         case 1:
            Talretec_online_view talretec_online_view = (Talretec_online_view) this.parent.owner.activity;
            // The text holds the name after its label, a blank line, then the description after
            // its label.
            String shareText = "மரத்தின் பெயர் : "
                  + ((QuestionItem) ((Talretec_online_view) this.parent.owner.activity).items.get(this.parent.position)).talretecName
                  + "\n\nமரத்தின் விளக்கம் : "
                  + ((QuestionItem) ((Talretec_online_view) this.parent.owner.activity).items.get(this.parent.position)).talretecDescription;
            talretec_online_view.getClass();
            Dialog dialog = new Dialog(talretec_online_view, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.share_dialog);
            ListView listView = (ListView) dialog.findViewById(R.id.share_list);
            new ArrayList<>();
            // This intent is used only to query which activities handle a plain-text send; its
            // extra is not what gets shared, since shareText goes to ShareItemClickListener2.
            Intent intent = new Intent("android.intent.action.SEND", null);
            intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
            intent.setType("text/plain");
            // The matches are stored in the activity's list before the adapter is built from
            // that activity.
            if ((talretec_online_view.list = talretec_online_view.getPackageManager().queryIntentActivities(intent, 0)) != null) {
               listView.setAdapter(new ShareAppAdapter(talretec_online_view));
               listView.setOnItemClickListener(new ShareItemClickListener2(talretec_online_view, shareText, dialog, 11));
            }
            dialog.show();
            break;
         // Action 2, used by the close button, and any other value dismiss the dialog stored on
         // the activity.
         default:
            ((Talretec_online_view) this.parent.owner.activity).translucentDialog.dismiss();
            break;
      }
   }
}
