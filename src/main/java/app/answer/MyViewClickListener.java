/*
 * Dispatches clicks on Activity_Kelvi_pathil_my_view by action code. One code marks the terms flow
 * and shows the terms dialog. Another builds a camera-or-gallery chooser whose rows get new
 * instances of this class, so those codes are tied together here. Picking a source launches the
 * picker intent through the activity's resultLauncher, and one code acts as back. The default code
 * starts the add-question flow after checks on the stored mobile number, the network and the
 * stored terms flag.
 */
package app.answer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import app.collect.AppUtils;
import events.EventLogger;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.R;
import picker.PickOptionsBuilder;
import picker.PickSource;

public final class MyViewClickListener implements View.OnClickListener {
    public final int action;
    public final Activity_Kelvi_pathil_my_view activity;

    public MyViewClickListener(Activity_Kelvi_pathil_my_view activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Activity_Kelvi_pathil_my_view my_view = activity;
                // counter is set to 1 only on this path. The default branch also reaches
                // showTermsDialog but leaves counter unchanged.
                my_view.counter = 1;
                my_view.showTermsDialog();
                return;
            }
            case 1: {
                // Let the user choose between camera and gallery
                Activity_Kelvi_pathil_my_view myView = activity;
                // The chooser is stored in the activity's spareDialog field, replacing any earlier
                // reference held there.
                myView.spareDialog = new Dialog(myView, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                myView.spareDialog.setContentView(R.layout.layout_dialog_image_pick);
                LinearLayout cameraOption = (LinearLayout) myView.spareDialog.findViewById(R.id.layoutCameraPick);
                LinearLayout galleryOption = (LinearLayout) myView.spareDialog.findViewById(R.id.layoutGalleryPick);
                cameraOption.setOnClickListener(new MyViewClickListener(myView, 2));
                // Rows map to action 2 for camera and action 3 for gallery, handled by the cases
                // below.
                galleryOption.setOnClickListener(new MyViewClickListener(myView, 3));
                myView.spareDialog.show();
                return;
            }
            case 2: {
                ActivityResultLauncher launcher = activity.resultLauncher;
                PickOptionsBuilder opt = EventLogger.createPickOptions(activity);
                // prepare() runs before the source is set. createIntent() then builds the intent,
                // and its result goes to whatever callback resultLauncher was registered with.
                opt.prepare();
                opt.source = PickSource.CAMERA;
                launcher.launch(opt.createIntent());
                return;
            }
            case 3: {
                ActivityResultLauncher launcher = activity.resultLauncher;
                PickOptionsBuilder opt = EventLogger.createPickOptions(activity);
                opt.prepare();
                opt.source = PickSource.GALLERY;
                launcher.launch(opt.createIntent());
                return;
            }
            case 4: {
                activity.onBackPressed();
                return;
            }
            default: {
                // Without a registered mobile number the user is sent to OTP verification first
                Activity_Kelvi_pathil_my_view myView = activity;
                // An empty stored mobile number sends the user to OTP. Otherwise a network
                // connection is required. A stored tc_kelvi of 1 starts QuestionTask2 with 3, and
                // any other value shows the terms dialog first.
                if (!myView.prefs.getString(myView.getApplicationContext(), "mobile_no").equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (activity.prefs.getInt(activity, "tc_kelvi") == 1) {
                            new QuestionTask2(activity, 3).execute(new Void[0]);
                        } else {
                            activity.showTermsDialog();
                        }
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    Intent intent = new Intent(myView, OTP.class);
                    intent.putExtra("click_type", 16);
                    myView.startActivity(intent);
                    // Finishing right after startActivity takes this screen off the back stack, so
                    // pressing back from OTP does not return here.
                    myView.finish();
                }
            }
        }
    }
}
