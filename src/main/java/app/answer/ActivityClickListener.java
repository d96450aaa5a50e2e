/*
 * Handles clicks for Activity_Kelvi_Pathil_home through one listener class, where the mode given
 * to the constructor picks the action in onClick. Mode 1 builds an image-source dialog whose two
 * rows get new instances of this class with modes 2 and 3. Those modes launch the activity's
 * resultLauncher with a camera or gallery picker intent. Modes 5 to 7 open other screens only when
 * AppUtils reports a network, and show a toast otherwise. Mode 4 acts as back, and mode 0 and
 * every unlisted value open the terms dialog.
 */
package app.answer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import events.EventLogger;
import picker.PickOptionsBuilder;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;
import picker.PickSource;
import app.collect.AppUtils;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 7 fall into the default branch together with 0.
     */
    public final int mode;
    public final Activity_Kelvi_Pathil_home activity;

    public ActivityClickListener(Activity_Kelvi_Pathil_home activity_Kelvi_Pathil_home, int i) {
        this.mode = i;
        this.activity = activity_Kelvi_Pathil_home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Activity_Kelvi_Pathil_home activity_Kelvi_Pathil_home = this.activity;
        switch (i) {
            case 0:
            default:
                // counter is assigned before terms_dilaog() is called, so the value is already 1
                // whenever that call reads it.
                activity_Kelvi_Pathil_home.counter = 1;
                activity_Kelvi_Pathil_home.terms_dilaog();
                return;
            case 1:
                activity_Kelvi_Pathil_home.getClass();
                // Each click builds a fresh Dialog and overwrites activity.dialog, so the later
                // lookups and show() act on this new dialog rather than any earlier one.
                Dialog dialog = new Dialog(activity_Kelvi_Pathil_home, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                activity_Kelvi_Pathil_home.dialog = dialog;
                dialog.setContentView(R.layout.layout_dialog_image_pick);
                LinearLayout linearLayout = (LinearLayout) activity_Kelvi_Pathil_home.dialog.findViewById(R.id.layoutCameraPick);
                LinearLayout linearLayout2 = (LinearLayout) activity_Kelvi_Pathil_home.dialog.findViewById(R.id.layoutGalleryPick);
                // The rows reuse this class: the camera row gets mode 2 and the gallery row mode
                // 3, both bound to the same activity.
                linearLayout.setOnClickListener(new ActivityClickListener(activity_Kelvi_Pathil_home, 2));
                linearLayout2.setOnClickListener(new ActivityClickListener(activity_Kelvi_Pathil_home, 3));
                activity_Kelvi_Pathil_home.dialog.show();
                return;
            case 2:
                ActivityResultLauncher launcher = activity_Kelvi_Pathil_home.resultLauncher;
                PickOptionsBuilder builder = EventLogger.newImagePicker(activity_Kelvi_Pathil_home);
                // configure() runs before source is assigned and createIntent() runs after it, so
                // the intent is built with CAMERA as the source; case 3 follows the same order
                // with GALLERY.
                builder.configure();
                builder.source = PickSource.CAMERA;
                launcher.launch(builder.createIntent());
                return;
            case 3:
                ActivityResultLauncher launcher2 = activity_Kelvi_Pathil_home.resultLauncher;
                PickOptionsBuilder builder2 = EventLogger.newImagePicker(activity_Kelvi_Pathil_home);
                builder2.configure();
                builder2.source = PickSource.GALLERY;
                launcher2.launch(builder2.createIntent());
                return;
            case 4:
                activity_Kelvi_Pathil_home.onBackPressed();
                return;
            case 5:
                // Cases 5, 6 and 7 share one pattern: with no network nothing is started and the
                // same toast text is shown.
                if (AppUtils.isNetworkAvailable(activity_Kelvi_Pathil_home)) {
                    activity_Kelvi_Pathil_home.startActivity(new Intent(activity_Kelvi_Pathil_home, Activity_Kelvi_pathil_all_view.class));
                    return;
                } else {
                    AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }
            case 6:
                if (AppUtils.isNetworkAvailable(activity_Kelvi_Pathil_home)) {
                    activity_Kelvi_Pathil_home.startActivity(new Intent(activity_Kelvi_Pathil_home, Activity_Kelvi_pathil_my_view.class));
                    return;
                } else {
                    AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }
            case 7:
                if (AppUtils.isNetworkAvailable(activity_Kelvi_Pathil_home)) {
                    Intent intent = new Intent(activity_Kelvi_Pathil_home, Profile_Activity.class);
                    // Profile_Activity receives click_type 102 and click_enable "yes" as extras.
                    intent.putExtra("click_type", 102);
                    intent.putExtra("click_enable", "yes");
                    activity_Kelvi_Pathil_home.startActivity(intent);
                    // finish() after startActivity closes this home screen, so going back from the
                    // profile does not return to it; cases 5 and 6 leave it open.
                    activity_Kelvi_Pathil_home.finish();
                    return;
                }
                AppUtils.showContextToast(activity_Kelvi_Pathil_home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                return;
        }
    }
}
