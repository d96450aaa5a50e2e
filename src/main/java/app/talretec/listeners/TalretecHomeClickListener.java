/*
 * Buttons of the online home screen: action 0 closes it, action 1 opens the list screen when
 * online, and any other value starts a RequestTask with code 18. That last path first reads the
 * stored mobile_no; when it is an empty string, the OTP screen opens with click_type 8 and this
 * screen finishes instead. Both network checks show the same connection toast when offline.
 */
package app.talretec.listeners;

import android.content.Intent;
import android.view.View;

import app.collect.AppUtils;
import app.tasks.RequestTask;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

public final class TalretecHomeClickListener implements View.OnClickListener {
   public final Talretec_online_home activity;
   public final int action;

   public TalretecHomeClickListener(Talretec_online_home activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.activity.finish();
            break;
         case 1:
            if (AppUtils.isNetworkAvailable(this.activity)) {
               this.activity.startActivity(new Intent(this.activity, Talretec_online_view.class));
               System.out.println("talretec view moved");
            } else {
               AppUtils.showContextToast(this.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }
            break;
         default:
            // The mobile_no check comes before the network check, so a user without a stored
            // number is sent to OTP even while offline.
            if (this.activity.prefs.getString(this.activity.getApplicationContext(), "mobile_no").equals("")) {
               Intent intent = new Intent(this.activity, OTP.class);
               intent.putExtra("click_type", 8);
               this.activity.startActivity(intent);
               this.activity.finish();
            } else if (AppUtils.isNetworkAvailable(this.activity)) {
               new RequestTask(this.activity, 18).execute(new Void[0]);
            } else {
               AppUtils.showContextToast(this.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }
            break;
      }
   }
}
