/*
 * Drives the question flow on the home activity as a background task with two modes. onPreExecute
 * shows a non-cancelable progress dialog on the activity, and doInBackground runs the upload or
 * the status check on a worker thread. onPostExecute then dismisses that dialog and reacts to the
 * activity field the background step left behind. After an upload it shows a confirmation; after a
 * status check it either builds the question form in the activity's fullscreen dialog or shows a
 * notice for a Deactive status. The activity's subject, title, progressDialog and fullscreenDialog
 * are the shared state, read and written from both threads.
 */
package app.answer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import network.MultipartRequest;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs either the question upload or the account status check off the UI thread. Results are not
 * returned; they are written to the activity's subject (upload) and title (status check) fields,
 * which onPostExecute then reads. When a call fails, subject is "unsuccess" and title keeps its
 * earlier value.
 */
public final class QuestionUploadTask extends AsyncTask<Void, Void, Void> {

    // 0 uploads the question, any other value checks the user's account status
    public int mode;
    /**
     * Every input and output of the task lives on this activity.
     */
    public final Activity_Kelvi_Pathil_home activity;

    /**
     * Defaults to mode 0, the upload.
     */
    public QuestionUploadTask(Activity_Kelvi_Pathil_home activity) {
        this(activity, 0);
    }

    public QuestionUploadTask(Activity_Kelvi_Pathil_home activity, int i) {
        mode = i;
        this.activity = activity;
    }

    /**
     * Posts the question text and any attached images for the stored user_id. Subject is reset to
     * "unsuccess" first, and becomes "inserted" only when the server returns a non-empty JSON array
     * whose first status is "inserted".
     */
    private void uploadData(){
        activity.subject = "unsuccess";
        try {
            File images = new File(Environment.getExternalStorageDirectory().toString() + "/" + ".saved_images");
            images.mkdirs();

            final FloatingActionButton addButton1 = Activity_Kelvi_Pathil_home.askButton;
            ArrayList historyList;

            MultipartRequest request = new MultipartRequest();
            request.addFormField("action", "question");
            // The upload identifies the user by the stored user_id, whereas the status check below
            // sends the stored mobile_no.
            request.addFormField("userid", activity.prefs.getString(activity.getApplicationContext(), "user_id"));
            request.addFormField("question", activity.query);

            historyList = activity.history;
            // Each history entry is cast to File and sent as its own "image" part; with none, an
            // empty "image" field is sent so the field is still present. A non-File entry throws
            // and lands in the catch below.
            if (historyList.size() > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    File file = (File) historyList.get(i);
                    request.addFilePart(file, "image");
                }
            } else {
                request.addFormField("image", "");
            }

            ArrayList<String> postresponse = request.finish();
            System.out.println("SERVER REPLIED:" + postresponse);

            String line = null;
            // Only the last response line survives this loop, so the server's JSON must be on the
            // final line; for lines ["ok", "[{\"status\":\"inserted\"}]"] the second is parsed and
            // subject becomes "inserted".
            for (String temp: postresponse) {
                line = temp;
                System.out.println("==============line" + line);
            }

            // line is null only when the response had no lines, and then subject stays
            // "unsuccess"; an empty JSON array likewise leaves it unchanged.
            if (line != null) {
                JSONArray jsonArray = new JSONArray(line);
                if (jsonArray.length() > 0) {
                    JSONObject c_info = jsonArray.getJSONObject(0);
                    if (c_info.getString("status").equals("inserted")) {
                        activity.subject = "inserted";
                    } else {
                        activity.subject = "unsuccess";
                    }
                }
                System.out.println("==============line2222" + (String) null);
            }

        } catch (Exception e) {
            // Network, cast and JSON errors all end here, and subject stays "unsuccess".
            e.printStackTrace();
            System.out.println("printf : " + e);
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Status check: the server's status string is mapped to title as Active to "active", Deactive
     * to "Deactive" and NoUser to "newnumber". Any other status, an empty array, a null response
     * or a JSON error leaves title at whatever it held before, and onPostExecute then acts on that
     * old value.
     */
    private void checkvot() {
        TalretecApi api = new TalretecApi(activity.getApplicationContext());
        final FloatingActionButton addButton1 = Activity_Kelvi_Pathil_home.askButton;

        final String url = "https://app.example/api/post_page.php";
        // Despite the variable name, this is the stored mobile number, sent as the id for the
        // check.
        String userid = activity.prefs.getString(activity.getApplicationContext(), "mobile_no");

        String jsonStr = api.fetchData(url, userid, "user_status_check");
        Log.e(activity.tag, "Response from url user_status_check: " + jsonStr);
        if (jsonStr != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                if (jsonArray.length() > 0) {
                    JSONObject c_info = jsonArray.getJSONObject(0);
                    if (c_info.getString("status").equals("Active")) {
                        activity.title = "active";
                    } else if (c_info.getString("status").equals("Deactive")) {
                        activity.title = "Deactive";
                    } else if (c_info.getString("status").equals("NoUser")) {
                        activity.title = "newnumber";
                    }
                }
            } catch (JSONException e) {
                Log.e(activity.tag, "Json parsing error: " + e.getMessage());
            }
        } else {
            Log.e(activity.tag, "Couldn't get json from server.");
        }
    }

    @Override
    public final Void doInBackground(Void... arg0){
        // Runs on a worker thread and returns null; onPostExecute learns the outcome only from the
        // activity fields set here.
        switch (mode) {
            case 0:
                uploadData();
                break;
            default:
                checkvot();
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        // Both branches create a fresh ProgressDialog on the activity and differ only in the
        // message; it must exist before doInBackground runs, because the catch in uploadData and
        // onPostExecute both dismiss it.
        switch (mode) {
            case 0:
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                // Non-cancelable so the user cannot leave the wait screen by back press or outside
                // tap while the request runs.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            default:
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                activity.progressDialog.dismiss();
                // subject is never null here in mode 0, because uploadData sets it before its try
                // block.
                if (activity.subject.equals("inserted")) {

                    // A successful upload closes the question form before the confirmation dialog
                    // appears; a failure leaves the form open and only shows a toast.
                    activity.fullscreenDialog.dismiss();

                    final Dialog deactive = new Dialog(activity);
                    Window window = deactive.getWindow();
                    deactive.setContentView(R.layout.dialog_deactive);

                    ImageView close = (ImageView) ViewUtils.setupDialogView(0, window, deactive, false, R.id.close_report);
                    TextView text_demo = (TextView) deactive.findViewById(R.id.text_demo);
                    TextView ok = (TextView) deactive.findViewById(R.id.ok);

                    // ok and close both only dismiss the confirmation dialog; their modes 0 and 1
                    // behave the same.
                    ok.setOnClickListener(new DialogDismissListener(deactive, 0));
                    text_demo.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த சந்தேகங்கள் (அ) கேள்விகள் எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கேள்விகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));
                    close.setOnClickListener(new DialogDismissListener(deactive, 1));
                    deactive.show();

                } else {
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                break;
            default:
                super.onPostExecute(result);
                activity.progressDialog.dismiss();
                // A title of "newnumber", or any other value, matches neither branch, so only the
                // progress dialog is dismissed.
                if (activity.title.equals("active")) {

                    // The form is built only when a network is available; otherwise a toast is
                    // shown and nothing else happens.
                    if (AppUtils.isNetworkAvailable(activity)) {

                        // setContentView replaces whatever the fullscreen dialog held, so the form
                        // and its listeners are rebuilt on every successful check.
                        activity.fullscreenDialog.setContentView(R.layout.layout_kelvi_add);

                        TextView sub_text = (TextView) activity.fullscreenDialog.findViewById(R.id.text1);
                        EditText edit_kelvi = (EditText) activity.fullscreenDialog.findViewById(R.id.edit_kelvi);
                        TextView add = (TextView) activity.fullscreenDialog.findViewById(R.id.text_add);
                        ImageView backarrow = (ImageView) activity.fullscreenDialog.findViewById(R.id.backarrow);
                        ImageView upload_image = (ImageView) activity.fullscreenDialog.findViewById(R.id.upload_image_fourm);

                        // img_1 is stored on the activity rather than in a local, and gets
                        // ActivityClickListener mode 1 below.
                        activity.infoIcon = (ImageView) activity.fullscreenDialog.findViewById(R.id.img_1);
                        ImageView info_icon_1 = (ImageView) activity.fullscreenDialog.findViewById(R.id.zoom);

                        TextView toolbarTitle = (TextView) activity.fullscreenDialog.findViewById(R.id.subtitle);
                        TextView upload_question = (TextView) activity.fullscreenDialog.findViewById(R.id.upload_image_fourm_text);

                        // A Scroller plus ScrollingMovementMethod let long question text scroll
                        // inside the edit field.
                        edit_kelvi.setScroller(new Scroller(activity.getApplicationContext()));
                        edit_kelvi.setVerticalScrollBarEnabled(true);
                        edit_kelvi.setMovementMethod(new ScrollingMovementMethod());

                        upload_question.setVisibility(View.VISIBLE);
                        // This local infoIcon is the information_button view, a different view
                        // from activity.infoIcon; it gets ActivityClickListener mode 0.
                        ImageView infoIcon = (ImageView) activity.fullscreenDialog.findViewById(R.id.information_button);
                        LinearLayout linearLayout = (LinearLayout) activity.fullscreenDialog.findViewById(R.id.ad_layout);

                        // The back arrow and the submit label share AddQuestionClickListener and the
                        // same edit field; mode 0 and mode 1 tell them apart.
                        backarrow.setOnClickListener(new AddQuestionClickListener(activity, edit_kelvi, 0));
                        infoIcon.setOnClickListener(new ActivityClickListener(activity, 0));
                        activity.infoIcon.setOnClickListener(new ActivityClickListener(activity, 1));
                        toolbarTitle.setText("கேள்வி கேட்க");
                        sub_text.setText("தங்களது சந்தேகம் அல்லது கேள்விகளை கீழே பதிவு செய்யவும் ");
                        add.setText("பதிவேற்ற");
                        add.setVisibility(View.VISIBLE);
                        add.setOnClickListener(new AddQuestionClickListener(activity, edit_kelvi, 1));

                        activity.fullscreenDialog.show();
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }


                } else if (activity.title.equals("Deactive")) {
                    // The Deactive notice reuses the dialog_deactive layout of the upload
                    // confirmation and also reveals text_mobile.
                    final Dialog deactive = new Dialog(activity);
                    Window window = deactive.getWindow();
                    deactive.setContentView(R.layout.dialog_deactive);

                    ImageView close = (ImageView) ViewUtils.setupDialogView(0, window, deactive, false, R.id.close_report);
                    TextView text_demo = (TextView) deactive.findViewById(R.id.text_demo);
                    TextView ok = (TextView) deactive.findViewById(R.id.ok);

                    ok.setOnClickListener(new DialogDismissListener(deactive, 0));
                    text_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                    TextView text_mobile = (TextView) deactive.findViewById(R.id.text_mobile);
                    text_mobile.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builder = new SpannableStringBuilder("9000000000");
                    // The span covers the whole number, from 0 to builder.length(), and gets this
                    // task with mode 9.
                    builder.setSpan(new DialNumberSpan(this, 9), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text_mobile.setText(builder);
                    // Without LinkMovementMethod a TextView does not pass taps to clickable spans
                    // in its text.
                    text_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                    close.setOnClickListener(new DialogDismissListener(deactive, 1));
                    deactive.show();
                }
        }
    }
}
