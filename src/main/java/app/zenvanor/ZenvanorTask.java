/*
 * Runs one of two network calls off the main thread for the zenvanor home activity, then reports
 * the outcome in dialogs: mode 0 checks the account status of the stored mobile number, and any
 * other mode sends an insert request. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground reads the first element of the JSON array response and writes the result into a
 * field on the activity: nameFilter for the status check, sortOrder for the upload. onPostExecute
 * dismisses the progress dialog and chooses which dialog or toast to show from that field. The
 * activity's fields are the only channel between the background phase and the UI phases.
 */
package app.zenvanor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import app.api.TalretecApi;
import app.click.MultiClickListener;
import app.events.DialNumberSpan;
import app.panel.ViewUtils;
import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZenvanorTask extends AsyncTask<Void, Void, Void> {

    // 0 checks the user's status, any other value uploads a zenvanor
    public int mode;

    /**
     * Supplies the dialogs, preferences, log tag and request values the task reads, and holds the
     * result fields it writes across phases.
     */
    public final Activity_Zenvanor_home activity;

    /**
     * Without an explicit mode, the task uploads a zenvanor.
     */
    public ZenvanorTask(Activity_Zenvanor_home activity) {
        this.activity = activity;
        mode = 1;
    }

    /**
     * Only 0 is special, so mode 1 and mode 5 take the same upload path.
     */
    public ZenvanorTask(Activity_Zenvanor_home activity, int modeName) {
        this.activity = activity;
        this.mode = modeName;
    }

    /**
     * Both branches replace activity.progressDialog with a new instance that onPostExecute later
     * dismisses; setCancelable(false) keeps it on screen until then.
     */
    @Override
    public final void onPreExecute() {
        if (mode == 0) {
            super.onPreExecute();

            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();

        } else {
            super.onPreExecute();

            activity.progressDialog = new ProgressDialog(activity);
            // Runs before doInBackground, so an upload that yields no result keeps "unsuccess"
            // rather than an "inserted" left over from an earlier run. Results that leave it unset
            // include a null response, an empty array or a parse error.
            activity.sortOrder = "unsuccess";
            activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        if (mode == 0) {
            super.onPostExecute(result);
            activity.progressDialog.dismiss();

            // Only "active" and "Deactive" open a dialog. "newnumber", or the empty value a failed
            // check leaves, shows nothing beyond dismissing the progress dialog.
            if (activity.nameFilter.equals("active")) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Reuses the activity's termsDialog and inflates the add layout into it again
                    // on each active check, so its views are looked up fresh every time.
                    activity.termsDialog.setContentView(R.layout.add_zenvanor_layout);

                    EditText editKatturai = (EditText) activity.termsDialog.findViewById(R.id.edit_katurai);
                    EditText editTitle = (EditText) activity.termsDialog.findViewById(R.id.edit_title);

                    TextView textAdd = (TextView) activity.termsDialog.findViewById(R.id.text_add);

                    editTitle.setVisibility(View.VISIBLE);
                    editTitle.requestFocus();

                    ImageView back = (ImageView) activity.termsDialog.findViewById(R.id.backarrow);
                    ImageView information_button = (ImageView) activity.termsDialog.findViewById(R.id.information_button);

                    TextView subtitle = (TextView) activity.termsDialog.findViewById(R.id.subtitle);

                    LinearLayout banner_layout3 = (LinearLayout) activity.termsDialog.findViewById(R.id.dia_ads_lay);
                    RelativeLayout dia_ads_layview = (RelativeLayout) activity.termsDialog.findViewById(R.id.dia_ads_layview);
                    dia_ads_layview.setVisibility(View.GONE);

                    // The Scroller, the vertical scroll bar and ScrollingMovementMethod together
                    // let the long body field scroll inside the dialog instead of growing.
                    editKatturai.setScroller(new Scroller(activity.getApplicationContext()));
                    editKatturai.setVerticalScrollBarEnabled(true);
                    editKatturai.setMovementMethod(new ScrollingMovementMethod());

                    subtitle.setText("கவிதை");

                    back.setOnClickListener(new ZenvanorHomeClickListener(activity, 0));

                    information_button.setOnClickListener(new ZenvanorHomeClickListener(activity, 1));

                    textAdd.setOnClickListener(new MultiClickListener(activity, editTitle, editKatturai, 12));
                    activity.termsDialog.show();
                } else {
                    AppUtils.showContextToast(activity,"தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
            } else if (activity.nameFilter.equals("Deactive")) {
                // Builds a new Dialog on each call, separate from termsDialog, so the deactivated
                // notice does not replace the add layout.
                final Dialog dia = new Dialog(activity);

                dia.setContentView(R.layout.dialog_deactive);
                ImageView imageView = (ImageView) ViewUtils.getCloseView(0, dia.getWindow(), dia, false, R.id.close_report);

                TextView text_demo = dia.findViewById(R.id.text_demo);
                TextView ok = dia.findViewById(R.id.ok);
                ok.setOnClickListener(new DialogDismissListener(dia, 0));

                text_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்ப்பு கொள்ளவும்.");

                TextView text_mobile = dia.findViewById(R.id.text_mobile);

                text_mobile.setVisibility(View.VISIBLE);

                SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                        "5550100199");
                // The span runs from 0 to the full length, so the whole text is clickable.
                spanTxt.setSpan(new DialNumberSpan(this, 6), 0, spanTxt.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text_mobile.setText(spanTxt);
                // Without LinkMovementMethod the TextView would not pass touches to the span, and
                // the click would do nothing.
                text_mobile.setMovementMethod(LinkMovementMethod.getInstance());

                // The OK button and the close view both get a DialogDismissListener on the same
                // dialog, with different codes.
                imageView.setOnClickListener(new DialogDismissListener(dia, 1));

                dia.show();
            }
        } else {
            super.onPostExecute(result);
            activity.progressDialog.dismiss();

            // sortOrder is reset before each upload and becomes "inserted" only on a confirmed
            // insert. Any value other than "inserted" shows the failure toast.
            if (activity.sortOrder.equals("inserted")) {
                // Closes the add dialog before the confirmation opens, so only the confirmation
                // stays on screen after a successful insert.
                activity.termsDialog.dismiss();
                final Dialog dia = new Dialog(activity);

                dia.setContentView(R.layout.dialog_deactive);
                ImageView imageView = (ImageView) ViewUtils.getCloseView(0, dia.getWindow(), dia, false, R.id.close_report);

                TextView text_demo = dia.findViewById(R.id.text_demo);
                TextView ok = dia.findViewById(R.id.ok);
                ok.setOnClickListener(new DismissDialogClickListener2(dia, 0));

                // Html.fromHtml turns the nested font and bold tags into styled text, so part of
                // the message shows in a second colour.
                text_demo.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கவிதை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கவிதைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));

                imageView.setOnClickListener(new DismissDialogClickListener2(dia, 1));

                dia.show();
            } else {
                AppUtils.showContextToast(activity,"பதிவேற்றவில்லை");
            }
        }
    }

    @Override
    public final Void doInBackground(Void... arg0) {
        if (mode == 0) {
            // The status check sends the stored "mobile_no" preference with the action
            // "user_status_check". The upload branch builds its TalretecApi with categoryName and
            // sends lastSyncTime instead.
            TalretecApi util = new TalretecApi(activity.getApplicationContext());
            String url = "https://app.example/api/post_page.php";
            String source = util.fetchData(url, activity.prefs.getValue(activity.getApplicationContext(), "mobile_no"), "user_status_check");
            Log.e(activity.logTag, "Response from url user_status_check: " + source);
            // Cleared before the request, so a status from an earlier run cannot reach
            // onPostExecute when this run fails.
            activity.nameFilter = "";
            if (source != null) {
                try {
                    JSONArray results = new JSONArray(source);
                    // Only element 0 is read; any further elements are ignored.
                    if (results.length() > 0) {
                        JSONObject jsonObject = results.getJSONObject(0);
                        // getString throws JSONException if "status" is missing, which ends in the
                        // catch below with nameFilter still empty. For example,
                        // [{"status":"NoUser"}] sets "newnumber", and [{"status":"Active"}] sets
                        // "active", which is the lowercase value onPostExecute compares against.
                        if (jsonObject.getString("status").equals("Active")) {
                            // nameFilter is written only when the response parses as a non-empty
                            // array with a recognised status. On a null response, a parse error or
                            // an unknown status, it stays empty, and onPostExecute opens nothing.
                            activity.nameFilter = "active";
                        } else if (jsonObject.getString("status").equals("Deactive")) {
                            activity.nameFilter = "Deactive";
                        } else if (jsonObject.getString("status").equals("NoUser")) {
                            activity.nameFilter = "newnumber";
                        }

                    }
                } catch (JSONException e) {
                    ViewUtils.logJsonError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                }
            } else {
                Log.e(activity.logTag, "Couldn't get json from server.");
            }
        } else {
            // Unlike the status check, this constructor also receives the activity's categoryName.
            TalretecApi util = new TalretecApi(activity.getApplicationContext(), activity.categoryName);
            String url = "https://app.example/api/post_page.php";
            // The activity must have set lastSyncTime before execute(); it is sent as the request
            // value for "insert_zenvanor".
            String source = util.fetchData(url, activity.lastSyncTime, "insert_zenvanor");
            Log.e(activity.logTag, "Response from url: " + source);

            Log.e(activity.logTag, "Response from url: " + activity.lastSyncTime);

            if (source != null) {
                try {
                    JSONArray results = new JSONArray(source);
                    if (results.length() > 0) {
                        JSONObject jsonObject = results.getJSONObject(0);
                        // [{"status":"inserted"}] sets "inserted", and any other status string
                        // writes "unsuccess", the same value onPreExecute set. An empty array
                        // writes nothing and keeps that reset value.
                        if (jsonObject.getString("status").equals("inserted")) {
                            activity.sortOrder = "inserted";
                        } else {
                            activity.sortOrder = "unsuccess";
                        }

                    }
                } catch (JSONException e) {
                    ViewUtils.logJsonError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                }
            } else {
                Log.e(activity.logTag, "Couldn't get json from server.");
            }

        }
        // The AsyncTask result is always null. Outcomes travel only through nameFilter and
        // sortOrder on the activity.
        return null;
    }

}
