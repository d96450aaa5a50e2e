/*
 * Performs one of three background jobs for the question list screen: posting a question with
 * attached image files, fetching a page of questions, or checking the account status of the stored
 * mobile number. onPreExecute shows a progress dialog, doInBackground calls loadInBackground on
 * the worker thread, and onPostExecute hands the outcome to applyResult on the UI thread. The mode
 * field picks the branch in every phase, so it has to stay unchanged from execute until
 * completion. The upload path ends with a confirmation dialog or a toast. The list path fills the
 * shared cachedItems list and rebuilds or refreshes the adapter and footer. The status path opens
 * the question entry form or an account notice dialog.
 */
package app.answer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.api.TalretecApi;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import app.collect.AppUtils;
import app.panel.ViewUtils;
import app.text.StringUtils;
import model.QuestionItem;
import network.MultipartRequest;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of three jobs chosen by mode. Results are passed back only through fields on the
 * activity (filter, query, lastId, pendingItems and the counters) and this task's loadedItems.
 * onPostExecute reads them on the UI thread. An AsyncTask instance can be executed only once, so
 * each run needs a new task.
 */
public final class QuestionTask extends AsyncTask<Void, Void, Void> {

    // 0: upload a question, 1: load the question list, otherwise: check the user's status
    public int mode;
    /**
     * Every phase reads and writes this activity's fields, and the task keeps the reference for
     * its whole lifetime.
     */
    public final   Activity_Kelvi_pathil_all_view activity;
    // Rows parsed on the worker thread. applyResult moves them into cachedItems on the main thread.
    private final ArrayList<QuestionItem> loadedItems = new ArrayList<>();
    /**
     * Set only on the worker thread, when a first page (lastId "0") returns data. applyResult then
     * clears cachedItems before appending, and otherwise new rows are appended to what is already
     * there.
     */
    private boolean replaceItems;

    /**
     * Selects the upload job, mode 0.
     */
    public QuestionTask(Activity_Kelvi_pathil_all_view activity) {this(activity, 0);this.mode = 0;}

    /**
     * The second argument is ignored. Its presence alone selects the list-loading job, mode 1.
     */
    public QuestionTask(Activity_Kelvi_pathil_all_view activity, Object unused) {this(activity, 1);this.mode = 1;}

    /**
     * Any mode other than 0 or 1 selects the status check branch in every phase.
     */
    public QuestionTask(Activity_Kelvi_pathil_all_view activity, int mode) {this.mode = mode; this.activity = activity;}

    /**
     * Runs on the UI thread before the worker starts. Each mode stores a non-cancelable
     * ProgressDialog in activity.progressDialog, and applyResult later dismisses it through that
     * shared reference.
     */
    @Override
    public final void onPreExecute()  {
        switch (mode) {
            case 0:
            super.onPreExecute();
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
            // Not cancelable, so the back key cannot hide the dialog while the upload is in
            // flight. It is dismissed in applyResult or in the upload's catch block.
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            break;
            case 1:
            super.onPreExecute();
            // errorCount works as a gate. The dialog is shown only while it is 0 and is then set
            // to 1, so later list loads run without a new dialog until errorCount is 0 again.
            // applyResult dismisses only when it is 1.
            if (activity.errorCount == 0) {
                // A dialog still showing is dismissed before the reference is replaced. Otherwise
                // it would stay on screen with nothing left pointing at it.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.errorCount = 1;
            }
            break;
            default:
            super.onPreExecute();
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            break;
        }
    }

    /**
     * Every mode calls the same loadInBackground, which branches on mode itself. It returns null
     * because results travel through fields, not through the return value.
     */
    @Override
    public final Void doInBackground(Void[] voids) {
        switch (mode) {
            case 0:
            loadInBackground();
            break;
            case 1:
            loadInBackground();
            break;

            default:
            loadInBackground();
            break;
        }
        return null;
    }

    /**
     * Performs the network request for the current mode on the worker thread. It records the
     * outcome in activity fields and loadedItems, which applyResult reads later.
     */
    public final void loadInBackground() {
        switch (mode) {
            case 0:
                // Preset so that an exception, an empty reply or an unexpected status all leave
                // the upload reported as failed.
                activity.filter = "unsuccess";
                try {
                    String aSDPath = Environment.getExternalStorageDirectory().toString();
                    // mkdirs creates the folder with any missing parents and leaves an existing
                    // folder as it is, without throwing.
                    new File(aSDPath + "/.saved_images").mkdirs();
                    // The multipart form carries action "question", the stored user id and the
                    // question text taken from activity.keyword.
                    MultipartRequest postStoryRequest = new MultipartRequest();
                    postStoryRequest.addFormField("action", "question");
                    postStoryRequest.addFormField("userid", activity.prefs.getString(activity.getApplicationContext(), "user_id"));
                    postStoryRequest.addFormField("question", activity.keyword);
                    ArrayList<File> arraylist = activity.history;
                    // Each File in activity.history becomes its own part under the same field name
                    // "image", so two picked files give two image parts. With no files, an empty
                    // "image" text field is sent so the field is still present.
                    if (arraylist.size() > 0) {
                        int j = 0;
                        while (j < arraylist.size()) {
                            postStoryRequest.addFilePart(arraylist.get(j), "image");
                            j++;
                        }
                    } else {
                        postStoryRequest.addFormField("image", "");
                    }
                    String str2 = null;
                    // Only the last line of the reply is kept and parsed. With no lines, filter
                    // stays "unsuccess".
                    ArrayList<String> responseLines = postStoryRequest.finish();
                    System.out.println("SERVER REPLIED:" + responseLines);
                    for (String line : responseLines) {
                        str2 = line;
                        System.out.println("==============line" + line);
                    }
                    if (str2 != null) {
                        // JSONArray throws JSONException if the last line is not a JSON array, and
                        // getString throws if "status" is absent. Both land in the catch below
                        // with filter still "unsuccess".
                        JSONArray jSONArray = new JSONArray(str2);
                        if (jSONArray.length() > 0) {
                            // Only status "inserted" in the first element counts as success. Any
                            // other status sets "unsuccess", and an empty array leaves filter
                            // "unsuccess".
                            if (jSONArray.getJSONObject(0).getString("status").equals("inserted")) {
                                activity.filter = "inserted";
                            } else {
                                activity.filter = "unsuccess";
                            }
                        }
                        System.out.println("==============line2222" + null);
                    }
                } catch (Exception e) {
                    // Network, I/O and JSON failures all end here. The progress dialog is
                    // dismissed from this block, and applyResult still runs afterwards and reports
                    // the failure through filter.
                    e.printStackTrace();
                    System.out.println("printf : " + e);
                    activity.progressDialog.dismiss();
                }
                break;
            case 1:
                // firstVisible holds the stored user id as an int and is used below to tell the
                // user's own questions apart. An empty stored id becomes 0.
                if (!activity.prefs.getString(activity, "user_id").equals("")) {
                    activity.firstVisible = Integer.parseInt(activity.prefs.getString(activity, "user_id"));
                } else {
                    activity.firstVisible = 0;
                }

                // lastId is the paging cursor sent with screenName. The reply is the raw JSON
                // string, or null when nothing came back, which is handled further down.
                String jsonStr12 = new TalretecApi(activity).postRequest(Activity_Kelvi_pathil_all_view.POST_PAGE_URL, activity.lastId, activity.screenName);
                Log.e(activity.tag, StringUtils.concat("Response from url12: ", jsonStr12));
                if (jsonStr12 != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr12);
                        if (jsonArray.length() > 0) {
                            JSONObject e2 = jsonArray.getJSONObject(0);

                            // The first element must carry a NoData key, or getString throws and
                            // the catch below logs it with nothing loaded. When its value is
                            // "NoData", loadedCount is set to 1 to mark the end of the data.
                            // applyResult then removes the footer instead of adding rows.
                            if (e2.getString("NoData").equals("NoData")) {

                                activity.loadedCount = 1;
                            } else {
                                // A lastId of "0" marks the first page. pendingItems and the
                                // paging counters are reset here and cachedItems is replaced in
                                // applyResult, so a refresh does not duplicate rows.
                                if (activity.lastId.equals("0")) {
                                    replaceItems = true;
                                    Activity_Kelvi_pathil_all_view.pendingItems.clear();
                                    activity.totalPages = 0;
                                    activity.loadedCount = 0;
                                    // Rows are processed in server order. Each one can update
                                    // lastId, so the cursor ends at the last row that parsed.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject c = jsonArray.getJSONObject(i);

                                        try {
                                            // Every item goes into pendingItems, but only items
                                            // not posted by the current user (q_user_id differs
                                            // from firstVisible) also go into loadedItems, and
                                            // from there into cachedItems, which drives the list
                                            // screen.
                                            if (c.getInt("q_user_id") != activity.firstVisible) {
                                                QuestionItem data = new QuestionItem();
                                                // After the loop lastId holds a space followed by
                                                // the last row's id. For example, rows with ids 40
                                                // and 39 leave " 39". Since that is no longer "0",
                                                // the next call takes the append branch below.
                                                activity.lastId = " " + c.getInt("id");
                                                data.userId = c.getInt("q_user_id");
                                                data.name = c.getString("name");
                                                data.questionId = c.getInt("id");
                                                data.question = c.getString("question");
                                                data.imageUrl = c.getString("imageurl");
                                                data.answer = c.getString("answer");
                                                data.date = c.getString("cdate");
                                                loadedItems.add(data);
                                            }
                                            // A second, independent QuestionItem is built for
                                            // pendingItems, so that list gets every row, including
                                            // the current user's own questions.
                                            QuestionItem data = new QuestionItem();
                                            activity.lastId = " " + c.getInt("id");
                                            data.userId = c.getInt("q_user_id");
                                            data.name = c.getString("name");
                                            data.questionId = c.getInt("id");
                                            data.question = c.getString("question");
                                            data.imageUrl = c.getString("imageurl");
                                            data.answer = c.getString("answer");
                                            data.date = c.getString("cdate");
                                            Activity_Kelvi_pathil_all_view.pendingItems.add(data);
                                        } catch (Exception e3) {

                                            // A row with a missing or wrongly typed field is
                                            // logged and skipped. The rest of the page still
                                            // loads.
                                            System.out.println("error : " + e3);
                                        }
                                    }
                                } else {
                                    // Later pages take this branch. It applies the same split
                                    // between loadedItems and pendingItems but resets nothing, so
                                    // both lists keep growing page by page.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject c = jsonArray.getJSONObject(i);

                                        try {
                                            if (c.getInt("q_user_id") != activity.firstVisible) {
                                                QuestionItem data = new QuestionItem();
                                                activity.lastId = " " + c.getInt("id");
                                                data.userId = c.getInt("q_user_id");
                                                data.name = c.getString("name");
                                                data.questionId = c.getInt("id");
                                                data.question = c.getString("question");
                                                data.imageUrl = c.getString("imageurl");
                                                data.answer = c.getString("answer");
                                                data.date = c.getString("cdate");
                                                loadedItems.add(data);
                                            }
                                            QuestionItem data = new QuestionItem();
                                            activity.lastId = " " + c.getInt("id");
                                            data.userId = c.getInt("q_user_id");
                                            data.name = c.getString("name");
                                            data.questionId = c.getInt("id");
                                            data.question = c.getString("question");
                                            data.imageUrl = c.getString("imageurl");
                                            data.answer = c.getString("answer");
                                            data.date = c.getString("cdate");
                                            Activity_Kelvi_pathil_all_view.pendingItems.add(data);
                                        } catch (Exception e3) {

                                            System.out.println("error : " + e3);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e4) {
                        // Malformed JSON is logged here. loadedItems stays as it was, and
                        // applyResult still runs with whatever was added before the failure.
                        ViewUtils.logException(e4, new StringBuilder("Json parsing error: "), activity.tag);
                    }
                } else {
                    // With a null reply nothing changes, and applyResult runs with an empty
                    // loadedItems.
                    Log.e(activity.tag, "Couldn't get json from server.");
                }
                break;
            default:
                // The stored mobile number is posted with the "user_status_check" marker, and the
                // reply is expected to be a JSON array whose first object has a "status" field.
                String jsonStr = new TalretecApi(activity.getApplicationContext()).postRequest("https://api.example/talretec/api/post_page.php", activity.prefs.getString(activity.getApplicationContext(), "mobile_no"), "user_status_check");
                Log.e(activity.tag, StringUtils.concat("Response from url user_status_check: ", jsonStr));
                if (jsonStr != null) {
                    try {
                        JSONArray contacts = new JSONArray(jsonStr);
                        if (contacts.length() > 0) {
                            JSONObject c = contacts.getJSONObject(0);
                            // Server statuses map to query values: "Active" to "active",
                            // "Deactive" to "Deactive", "NoUser" to "newnumber". Any other status,
                            // an empty array, a null reply or a parse error leaves query at its
                            // previous value.
                            if (c.getString("status").equals("Active")) {
                                activity.query = "active";
                            } else if (c.getString("status").equals("Deactive")) {
                                activity.query = "Deactive";
                            } else if (c.getString("status").equals("NoUser")) {
                                activity.query = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logException(e, new StringBuilder("Json parsing error: "), activity.tag);
                    }
                } else {
                    Log.e(activity.tag, "Couldn't get json from server.");
                }
                break;
        }
    }

    /**
     * Runs on the UI thread through onPostExecute. It turns the fields set by loadInBackground
     * into dialogs, toasts and list updates for the same mode.
     */
    public final void applyResult(Void result) {
        switch (mode) {
            case 0:
            super.onPostExecute(result);
            activity.progressDialog.dismiss();
            // On success the fullscreen question form is closed and a confirmation dialog is built
            // from the dialog_deactive layout with its own text. Any other filter value only shows
            // a toast.
            if (activity.filter.equals("inserted")) {
                activity.fullscreenDialog.dismiss();
                Dialog dialog_s = new Dialog(activity);
                dialog_s.setContentView(R.layout.dialog_deactive);
                ImageView close_report = (ImageView) ViewUtils.setUpDialog(0, dialog_s.getWindow(), dialog_s, false, R.id.close_report);
                TextView text_1 = (TextView) dialog_s.findViewById(R.id.text_demo);
                TextView tv_ok = (TextView) dialog_s.findViewById(R.id.ok);
                // The OK text and the close icon each get a DismissAndFinishListener holding this
                // task and the dialog, told apart by the last argument.
                tv_ok.setOnClickListener(new DismissAndFinishListener(this, dialog_s, 0));
                text_1.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த சந்தேகங்கள் (அ) கேள்விகள் எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கேள்விகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));
                close_report.setOnClickListener(new DismissAndFinishListener(this, dialog_s, 1));
                dialog_s.show();
            } else {
                AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
            }
            break;
            case 1:
            super.onPostExecute(result);
            // Only a first-page load clears the shared list, so later pages append to the rows
            // already shown. For example, a refresh returning 5 rows, 2 of them the user's own,
            // leaves 3 rows in cachedItems.
            if (replaceItems) {
                Activity_Kelvi_pathil_all_view.cachedItems.clear();
            }
            Activity_Kelvi_pathil_all_view.cachedItems.addAll(loadedItems);
            // The dialog is dismissed only when onPreExecute actually showed one, which it signals
            // by setting errorCount to 1.
            if (activity.errorCount == 1 && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // An empty cachedItems shows the empty message and installs a fresh EventListAdapter
            // as the shared adapter. A non-empty list hides the message.
            if (Activity_Kelvi_pathil_all_view.cachedItems.size() != 0) {
                activity.emptyMessage.setVisibility(View.GONE);
            } else if (Activity_Kelvi_pathil_all_view.cachedItems.size() == 0) {
                activity.emptyMessage.setVisibility(View.VISIBLE);
                activity.emptyMessage.setText("சந்தேகங்கள் (அ) கேள்விகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் மரம் சார்ந்த சந்தேகங்களை புகைப்படங்களுடன் பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
                EventListAdapter adapter_temp = new EventListAdapter(activity, 8);
                Activity_Kelvi_pathil_all_view.adapter = adapter_temp;
                activity.storyList.setAdapter(adapter_temp);
            }
            // loadedCount 0 means the server has not yet reported NoData, so the list can keep
            // paging.
            if (activity.loadedCount == 0) {
                activity.currentPage = 0;
                // totalPages 0 marks the first page since a reset. A new adapter is installed and
                // the footer is added once. totalPages becomes 1, so later pages take the else
                // branch. If the new adapter is empty, the empty message is shown instead.
                if (activity.totalPages == 0) {
                    activity.emptyMessage.setVisibility(View.GONE);
                    EventListAdapter adapter2 = new EventListAdapter(activity, 8);
                    Activity_Kelvi_pathil_all_view.adapter = adapter2;
                    if (!adapter2.isEmpty()) {
                        activity.storyList.setAdapter(Activity_Kelvi_pathil_all_view.adapter);
                        activity.swipeRefresh.setRefreshing(false);
                        activity.totalPages = 1;
                        activity.storyList.addFooterView(activity.footerView);
                    } else {
                        activity.emptyMessage.setVisibility(View.VISIBLE);
                        activity.emptyMessage.setText("சந்தேகங்கள் (அ) கேள்விகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் மரம் சார்ந்த சந்தேகங்களை புகைப்படங்களுடன் பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
                        activity.swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // On later pages the footer is removed and added again around the adapter
                    // update so it stays last. An existing adapter is only notified, not replaced.
                    activity.storyList.removeFooterView(activity.footerView);
                    BaseAdapter baseAdapter = Activity_Kelvi_pathil_all_view.adapter;
                    if (baseAdapter == null) {
                        EventListAdapter adapter3 = new EventListAdapter(activity, 8);
                        Activity_Kelvi_pathil_all_view.adapter = adapter3;
                        activity.storyList.setAdapter(adapter3);
                    } else {
                        baseAdapter.notifyDataSetChanged();
                    }
                    activity.storyList.addFooterView(activity.footerView);
                    activity.swipeRefresh.setRefreshing(false);
                }
            } else {
                // After NoData the footer is removed and not added back, the refresh spinner
                // stops, and a scrollState of 1 is reset to 0.
                activity.storyList.removeFooterView(activity.footerView);
                activity.swipeRefresh.setRefreshing(false);
                if (activity.scrollState == 1) {
                    activity.scrollState = 0;
                }
            }
            break;

            default:
            super.onPostExecute(result);
            // Any progress dialog from onPreExecute is closed before the status result decides
            // what to show.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            if (activity.query.equals("active")) {
                // The form opens only when a network is available. Otherwise a toast is shown and
                // the method returns early.
                if (AppUtils.isNetworkAvailable(activity)) {
                    activity.fullscreenDialog.setContentView(R.layout.layout_kelvi_add);
                    TextView text_tite = (TextView) activity.fullscreenDialog.findViewById(R.id.text1);
                    EditText kelvi_edt = (EditText) activity.fullscreenDialog.findViewById(R.id.edit_kelvi);
                    TextView text_add = (TextView) activity.fullscreenDialog.findViewById(R.id.text_add);
                    ImageView backarrow = (ImageView) activity.fullscreenDialog.findViewById(R.id.backarrow);
                    ImageView upload_image_fourm = (ImageView) activity.fullscreenDialog.findViewById(R.id.upload_image_fourm);
                    activity.placeholderIcon = (ImageView) activity.fullscreenDialog.findViewById(R.id.img_1);
                    ImageView tv_image_remove = (ImageView) activity.fullscreenDialog.findViewById(R.id.zoom);
                    TextView tv_count_kelvi = (TextView) activity.fullscreenDialog.findViewById(R.id.subtitle);
                    TextView upload_image_txt = (TextView) activity.fullscreenDialog.findViewById(R.id.upload_image_fourm_text);
                    // A Scroller, a vertical scrollbar and ScrollingMovementMethod together let
                    // long question text scroll inside the edit box.
                    kelvi_edt.setScroller(new Scroller(activity.getApplicationContext()));
                    kelvi_edt.setVerticalScrollBarEnabled(true);
                    kelvi_edt.setMovementMethod(new ScrollingMovementMethod());
                    upload_image_txt.setVisibility(View.VISIBLE);
                    ImageView ques_vedio = (ImageView) activity.fullscreenDialog.findViewById(R.id.information_button);
                    LinearLayout ad_layout = (LinearLayout) activity.fullscreenDialog.findViewById(R.id.ad_layout);
                    // The back arrow and the submit text share AnswerSubmitListener with the edit
                    // box and differ only in the last argument. The info button and the image slot
                    // likewise share PickerClickListener.
                    backarrow.setOnClickListener(new AnswerSubmitListener(activity, kelvi_edt, 0));
                    ques_vedio.setOnClickListener(new PickerClickListener(activity, 0));
                    activity.placeholderIcon.setOnClickListener(new PickerClickListener(activity, 1));
                    String str5 = "கேள்வி கேட்க";
                    tv_count_kelvi.setText(str5);
                    String str6 = "தங்களது சந்தேகம் அல்லது கேள்விகளை கீழே பதிவு செய்யவும் ";
                    text_tite.setText(str6);
                    String str7 = "பதிவேற்ற";
                    text_add.setText(str7);
                    text_add.setVisibility(View.VISIBLE);
                    text_add.setOnClickListener(new AnswerSubmitListener(activity, kelvi_edt, 1));
                    activity.fullscreenDialog.show();
                    break;
                } else {
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }
            } else if (activity.query.equals("Deactive")) {
                Dialog dialog_s2 = new Dialog(activity);
                dialog_s2.setContentView(R.layout.dialog_deactive);
                ImageView close_report2 = (ImageView) ViewUtils.setUpDialog(0, dialog_s2.getWindow(), dialog_s2, false, R.id.close_report);
                TextView text_12 = (TextView) dialog_s2.findViewById(R.id.text_demo);
                TextView tv_ok2 = (TextView) dialog_s2.findViewById(R.id.ok);
                tv_ok2.setOnClickListener(new DismissListener(dialog_s2, 0));
                text_12.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                TextView tv_mobile = (TextView) dialog_s2.findViewById(R.id.text_mobile);
                tv_mobile.setVisibility(View.VISIBLE);
                String number = "9999900000";
                SpannableStringBuilder spanTxt = new SpannableStringBuilder(number);
                spanTxt.setSpan(new DialNumberSpan(this, 10), 0, spanTxt.length(), 33);
                tv_mobile.setText(spanTxt);
                tv_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                close_report2.setOnClickListener(new DismissListener(dialog_s2, 1));
                dialog_s2.show();
                break;
            }
            // A query of "newnumber" or any other value reaches this point with nothing shown
            // beyond dismissing the progress dialog.
            break;
        }
    }

    /**
     * Runs on the UI thread after doInBackground returns. Every mode hands the same result to
     * applyResult, which branches on mode itself.
     */
    @Override
    public final void onPostExecute(Void obj) { switch (mode) {
        case 0:
            applyResult(obj);
            break;
        case 1:
            applyResult(obj);
            break;
        default:
            applyResult(obj);
            break;
    }}
}
