/*
 * Handles the two buttons of the add screen: action 0 runs the activity's back handling, and any
 * other value checks the input before asking for confirmation. The checks need a network
 * connection, a non-empty title, a non-empty description and no apostrophe in either field, and
 * the first one that fails shows a toast. When all pass, both texts are URL-encoded as UTF-8 into
 * the activity's string fields. A confirmation dialog then opens whose buttons are handled by
 * TalretecAddConfirmListener, which gets this listener so it can reach the same activity.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class TalretecAddClickListener implements View.OnClickListener {
   public final Talretec_online_add activity;
   public final int action;

   public TalretecAddClickListener(Talretec_online_add activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            this.activity.onBackPressed();
            break;
         default:
            // The checks run in this order, so an offline device gets the connection toast even
            // when the fields are empty.
            if (AppUtils.isNetworkAvailable(this.activity)) {
               if (ViewUtils.textEquals(this.activity.edit_title, "")) {
                  AppUtils.showContextToast(this.activity, " மரத்தின் பெயரை பதிவிடவும்");
               } else if (ViewUtils.textEquals(this.activity.edit_details, "")) {
                  AppUtils.showContextToast(this.activity, "மரத்தின் விளக்கத்தை பதிவிடவும்");
               } else if (!ViewUtils.textContains(this.activity.edit_title, "'") && !ViewUtils.textContains(this.activity.edit_details, "'")) {
                  try {
                     // If encoding throws, the stack trace is printed and the dialog still opens,
                     // leaving the string fields with whatever they held before.
                     this.activity.details_str = URLEncoder.encode(this.activity.edit_title.getText().toString(), "UTF-8");
                     this.activity.title_str = URLEncoder.encode(this.activity.edit_details.getText().toString(), "UTF-8");
                  } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                  }
                  Dialog d = new Dialog(this.activity);
                  d.setContentView(R.layout.dialog_add);
                  ImageView close_report = (ImageView) ViewUtils.setupDialogView(0, d.getWindow(), d, false, R.id.close_report);
                  TextView no_btn = (TextView) d.findViewById(R.id.cancle);
                  TextView yes_btn = (TextView) d.findViewById(R.id.agree);
                  ((TextView) d.findViewById(R.id.texthead)).setText("தங்களது பதிவை சமர்ப்பிக்கலாமா?");
                  // Agree gets action 0, which submits; cancel gets action 1, which only closes
                  // the dialog.
                  yes_btn.setOnClickListener(new TalretecAddConfirmListener(this, d, 0));
                  no_btn.setOnClickListener(new TalretecAddConfirmListener(this, d, 1));
                  d.show();
               } else {
                  AppUtils.showContextToast(this.activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
               }
            } else {
               AppUtils.showContextToast(this.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }
            break;
      }
   }
}
