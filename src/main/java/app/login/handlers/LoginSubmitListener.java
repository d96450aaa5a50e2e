package app.login.handlers;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.collect.AppUtils;
import app.tasks.RequestTask;
import model.RegistrationRequest;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;

/**
 * Click listener for the login screen. Mode 0 acts as back; any other mode validates the form and
 * sends the registration.
 */
public final class LoginSubmitListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Login activity;

    public LoginSubmitListener ( Activity_Login activity, int mode ) {
        this.mode = mode;this.activity = activity;
    }

    @Override
    public final void onClick ( View v ) {
        int i = this.mode;final Activity_Login activity = this.activity;
        switch (i) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The action is set before validation, so it stays "register" even when a
                    // check below fails and nothing is sent.
                    activity.action = "register";
                    // Checks run in order and stop at the first failure, so each click shows one
                    // error. Name and address are trimmed, but the mobile number must be exactly
                    // 10 characters as typed.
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
                            // The shared list is cleared first so that it holds only this request
                            // when RequestTask runs.
                            ArrayList<RegistrationRequest> list = Activity_Login.sharedItems;list.clear();
                            RegistrationRequest request = new RegistrationRequest();
                            request.name = URLEncoder.encode(activity.nameEdit.getText().toString(), "UTF-8");
                            request.mobile = URLEncoder.encode(activity.mobileEdit.getText().toString(), "UTF-8");
                            request.email = URLEncoder.encode(activity.emailEdit.getText().toString(), "UTF-8");
                            // Ids are read at the spinner's selected position, so each id list
                            // must stay index-aligned with its spinner's names.
                            request.stateId = activity.stateIds.get(activity.stateSpinner.getSelectedItemPosition());
                            request.districtId = activity.districtIds.get(activity.districtSpinner.getSelectedItemPosition());
                            request.talukId = activity.talukIds.get(activity.talukSpinner.getSelectedItemPosition());
                            request.address = URLEncoder.encode(activity.addressEdit.getText().toString(), "UTF-8");
                            request.otp = activity.prefs.getString(activity.getApplicationContext(), "otp");list.add(request);
                            new RequestTask(activity).execute(new Void[0]);
                        }  catch (UnsupportedEncodingException e) {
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
