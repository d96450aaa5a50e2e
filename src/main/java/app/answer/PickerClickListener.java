/*
 * Routes taps on the all-questions screen by mode. Mode 0 opens the terms dialog, and mode 1 opens
 * a camera-or-gallery chooser whose two rows reuse this class with modes 2 and 3. Modes 2 and 3
 * launch the activity's resultLauncher with picker options for that source, and mode 4 acts as
 * back. The default mode is the submit path, which checks in turn for a stored mobile number, a
 * network connection and prior acceptance of the terms.
 */
package app.answer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import events.EventLogger;
import app.collect.AppUtils;
import picker.PickOptionsBuilder;
import picker.PickSource;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class PickerClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity_Kelvi_pathil_all_view activity;

    public PickerClickListener(
            Activity_Kelvi_pathil_all_view activity,
            int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Setting counter to 1 makes ActionClickListener's accept handler reset the
                // counter instead of starting a QuestionTask.
                activity.counter = 1;
                activity.showTermsDialog();
                return;
            case 1:
                // A new chooser dialog replaces secondaryDialog on each tap, and its rows are
                // bound to fresh listeners for the camera and gallery modes.
                activity.secondaryDialog = new Dialog(activity,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                activity.secondaryDialog.setContentView(R.layout.layout_dialog_image_pick);
                LinearLayout cameraPick = (LinearLayout) activity.secondaryDialog.findViewById(R.id.layoutCameraPick);
                LinearLayout galleryPick = (LinearLayout) activity.secondaryDialog.findViewById(R.id.layoutGalleryPick);
                cameraPick.setOnClickListener(new PickerClickListener(activity, 2));
                galleryPick.setOnClickListener(new PickerClickListener(activity, 3));
                activity.secondaryDialog.show();
                return;
            case 2:
                PickOptionsBuilder cameraOptions = EventLogger.createPickOptions(activity);
                // applyDefaults runs before the source is set, so the explicit CAMERA or GALLERY
                // choice is what build() receives.
                cameraOptions.applyDefaults();
                cameraOptions.source = PickSource.CAMERA;
                activity.resultLauncher.launch(cameraOptions.build());
                return;
            case 3:
                PickOptionsBuilder galleryOptions = EventLogger.createPickOptions(activity);
                galleryOptions.applyDefaults();
                galleryOptions.source = PickSource.GALLERY;
                activity.resultLauncher.launch(galleryOptions.build());
                return;
            case 4:
                activity.onBackPressed();
                return;
            default:
                // An empty "mobile_no" sends the user to the OTP screen with click_type 15 and
                // finishes this activity, so no question is sent until a number is stored.
                if(activity.prefs.getString(activity.getApplicationContext(), "mobile_no").equals("")) {
                    Intent i = new Intent(activity, OTP.class);
                    i.putExtra("click_type", 15);
                    activity.startActivity(i);
                    activity.finish();
                }else {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // "tc_kelvi" becomes 1 only when the terms are accepted in
                        // ActionClickListener. Until then the terms dialog is shown, and accepting
                        // it there starts the request if counter is 0.
                        if (activity.prefs.getInt(activity, "tc_kelvi") == 1) {
                            new QuestionTask(activity, 2).execute();
                        } else {
                            activity.showTermsDialog();
                        }
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                }
        }
    }
}
