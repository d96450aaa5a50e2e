package app.login.handlers;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.collect.AppUtils;
import app.tasks.RequestTask;
import model.RegistrationRequest;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;

/**
 * Submit listener for the rename screen. Mode 0 goes back; any other mode validates the fields and
 * sends the same registration request as the login screen.
 */
public final class RenameSubmitListener implements android.view.View.OnClickListener {
    public final int mode;public final Activity_login_rename activity;

    public RenameSubmitListener ( Activity_login_rename activity, int mode ) {
        this.mode = mode;this.activity = activity;
    }

    @Override
    public final void onClick ( View view ) {
        final int mode = this.mode;final Activity_login_rename activity = this.activity;
        switch (mode) {
            case 0: activity.onBackPressed();break;
            default:
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.action = "register";
                    // Validation stops at the first failing field. Name and address are trimmed;
                    // the mobile number must be exactly 10 characters with no trimming.
                    if (activity.nameEdit.getText().toString().trim().length() == 0) {
                        activity.nameEdit.requestFocus();
                        activity.nameEdit.setError("பெயரை பதிவு செய்யவும்");
                    }  else if (activity.mobileEdit.getText().toString().length() != 10) {
                        activity.mobileEdit.requestFocus();
                        activity.mobileEdit.setError("தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                    }  else if (activity.stateSpinner.getSelectedItemPosition() == 0) {
                        AppUtils.showContextToast(activity, "மாநிலத்தை தேர்வு செய்யவும்");
                    }  else if (activity.districtSpinner.getSelectedItemPosition() <= 0) {
                        AppUtils.showContextToast(activity, "மாவட்டத்தை தேர்வு செய்யவும்");
                    }  else if (activity.talukSpinner.getSelectedItemPosition() <= 0) {
                        AppUtils.showContextToast(activity, "நகரத்தை தேர்வு செய்யவும்");
                    }  else if (activity.addressEdit.getText().toString().trim().length() == 0) {
                        activity.addressEdit.requestFocus();
                        activity.addressEdit.setError("முகவரியை பதிவு செய்யவும்");
                    }  else {
                        try {
                            // Uses Activity_Login's static list even here. It is cleared so that
                            // RequestTask sees only this request.
                            ArrayList<RegistrationRequest> list = Activity_Login.sharedItems;
                            list.clear();
                            RegistrationRequest request = new RegistrationRequest();
                            request.name = URLEncoder.encode(activity.nameEdit.getText().toString(), "UTF-8");
                            request.mobile = URLEncoder.encode(activity.mobileEdit.getText().toString(), "UTF-8");
                            request.email = URLEncoder.encode(activity.emailEdit.getText().toString(), "UTF-8");
                            // Ids are read at the selected spinner position, so the id lists must
                            // stay aligned with the spinners' contents.
                            request.stateId = activity.stateIds.get(activity.stateSpinner.getSelectedItemPosition());
                            request.districtId = activity.districtIds.get(activity.districtSpinner.getSelectedItemPosition());
                            request.talukId = activity.talukIds.get(activity.talukSpinner.getSelectedItemPosition());
                            request.address = URLEncoder.encode(activity.addressEdit.getText().toString(), "UTF-8");
                            // The stored OTP goes into the request before it is added to the list.
                            request.otp = activity.prefs.getString(activity.getApplicationContext(), "otp");list.add(request);
                            new RequestTask(activity).execute();
                        }  catch (UnsupportedEncodingException e) {
                            // UTF-8 is always supported in Java, so this branch is not expected.
                            // If it runs, the request is not sent.
                            e.printStackTrace();
                        }
                    }
                }  else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
        }
    }
}
