/*
 * Routes clicks on the list screen either to the activity's back handling or to a
 * TalretecOnlineTask started with code 0, sending users without a stored number to the OTP screen
 * first.
 */
package app.talretec.listeners;

import android.content.Intent;
import android.view.View;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

/**
 * List screen buttons. Action 0 acts as back. Any other value needs a stored mobile_no and a
 * network connection before TalretecOnlineTask runs.
 */
public final class TalretecViewClickListener implements View.OnClickListener {
   public final Talretec_online_view activity;
   public final int action;

   public TalretecViewClickListener(Talretec_online_view activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.activity.onBackPressed();
            break;
         default:
            // An empty stored mobile_no opens OTP with click_type 7 and finishes this screen; this
            // check comes before the network check, so it applies offline too.
            if (this.activity.prefs.getString(this.activity.getApplicationContext(), "mobile_no").equals("")) {
               Intent intent = new Intent(this.activity, OTP.class);
               intent.putExtra("click_type", 7);
               this.activity.startActivity(intent);
               this.activity.finish();
            } else if (AppUtils.isNetworkAvailable(this.activity)) {
               new TalretecOnlineTask(this.activity, 0).execute(new Void[0]);
            } else {
               AppUtils.showContextToast(this.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }
            break;
      }
   }
}
