/*
 * Runs one of three requests to the same server endpoint off the main thread, chosen by taskType:
 * a status check for the stored mobile number, a paged download of posts, or an upload of a new
 * post. onPreExecute shows a progress dialog on the activity. doInBackground calls runRequest,
 * which writes its results into activity fields and into this task's two row buffers.
 * onPostExecute then calls showResult, which reads those values on the UI thread, updates dialogs
 * and list views, and dismisses the progress dialog that onPreExecute stored on the activity. As
 * an AsyncTask, each instance can be executed only once, so every request needs a new task.
 */
package app.zenvanor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.TalretecApi;
import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.panel.ViewUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import model.QuestionItem;

/**
 * Takes no execute arguments and returns no value. Every input is read from the activity's fields,
 * and every result is written back to them.
 */
public final class ZenvanorAsyncTask extends AsyncTask<Void, Void, Void> {
    // Which request this task runs: user status check, zenvanor list download or zenvanor upload.
    private static final int TASK_CHECK_USER_STATUS = 0;
    private static final int TASK_LOAD_ZENVANOR = 1;
    /**
     * The switches send any taskType other than 0 and 1 to their default branch, so any other
     * value behaves like the insert request.
     */
    private static final int TASK_INSERT_ZENVANOR = 2;

    /**
     * onPreExecute, runRequest and showResult each read this value when they are called. All three
     * phases follow whatever it holds at that moment.
     */
    public int taskType;
    /**
     * Holds the inputs, the shared results and the views. runRequest touches only plain fields
     * here, while onPreExecute and showResult handle the views on the UI thread.
     */
    public final Activity_Zenvanor_all_view activity;

    /**
     * Parsed rows are buffered here on the background thread. showResult copies them into
     * activity.storyItems and activity.favourites, so those lists are only changed on the UI
     * thread.
     */
    private final List<QuestionItem> loadedStories = new ArrayList<>();
    private final List<QuestionItem> loadedFavourites = new ArrayList<>();
    /**
     * Set only on a first-page load that returned data (selectedId "0"). It tells showResult to
     * empty the activity's lists before appending, so that load replaces the old rows instead of
     * adding to them.
     */
    private boolean clearLoadedLists;

    /**
     * With no type given, the task runs the post download.
     */
    public ZenvanorAsyncTask(Activity_Zenvanor_all_view activity) {
        this(activity, TASK_LOAD_ZENVANOR);
    }

    /**
     * taskType is expected to be one of the three constants above.
     */
    public ZenvanorAsyncTask(Activity_Zenvanor_all_view activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    /**
     * The second argument is never read. Its type only selects this overload, which runs the
     * upload request.
     */
    public ZenvanorAsyncTask(Activity_Zenvanor_all_view activity, Object unused) {
        this(activity, TASK_INSERT_ZENVANOR);
    }

    @Override
    public final void onPreExecute() {
        switch (taskType) {
            case TASK_CHECK_USER_STATUS:
                super.onPreExecute();
                // The dialog is stored on the activity so showResult can dismiss it.
                // setCancelable(false) stops the user from closing it while the request is still
                // running.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;
            case TASK_LOAD_ZENVANOR:
                super.onPreExecute();
                // Only a load that finds lastSyncTime at 0 shows a blocking dialog. Setting the
                // value to 1 makes later loads skip it, and showResult dismisses the dialog only
                // when it finds the same value 1.
                if (activity.lastSyncTime == 0) {
                    activity.lastSyncTime = 1;
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("கவிதைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                }
                return;
            default:
                super.onPreExecute();

                activity.progressDialog = new ProgressDialog(activity);

                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;
        }
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // All results reach showResult through fields, so the return value is always null.
        runRequest();
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // onPostExecute runs on the UI thread after doInBackground returns, which makes it safe
        // for showResult to touch views.
        showResult(result);
    }

    /**
     * Runs on the background thread. It only fills activity fields and this task's row lists; the views are
     * touched only in showResult.
     */
    public final void runRequest() {
        switch (taskType) {
            case TASK_CHECK_USER_STATUS: {
                TalretecApi obj = new TalretecApi(activity.getApplicationContext());
                // Sends the stored "mobile_no" preference as the request value, with
                // "user_status_check" as the action.
                String response = obj.fetchData("https://api.example/talretec/api/post_page.php", activity.prefs.getPref(activity.getApplicationContext(), "mobile_no"), "user_status_check");
                Log.e(activity.logTag, "Response from url user_status_check: " + response);

                // userStatus is emptied first and written only for the three known status strings.
                // A null response, a parse error, an empty array or any other status leaves it
                // empty for showResult to read.
                activity.userStatus = "";
                // The try statement is the whole body of this if, so the else below pairs with the
                // null check and not with the try.
                if (response != null) try {
                    JSONArray jarray = new JSONArray(response);
                    if (jarray.length() > 0) {
                        JSONObject jsonObject = jarray.getJSONObject(0);
                        // Maps the server's status to the strings showResult compares against,
                        // keeping their exact case. For example, [{"status":"NoUser"}] gives
                        // "newnumber".
                        if (jsonObject.getString("status").equals("Active")) {
                            activity.userStatus ="active";
                        } else if (jsonObject.getString("status").equals("Deactive")) {
                            activity.userStatus ="Deactive";
                        } else if (jsonObject.getString("status").equals("NoUser")) {
                            activity.userStatus ="newnumber";
                        }
                    }
                } catch (JSONException e) {
                    Log.e(activity.logTag,  "Json parsing error: " + e.getMessage());
                }
                else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                return;
            }
            case TASK_LOAD_ZENVANOR: {
                // currentPage receives the stored "user_id", which is compared with each row's
                // userid below. An empty preference gives 0. A non-numeric value makes parseInt
                // throw NumberFormatException, and nothing in this method catches it.
                if (!activity.prefs.getPref(activity, "user_id").equals("")) {
                    activity.currentPage = Integer.parseInt(activity.prefs.getPref(activity, "user_id"));
                } else {
                    activity.currentPage = 0;
                }
                TalretecApi obj = new TalretecApi(activity);
                // selectedId is "0" for a first page. Otherwise it holds the id of the last row
                // parsed by the previous load, because the loops below overwrite it for each row.
                // For example, rows with ids 40, 39 and 38 leave "38" to be sent by the next load.
                String response = obj.fetchData("https://api.example/talretec/api/post_page.php", activity.selectedId, "all_zenvanor_view");
                Log.e(activity.logTag, "Response from url: " + response);
                if (response != null) {
                    try {
                        JSONArray jarray = new JSONArray(response);
                        if (jarray.length() > 0) {
                            JSONObject catObject = jarray.getJSONObject(0);
                            // The first object is expected to carry a "NoData" field in every
                            // response. getString throws JSONException when the field is missing,
                            // and that exception skips the rest of the parse. loadedCount 1 tells
                            // showResult that no more pages follow.
                            if (catObject.getString("NoData").equals("NoData")) {
                                activity.loadedCount = 1;
                            } else {
                                // This check reads selectedId before the loop overwrites it. A
                                // first page resets retryCount and loadedCount, which showResult
                                // uses to attach a new adapter and footer.
                                if (activity.selectedId.equals("0")) {
                                    clearLoadedLists = true;
                                    activity.retryCount = 0;
                                    activity.loadedCount = 0;

                                    for (int i = 0; i < jarray.length(); i++) {
                                        JSONObject jsonObject = jarray.getJSONObject(i);

                                        // Each row has its own try, so a row with a missing or
                                        // mistyped field is printed and skipped while the other
                                        // rows still load.
                                        try {
                                            // Posts of other users go to storyItems; every post goes to favourites.
                                            if (jsonObject.getInt("userid") != activity.currentPage) {
                                                QuestionItem ai = new QuestionItem();
                                                // selectedId is assigned again in the block below
                                                // for every row. It ends up holding the id of the
                                                // last row whose id could be read.
                                                activity.selectedId = "" + jsonObject.getInt("id");
                                                ai.id = jsonObject.getInt("id");
                                                ai.userId = jsonObject.getInt("userid");
                                                ai.name = jsonObject.getString("name");
                                                ai.title = jsonObject.getString("title");
                                                ai.story = jsonObject.getString("story");
                                                ai.date = jsonObject.getString("cdate");
                                                loadedStories.add(ai);
                                            }

                                            // A separate QuestionItem is built for favourites, so
                                            // the two lists never share an object.
                                            QuestionItem ai = new QuestionItem();
                                            activity.selectedId = "" + jsonObject.getInt("id");
                                            ai.id = jsonObject.getInt("id");
                                            ai.userId = jsonObject.getInt("userid");
                                            ai.name = jsonObject.getString("name");
                                            ai.title = jsonObject.getString("title");
                                            ai.story = jsonObject.getString("story");
                                            ai.date = jsonObject.getString("cdate");
                                            loadedFavourites.add(ai);
                                        } catch (Exception e) {
                                            System.out.println("error : " + e);

                                        }

                                    }
                                } else {
                                    // A later page is parsed the same way, but retryCount,
                                    // loadedCount and clearLoadedLists are left alone. showResult
                                    // then appends these rows to the ones already shown.
                                    for (int i = 0; i < jarray.length(); i++) {
                                        JSONObject jsonObject = jarray.getJSONObject(i);
                                        try {
                                            if (jsonObject.getInt("userid") != activity.currentPage) {
                                                QuestionItem ai = new QuestionItem();
                                                activity.selectedId = "" + jsonObject.getInt("id");
                                                ai.id = jsonObject.getInt("id");
                                                ai.userId = jsonObject.getInt("userid");
                                                ai.name = jsonObject.getString("name");
                                                ai.title = jsonObject.getString("title");
                                                ai.story = jsonObject.getString("story");
                                                ai.date = jsonObject.getString("cdate");
                                                loadedStories.add(ai);

                                            }
                                            QuestionItem ai = new QuestionItem();
                                            activity.selectedId = "" + jsonObject.getInt("id");
                                            ai.id = jsonObject.getInt("id");
                                            ai.userId = jsonObject.getInt("userid");
                                            ai.name = jsonObject.getString("name");
                                            ai.title = jsonObject.getString("title");
                                            ai.story = jsonObject.getString("story");
                                            ai.date = jsonObject.getString("cdate");
                                            loadedFavourites.add(ai);
                                        } catch (Exception e) {
                                            System.out.println("error : " + e);
                                        }
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        // Rows added before this failure stay in the buffers, and showResult still
                        // appends them.
                        Log.e(activity.logTag, "Json parsing error: " + e.getMessage());
                    }

                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                return;
            }
            default: {
                // Unlike the other two requests, this one passes sortOrder to TalretecApi and sends
                // categoryName as the request value.
                TalretecApi obj = new TalretecApi(activity.getApplicationContext(), activity.sortOrder);
                String response = obj.fetchData("https://api.example/talretec/api/post_page.php", activity.categoryName, "insert_zenvanor");
                Log.e(activity.logTag, "Response from url: " + response);
                Log.e(activity.logTag, "Response from url: " + activity.categoryName);

                // Set before parsing, so showResult sees "unsuccess" unless the server explicitly
                // confirms the insert.
                activity.insertStatus = "unsuccess";
                if (response != null) {
                    try {
                        JSONArray jarray = new JSONArray(response);
                        if (jarray.length() > 0) {
                            JSONObject jsonObject = jarray.getJSONObject(0);

                            // Any status other than "inserted" counts as a failure. When the
                            // response is null, unparsable or empty, insertStatus stays
                            // "unsuccess".
                            if (jsonObject.getString("status").equals("inserted")) {
                                activity.insertStatus ="inserted";
                            } else {
                                activity.insertStatus ="unsuccess";
                            }

                        }
                    } catch (JSONException e) {
                        Log.e(activity.logTag,  "Json parsing error: " + e.getMessage());
                    }

                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                return;
            }
        }
    }

    public final void showResult(Void result) {
        switch (taskType) {
            case TASK_CHECK_USER_STATUS:
                super.onPostExecute(result);
                // Closes the dialog that onPreExecute opened for this request.
                activity.progressDialog.dismiss();
                // Only "active" and "Deactive" get a UI response. "newnumber", or an empty
                // value, just closes the progress dialog.
                if (activity.userStatus.equals("active")) {
                    // The network is checked again here before the add form is opened, because the
                    // check request only reported the account status.
                    if (AppUtils.isNetworkAvailable(activity)) {

                        // activity.firstDialog is reused and its content view is replaced with the
                        // add form each time this branch runs.
                        activity.firstDialog.setContentView(R.layout.add_zenvanor_layout);

                        EditText editKatur =  activity.firstDialog.findViewById(R.id.edit_katurai);
                        EditText editTitle =  activity.firstDialog.findViewById(R.id.edit_title);
                        TextView textAdd =  activity.firstDialog.findViewById(R.id.text_add);
                        editTitle.setVisibility(View.VISIBLE);
                        editTitle.requestFocus();
                        ImageView backarrow =  activity.firstDialog.findViewById(R.id.backarrow);
                        ImageView informationButton =  activity.firstDialog.findViewById(R.id.information_button);
                        TextView subtitle =  activity.firstDialog.findViewById(R.id.subtitle);
                        LinearLayout diaAdsLay =  activity.firstDialog.findViewById(R.id.dia_ads_lay);

                        RelativeLayout diaAdsLayview =  activity.firstDialog.findViewById(R.id.dia_ads_layview);

                        // This part of the add layout is hidden here.
                        diaAdsLayview.setVisibility(View.GONE);

                        // The Scroller and ScrollingMovementMethod let long text scroll inside the
                        // edit field in the dialog.
                        editKatur.setScroller(new Scroller(activity.getApplicationContext()));
                        editKatur.setVerticalScrollBarEnabled(true);
                        editKatur.setMovementMethod(new ScrollingMovementMethod());
                        subtitle.setText("கவிதை");

                        backarrow.setOnClickListener(new ZenvanorOptionClickListener(activity, 3));
                        informationButton.setOnClickListener(new ZenvanorOptionClickListener(activity, 0));
                        // The add button's listener receives both edit fields, so it reads the
                        // title and text at click time.
                        textAdd.setOnClickListener(new MultiClickListener(activity, editTitle, editKatur, 11));
                        activity.firstDialog.show();

                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }

                } else if (activity.userStatus.equals("Deactive")) {
                    final Dialog deactivePop = new Dialog(activity);
                    deactivePop.setContentView(R.layout.dialog_deactive);
                    // ViewUtils.setUpDialog returns the view with id close_report, which is cast
                    // here to ImageView.
                    ImageView closeReport = (ImageView) ViewUtils.setUpDialog(0, deactivePop.getWindow(), deactivePop, false, R.id.close_report);
                    TextView demo =  deactivePop.findViewById(R.id.text_demo);
                    TextView ok =  deactivePop.findViewById(R.id.ok);

                    // The OK button and the close icon both get a DialogDismissClickListener for
                    // this dialog, with second arguments 0 and 1.
                    ok.setOnClickListener(new DialogDismissClickListener(deactivePop, 0));


                    demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");

                    TextView mobile =  deactivePop.findViewById(R.id.text_mobile);
                    mobile.setVisibility(View.VISIBLE);
                    String mob = "9000012345";

                    SpannableStringBuilder ssb = new SpannableStringBuilder(mob);
                    // The span covers the whole number, from 0 to ssb.length().
                    ssb.setSpan(new DialNumberSpan(this, 5), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mobile.setText(ssb);
                    // LinkMovementMethod is needed so that taps on the text are passed to the
                    // clickable span.
                    mobile.setMovementMethod(LinkMovementMethod.getInstance());

                    closeReport.setOnClickListener(new DialogDismissClickListener(deactivePop, 1));
                    deactivePop.show();

                }
                return;
            case TASK_LOAD_ZENVANOR:
                super.onPostExecute(result);
                // Only a first-page load empties the shown lists. Every load then appends its
                // buffered rows.
                if (clearLoadedLists) {
                    activity.storyItems.clear();
                    activity.favourites.clear();
                }
                activity.storyItems.addAll(loadedStories);
                activity.favourites.addAll(loadedFavourites);

                if (activity.lastSyncTime == 1) {
                    activity.progressDialog.dismiss();
                }

                // An empty result shows the message and attaches a new adapter, so the list
                // reflects the cleared data.
                if (activity.storyItems.size() != 0) {
                    activity.emptyMessageView.setVisibility(View.GONE);
                } else if (activity.storyItems.size() == 0) {
                    activity.emptyMessageView.setVisibility(View.VISIBLE);
                    activity.emptyMessageView.setText("கவிதைகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");

                    activity.adapter = new EventListAdapter(activity, 6);
                    activity.storyList.setAdapter(activity.adapter);

                }

                // loadedCount 0 means more pages may follow. For example, a first page resets
                // retryCount to 0, so the adapter is built, the footer is added and retryCount
                // becomes 1. A later page with rows leaves retryCount at 1 and takes the else
                // branch. A "NoData" reply sets loadedCount to 1 and goes to the outer else.
                if (activity.loadedCount == 0) {
                    activity.startPage = 0;

                    if (activity.retryCount == 0) {
                        activity.emptyMessageView.setVisibility(View.GONE);
                        activity.adapter = new EventListAdapter(activity, 6);

                        if (!activity.adapter.isEmpty()) {
                            activity.storyList.setAdapter(activity.adapter);
                            activity.refreshLayout.setRefreshing(false);
                            activity.retryCount = 1;
                            activity.storyList.addFooterView(activity.footerView);
                        } else {
                            activity.emptyMessageView.setVisibility(View.VISIBLE);
                            activity.emptyMessageView.setText("கவிதைகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
                        }

                    } else {
                        // The footer is removed and then added back after the adapter update, so
                        // the list keeps a single footer at its end.
                        activity.storyList.removeFooterView(activity.footerView);
                        if (activity.adapter == null) {
                            activity.adapter = new EventListAdapter(activity, 6);
                            activity.storyList.setAdapter(activity.adapter);
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }

                        activity.storyList.addFooterView(activity.footerView);
                        activity.refreshLayout.setRefreshing(false);

                    }

                } else {
                    // With no more pages, the footer is dropped, the refresh spinner stops and the
                    // pageLoading flag is cleared.
                    activity.storyList.removeFooterView(activity.footerView);
                    activity.refreshLayout.setRefreshing(false);

                    if (activity.pageLoading == 1) {
                        activity.pageLoading = 0;
                    }
                }
                return;
            default:
                super.onPostExecute(result);
                // Closes the upload progress dialog whatever the outcome.
                activity.progressDialog.dismiss();
                if (activity.insertStatus.equals("inserted")) {
                    // A successful upload closes the add form and then shows the confirmation
                    // dialog.
                    activity.firstDialog.dismiss();

                    final Dialog deactivePop = new Dialog(activity);
                    deactivePop.setContentView(R.layout.dialog_deactive);
                    ImageView closeReport = (ImageView) ViewUtils.setUpDialog(0, deactivePop.getWindow(), deactivePop, false, R.id.close_report);
                    TextView demo = deactivePop.findViewById(R.id.text_demo);
                    TextView ok = deactivePop.findViewById(R.id.ok);

                    // Both the OK button and the close icon use a DismissFinishListener given this
                    // task and the dialog, with second arguments 0 and 1.
                    ok.setOnClickListener(new DismissFinishListener(this, deactivePop, 0));


                    // Html.fromHtml turns the font tags into coloured spans, so the text is shown
                    // in two colours with a bold part.
                    demo.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கவிதை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கவிதைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));

                    closeReport.setOnClickListener(new DismissFinishListener(this ,deactivePop, 1));

                    deactivePop.show();

                } else {
                    // Any status other than "inserted", including a failed or unparsed response,
                    // ends with this toast, and the add form is left open.
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                return;
        }
    }

}
