/*
 * Handles the clicks on the add-nursery screen, with `mode` choosing the action. Mode 0 checks the
 * connection and the form fields, then packs the fields into a URL-encoded RegistrationRequest in
 * the activity's static `nurseryItems` list and starts a RequestTask. Modes 1 and 2 launch the
 * activity's image picker with the camera or the gallery as the source. Mode 3 opens a dialog
 * whose two rows get new listeners in modes 1 and 2. Any other mode acts as the back button.
 */
package app.nursery;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.collect.AppUtils;
import events.EventLogger;
import model.RegistrationRequest;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.R;
import picker.PickOptionsBuilder;
import picker.PickSource;
import app.tasks.RequestTask;

public final class AddNurseryClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Add_Nursery activity;

    public AddNurseryClickListener(Activity_Add_Nursery activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Activity_Add_Nursery activity = this.activity;
        switch (mode) {
            case 0:
                // The connection is checked before any field. With no network, only a toast is
                // shown and no field errors are set.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Fields are checked in a fixed order: name, mobile, address, district, taluk,
                    // other. The first failure focuses that field or shows a toast, and stops, so
                    // only one error shows at a time. Name, address and other are trimmed, so "
                    // " fails. Mobile is not trimmed and must be exactly 10 characters.
                    if (activity.nameEdit.getText().toString().trim().length() == 0) {
                        activity.nameEdit.requestFocus();
                        activity.nameEdit.setError("நர்சரியின் பெயரை பதிவு செய்யவும்");
                    }
                    else if (activity.mobileEdit.getText().toString().length() != 10) {
                        activity.mobileEdit.requestFocus();
                        activity.mobileEdit.setError("தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                    }
                    else if (activity.addressEdit.getText().toString().trim().length() == 0) {
                        activity.addressEdit.requestFocus();
                        activity.addressEdit.setError("நர்சரியின் முகவரியை பதிவு செய்யவும்");
                    }
                    else if (activity.districtSpinner.getSelectedItemPosition() == 0) {
                        AppUtils.showContextToast(activity, "மாவட்டத்தை தேர்வு செய்யவும்");
                    }
                    else if (activity.talukSpinner.getSelectedItemPosition() <= 0) {
                        AppUtils.showContextToast(activity, "நகரத்தை தேர்வு செய்யவும்");
                    }
                    else if (activity.otherEdit.getText().toString().trim().length() == 0) {
                        activity.otherEdit.requestFocus();
                        activity.otherEdit.setError("மற்ற தகவல்களை பதிவு செய்யவும்");
                    }
                    else {
                        try {
                            // The list is cleared first, so it holds only this one request when
                            // the task runs.
                            Activity_Add_Nursery.nurseryItems.clear();
                            RegistrationRequest registrationRequest = new RegistrationRequest();
                            // Text is URL-encoded as UTF-8, so a space becomes "+" and Tamil
                            // letters become %XX byte escapes.
                            registrationRequest.name = URLEncoder.encode(activity.nameEdit.getText().toString(), "UTF-8");
                            registrationRequest.phone = URLEncoder.encode(activity.mobileEdit.getText().toString(), "UTF-8");
                            registrationRequest.address = URLEncoder.encode(activity.addressEdit.getText().toString(), "UTF-8");
                            // Both ids are read by spinner position from lists kept in step with
                            // the spinners. In `selectedItems`, index 0 holds 0 for the
                            // placeholder, and later indexes hold taluk ids.
                            registrationRequest.districtId = (Integer) activity.districtNames.get(activity.districtSpinner.getSelectedItemPosition());
                            registrationRequest.talukId = (Integer) activity.selectedItems.get(activity.talukSpinner.getSelectedItemPosition());
                            registrationRequest.description = URLEncoder.encode(activity.otherEdit.getText().toString(), "UTF-8");
                            Activity_Add_Nursery.nurseryItems.add(registrationRequest);
                            new RequestTask(activity).execute(new Void[0]);
                        }
                        catch (final UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            case 1: {
                final ActivityResultLauncher locationPickerLauncher = activity.imagePickerLauncher;
                final PickOptionsBuilder pickOptions3 = EventLogger.pickOptions(activity);
                pickOptions3.reset();
                // Modes 1 and 2 differ only in the source set on the options before the launcher
                // is started.
                pickOptions3.source = PickSource.CAMERA;
                locationPickerLauncher.launch(pickOptions3.build());
                break;
            }
            case 2: {
                final ActivityResultLauncher locationPickerLauncher2 = activity.imagePickerLauncher;
                final PickOptionsBuilder pickOptions2 = EventLogger.pickOptions(activity);
                pickOptions2.reset();
                pickOptions2.source = PickSource.GALLERY;
                locationPickerLauncher2.launch(pickOptions2.build());
                break;
            }
            case 3:
                Dialog imagePickDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                // The dialog is kept on the activity, and its rows are looked up through that
                // field.
                activity.dialog = imagePickDialog;
                imagePickDialog.setContentView(R.layout.layout_dialog_image_pick);
                final View cameraPick = (LinearLayout) activity.dialog.findViewById(R.id.layoutCameraPick);
                final View galleryPick = (LinearLayout) activity.dialog.findViewById(R.id.layoutGalleryPick);
                // The two rows reuse this class in modes 1 and 2. The dialog itself is not
                // dismissed here.
                cameraPick.setOnClickListener(new AddNurseryClickListener(activity, 1));
                galleryPick.setOnClickListener(new AddNurseryClickListener(activity, 2));
                activity.dialog.show();
                break;
            default:
                activity.onBackPressed();
        }
    }
}
