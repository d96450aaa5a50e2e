/*
 * Runs one of two background requests for the profile screen and writes the results into public
 * fields of Profile_Activity, which onPostExecute then reads on the UI thread. Mode 0 checks the
 * account status of the stored mobile number. An active account fills the name, email and mobile
 * texts and then starts a fresh mode 1 task; a deactivated account opens a dialog whose buttons
 * use DialogButtonListener. Mode 1 fetches the content counts behind a progress dialog and sets
 * the text of three count cards. An AsyncTask instance can execute only once, so chaining needs a
 * new task.
 */
package app.login.handlers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.TalretecApi;
import app.panel.ViewUtils;
import app.events.DialNumberSpan;
import app.collect.AppUtils;

/**
 * Fetches the user status + content counts from the backend.
 *
 * mode 0 = user_status_check flow
 * mode 1 = count flow
 */
public final class ProfileStatusTask extends AsyncTask<Void, Void, Void> {
    public final Profile_Activity profile;
    public int mode = 1;

    /**
     * Shortcut for the count flow, used when an active status check chains into fetching counts.
     */
    public ProfileStatusTask(Profile_Activity profile) {
        this(profile, 1);
    }

    /**
     * Every branch tests mode == 0, so any value other than 0 behaves as the count flow.
     */
    public ProfileStatusTask(Profile_Activity profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Mode 0 shows no progress dialog, and its onPostExecute dismisses none.
        if (mode == 0) {
            // nothing
        } else {
            // Stored on the profile so the mode 1 onPostExecute can dismiss it. It is not
            // cancelable, so it stays up until the request finishes.
            profile.progressDialog = new ProgressDialog(profile);
            profile.progressDialog.setMessage("காத்திருக்கவும்...");
            profile.progressDialog.setCancelable(false);
            // A dialog needs a live window, so showing is skipped once the activity is finishing.
            if (!profile.isFinishing()) {
                profile.progressDialog.show();
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (mode == 0) {
            TalretecApi requestHandler = new TalretecApi(profile.getApplicationContext());
            // Runs on a worker thread; only profile fields are written here, and views change
            // later in onPostExecute.
            String mobilenumber = profile.prefs.getString(profile.getApplicationContext(), "mobile_no");
            String type = "user_status_check";
            String jsonStr = requestHandler.fetchData("https://backend.example/talretec/api/post_page.php", mobilenumber, type);
            Log.e(profile.tag, "Response from url user_status_check: " + jsonStr);
            // A null response only logs, leaving pendingName at whatever it held before, and
            // onPostExecute acts on that.
            if (jsonStr != null) {
                try {
                    JSONArray Result = new JSONArray(jsonStr);
                    // Only the first element is read. An empty array, or a status outside the
                    // three below, leaves pendingName unchanged.
                    if (Result.length() > 0) {
                        JSONObject c = Result.getJSONObject(0);
                        if (c.getString("status").equals("Active")) {
                            profile.pendingName = "active";
                        } else if (c.getString("status").equals("Deactive")) {
                            profile.pendingName = "Deactive";
                        } else if (c.getString("status").equals("NoUser")) {
                            // onPostExecute handles only active and Deactive, so newnumber shows
                            // nothing.
                            profile.pendingName = "newnumber";
                        }
                    }
                } catch (JSONException e) {
                    Log.e(profile.tag, "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(profile.tag, "Couldn't get json from server.");
            }
        } else {
            TalretecApi requestHandler = new TalretecApi(profile);
            // The count request sends an empty mobile number, unlike the status check.
            String mobilenumber = "";
            String type = "get_all_count";
            String jsonStr = requestHandler.fetchData("https://backend.example/talretec/api/post_page.php", mobilenumber, type);
            Log.e(profile.tag, "Response from url count: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONArray Result = new JSONArray(jsonStr);
                    if (Result.length() > 0) {
                        JSONObject c0 = Result.getJSONObject(0);
                        // For [{"NoData":"NoData"}], retries becomes 1, the counts keep their
                        // earlier values, and a toast follows later. getString throws when the
                        // NoData key is absent, which skips straight to the catch and leaves
                        // retries and the counts unchanged.
                        if (c0.getString("NoData").equals("NoData")) {
                            profile.retries = 1;
                        } else {
                            profile.retries = 0;
                            // Each pass overwrites the same three fields, so after several
                            // elements the last one's counts are what the cards show.
                            for (int i = 0; i < Result.length(); i++) {
                                JSONObject c = Result.getJSONObject(i);
                                profile.label = c.getString("Katturai");
                                profile.cachedPath = c.getString("Kavitai");
                                profile.cachedValue = c.getString("question_count");
                                c.getString("answer_count");
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(profile.tag, "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(profile.tag, "Couldn't get json from server.");
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mode == 0) {
            super.onPostExecute(result);
            if (profile.pendingName.equals("active")) {
                profile.userNameText.setText(profile.prefs.getString(profile, "user_name"));
                profile.userEmailText.setText(profile.prefs.getString(profile, "email"));
                profile.userMobileText.setText(profile.prefs.getString(profile, "mobile_no"));
                // A new mode 1 task is required here because this instance has already run.
                new ProfileStatusTask(profile).execute(new Void[0]);
            } else if (profile.pendingName.equals("Deactive")) {
                Dialog dialog = new Dialog(profile);
                dialog.setContentView(R.layout.dialog_deactive);
                // The returned view is cast to ImageView and becomes the close button below.
                ImageView close = (ImageView) ViewUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                TextView text_demo = dialog.findViewById(R.id.text_demo);
                TextView mobile = dialog.findViewById(R.id.text_mobile);
                mobile.setVisibility(View.VISIBLE);
                TextView ok = dialog.findViewById(R.id.ok);
                // Mode 0 for the OK button and mode 1 for close; both lead to the same navigation.
                ok.setOnClickListener(new DialogButtonListener(this, dialog, 0));
                text_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                SpannableStringBuilder buttonssb = new SpannableStringBuilder("5550123456");
                // The span covers the whole number, from 0 to its length.
                buttonssb.setSpan(new DialNumberSpan(this, 18), 0, buttonssb.length(), 33);
                mobile.setText(buttonssb);
                // LinkMovementMethod passes taps on the text to any clickable span in it. Without
                // it, a span's click handler would not run.
                mobile.setMovementMethod(LinkMovementMethod.getInstance());
                close.setOnClickListener(new DialogButtonListener(this, dialog, 1));
                dialog.show();
            }
        } else {
            super.onPostExecute(result);
            // Relies on the progress dialog that this mode's onPreExecute stored on the profile.
            profile.progressDialog.dismiss();
            profile.swipeRefresh.setRefreshing(false);
            // Each card follows the same three-way rule. A label of "4" shows the "my articles ( 4
            // )" text with the count. "0" shows the no-entries text unless clickEnable is "yes",
            // in which case it shows the register-new text. Every branch makes the card visible.
            if (!profile.label.equals("0")) {
                profile.cardTwo.setVisibility(View.VISIBLE);
                profile.countOneText.setText("எனது கட்டுரைகள் ( " + profile.label + " )");
            } else if (!profile.clickEnable.equals("yes")) {
                profile.cardTwo.setVisibility(View.VISIBLE);
                profile.countOneText.setText("கட்டுரைகள் பதிவு இல்லை");
            } else {
                profile.cardTwo.setVisibility(View.VISIBLE);
                profile.countOneText.setText("புதிய கட்டுரைகள் பதிவு செய்ய");
            }
            if (!profile.cachedPath.equals("0")) {
                profile.cardThree.setVisibility(View.VISIBLE);
                profile.countTwoText.setText("எனது கவிதைகள் ( " + profile.cachedPath + " )");
            } else if (!profile.clickEnable.equals("yes")) {
                profile.cardThree.setVisibility(View.VISIBLE);
                profile.countTwoText.setText("கவிதைகள் பதிவு இல்லை");
            } else {
                profile.cardThree.setVisibility(View.VISIBLE);
                profile.countTwoText.setText("புதிய கவிதைகள் பதிவு செய்ய");
            }
            if (!profile.cachedValue.equals("0")) {
                profile.cardFour.setVisibility(View.VISIBLE);
                profile.countThreeText.setText("எனது கேள்விகள் ( " + profile.cachedValue + " )");
            } else if (!profile.clickEnable.equals("yes")) {
                profile.cardFour.setVisibility(View.VISIBLE);
                profile.countThreeText.setText("கேள்விகள் பதிவு இல்லை");
            } else {
                profile.cardFour.setVisibility(View.VISIBLE);
                profile.countThreeText.setText("புதிய கேள்விகள் பதிவு செய்ய");
            }
            // retries is set only by a parsed response. After a failed request or a parse error it
            // keeps its earlier value, which can still trigger this toast.
            if (profile.retries != 0) {
                AppUtils.showContextToast(profile, "கட்டுரைகள் இல்லை");
            }
        }
    }
}
