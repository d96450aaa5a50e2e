/*
 * Handles clicks on a list row's controls; the adapter owner gives access to the
 * Talretec_online_view activity, and position selects the row in its items list. Action 0 reports
 * the row's id together with the activity's userId through the adapter and prints the userId. Any
 * other action builds a full-screen translucent dialog, fills it from the row and stores it on the
 * activity so it can be dismissed later. The dialog's buttons get TalretecViewDialogListener
 * instances with this listener as parent, so they act on the same row.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.NoOpDismissListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.PrintStream;

import app.events.EventListAdapter;
import model.QuestionItem;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TalretecViewItemListener implements View.OnClickListener {
   public final EventListAdapter owner;
   /**
    * Index into the activity's items list; it must stay valid while the dialog is open, because
    * the dialog's buttons read the row again through this field when clicked.
    */
   public final int position;
   public final int action;

   public TalretecViewItemListener(EventListAdapter owner, int position, int action) {
      this.action = action;
      this.owner = owner;
      this.position = position;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            int um_id = ((QuestionItem) ((Talretec_online_view) this.owner.activity).items.get(this.position)).id;
            this.owner.report(um_id, ((Talretec_online_view) this.owner.activity).userId);
            PrintStream out = System.out;
            ViewUtils.appendAndPrint(new StringBuilder("reg_ user_id "), ((Talretec_online_view) this.owner.activity).userId, out);
            break;
         // Each click replaces the activity's translucentDialog with a new one, so the close
         // button dismisses the most recently opened dialog.
         default:
            ((Talretec_online_view) this.owner.activity).translucentDialog = new Dialog((Talretec_online_view) this.owner.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            ((Talretec_online_view) this.owner.activity).translucentDialog.setContentView(R.layout.katurai_view_layout_new);
            ((Talretec_online_view) this.owner.activity).translucentDialog.setCancelable(true);
            RelativeLayout btn_layout = (RelativeLayout) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.action_relay);
            ImageView close = (ImageView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.close_button);
            TextView cont_title = (TextView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.title);
            TextView artical = (TextView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.artical);
            TextView intro = (TextView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.question);
            TextView tool_title = (TextView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.tool_title);
            ImageView fable_share = (ImageView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.img_report);
            LinearLayout ads_lay = (LinearLayout) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.dia_ads_lay);
            RelativeLayout ads_layview = (RelativeLayout) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.dia_ads_layview);
            ((Talretec_online_view) this.owner.activity).getClass();
            // The ad area inside the dialog is always hidden.
            ads_layview.setVisibility(View.GONE);
            tool_title.setText(((QuestionItem) ((Talretec_online_view) this.owner.activity).items.get(this.position)).name);
            // The toolbar shows the row's name field, while the body shows talretecName and
            // talretecDescription; appending to an empty builder turns a null field into the text
            // null instead of failing.
            cont_title.setText(new StringBuilder().append("").append(((QuestionItem) ((Talretec_online_view) this.owner.activity).items.get(this.position)).talretecName).toString());
            artical.setText(new StringBuilder().append("").append(((QuestionItem) ((Talretec_online_view) this.owner.activity).items.get(this.position)).talretecDescription).toString());
            // Report gets action 0, share action 1 and close action 2, matching the cases of
            // TalretecViewDialogListener.
            fable_share.setOnClickListener(new TalretecViewDialogListener(this, 0));
            ((ImageView) ((Talretec_online_view) this.owner.activity).translucentDialog.findViewById(R.id.fabShare)).setOnClickListener(new TalretecViewDialogListener(this, 1));
            close.setOnClickListener(new TalretecViewDialogListener(this, 2));
            ((Talretec_online_view) this.owner.activity).translucentDialog.setOnDismissListener(new NoOpDismissListener(this, 15));
            FloatingActionButton floatingActionButton = Activity_Katurai_home.fab;
            ((Talretec_online_view) this.owner.activity).translucentDialog.show();
            break;
      }
   }
}
