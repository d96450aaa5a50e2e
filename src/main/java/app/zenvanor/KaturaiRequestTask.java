/*
 * Runs the article screen's network requests on a background thread and applies their results to
 * Activity_Katurai_my_view. The mode set by the constructor picks one branch in each phase.
 * onPreExecute shows a progress dialog, runTask posts the request and parses the JSON reply inside
 * doInBackground, and handleResult, called from onPostExecute, dismisses the dialog and updates
 * the views. The phases share state only through activity fields (sortOrder, extraText,
 * selectedId, currentPage, loadedCount) and the task's own row list, and AsyncTask's ordering
 * makes runTask finish before handleResult reads them. Within this class, delete and update tasks
 * are started only from a default-mode status check, and a successful delete or update starts a
 * fresh fetch from id "0".
 */
package app.zenvanor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.TalretecApi;
import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import model.QuestionItem;
import app.panel.ViewUtils;
import app.text.StringUtils;

/**
 * All three type parameters are Void, so no arguments, progress or return value pass through
 * AsyncTask. Because an AsyncTask instance can be executed only once, every follow-up request in
 * handleResult builds a new task.
 */
public final class KaturaiRequestTask extends AsyncTask<Void, Void, Void> {

    /**
     * Chooses the branch in onPreExecute, runTask and handleResult, and nothing in this class
     * changes it after construction. Values other than 0, 2, 3 and 4 run the user status check in
     * runTask, but handleResult treats mode 1 and those other values differently.
     */
    public int mode;
    /**
     * Carries both the request inputs (nameFilter, selectedId, categoryName, lastSyncTime) and the
     * results, and each phase copies it into a local before branching.
     */
    public final Activity_Katurai_my_view activity;

    // Mode 2 rows gathered off the UI thread and merged into activity.storyItems in handleResult.
    private final ArrayList<QuestionItem> newItems = new ArrayList<>();
    /**
     * Set only when a fetch starts from selectedId "0", so handleResult replaces
     * activity.storyItems instead of appending to it; it stays false for later pages.
     */
    private boolean clearLists;

    /**
     * Constructor for delete katurai: delete_katurai.
     */
    public KaturaiRequestTask(Activity_Katurai_my_view activity) {
        // The one-argument overload is the delete request, which handleResult's default branch
        // starts when searchQuery is "from_delete".
        this(activity, 0);
    }

    /**
     * Constructor for katurai fetch: id_katurai_view.
     */
    public KaturaiRequestTask(Activity_Katurai_my_view activity, Object marker) {
        // The marker value is ignored and only its static type selects the fetch. A bare null
        // would be ambiguous among the two-argument overloads, so callers pass (Object) null.
        this(activity, 2);
    }

    /**
     * Constructor for add katurai: insert_katurai.
     */
    public KaturaiRequestTask(Activity_Katurai_my_view activity, StringUtils unused) {
        // Only the StringUtils parameter type matters here; the argument is discarded.
        this(activity, 3);
    }

    /**
     * Constructor for edit katurai: update_katurai.
     */
    public KaturaiRequestTask(Activity_Katurai_my_view activity, EditMarker unused) {
        // EditMarker serves only to pick this overload; handleResult passes (EditMarker) null to
        // start an update.
        this(activity, 4);
    }

    /**
     * Modes: 0 delete, 2 fetch, 3 insert, 4 update; 1 and any other value check the user status.
     */
    public KaturaiRequestTask(Activity_Katurai_my_view activity, int id) {
        super();
        // Any int is stored unchecked; an unlisted value shows the generic wait message and runs
        // the status check.
        this.mode = id;
        this.activity = activity;
    }

    /**
     * Runs off the main thread, so runTask must not touch views. Results travel only through
     * activity fields and this task's row list, which is why the return value is always null.
     */
    @Override
    public final Void doInBackground(Void... unused) {
        runTask();
        return null;
    }

    /**
     * Runs on the main thread after doInBackground returns, which is why all view and adapter
     * changes live in handleResult.
     */
    @Override
    public final void onPostExecute(Void result) {
        handleResult(result);
    }

    /**
     * Runs on the main thread before doInBackground. Each mode except a repeat fetch stores a new
     * ProgressDialog in activity.progressDialog, and handleResult dismisses it later.
     */
    @Override
    public final void onPreExecute() {
        int mode = this.mode;
        Activity_Katurai_my_view activity = this.activity;

        switch (mode) {
            case 2: {
                super.onPreExecute();

                // The fetch dialog appears only while retryCount is 0 and then sets it to 1.
                // Unless other code resets retryCount, later fetches such as the reload after a
                // delete run without a new dialog.
                if (activity.retryCount == 0) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("கட்டுரைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                    // The user cannot dismiss the dialog with Back, so it stays until handleResult
                    // dismisses it.
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                    activity.retryCount = 1;
                }
                break;
            }
            case 3: {
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            }
            case 0: {
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            }
            case 4: {
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            }
            case 1: {
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            }
            default: {
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            }
        }
    }

    /** Sends the request for the current mode and stores the parsed result on the activity. */
    public final void runTask() {
        final Activity_Katurai_my_view activity = this.activity;

        // Each write branch reduces the server reply to one marker string in activity.sortOrder,
        // the status check writes activity.extraText, and the fetch fills newItems and the paging
        // fields.
        switch (mode) {
            case 3: {
                // insert_katurai
                TalretecApi talretecApi = new TalretecApi(activity.getApplicationContext(), activity.categoryName);
                // activity.nameFilter is the payload and the third argument names the action. The
                // reply comes back as a string, or as null, which the else branch logs.
                String response = talretecApi.fetchData("https://app.example/api/post_page.php", activity.nameFilter, "insert_katurai");

                String message = StringUtils.concat("Response from url: ", response);
                String tag = activity.logTag;
                Log.e(tag, message);
                Log.e(tag, "Response from url: " + activity.nameFilter);

                // sortOrder starts as "unsuccess" here, so a null response, an empty array or a
                // parse error reads as a failure in handleResult. The update and delete branches
                // do the same.
                activity.sortOrder = "unsuccess";
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Only the first element's status is read. If that object has no "status"
                        // key, getString throws, and the catch leaves the "unsuccess" marker in
                        // place.
                        if (jsonArray.length() > 0) {
                            if (jsonArray.getJSONObject(0).getString("status").equals("inserted")) {
                                activity.sortOrder = "inserted";
                            } else {
                                activity.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
            case 4: {
                TalretecApi talretecApi = new TalretecApi(activity, activity.categoryName, activity.lastSyncTime);
                String response = talretecApi.fetchData("https://app.example/api/post_page.php", activity.nameFilter, "update_katurai");

                String message = StringUtils.concat("Response from url: ", response);
                String tag = activity.logTag;
                Log.e(tag, message);
                Log.e(tag, "Response from url: " + activity.nameFilter);

                activity.sortOrder = "unsuccess";
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            // The comparison is exact, so any other status, such as a differently
                            // cased "Updated", ends as "unsuccess".
                            if (jsonArray.getJSONObject(0).getString("status").equals("updated")) {
                                activity.sortOrder = "updated";
                            } else {
                                activity.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
            case 0: {
                TalretecApi talretecApi = new TalretecApi(activity, activity.categoryName, activity.lastSyncTime);
                String response = talretecApi.fetchData("https://app.example/api/post_page.php", activity.nameFilter, "delete_katurai");

                String message = StringUtils.concat("Response from url: ", response);
                String tag = activity.logTag;
                Log.e(tag, message);
                Log.e(tag, "Response from url: " + activity.nameFilter);

                activity.sortOrder = "unsuccess";
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            // The delete status must be capitalised as "Deleted", unlike
                            // "inserted" and "updated". Because String.equals is case-sensitive, a
                            // reply of "deleted" counts as a failure.
                            if (jsonArray.getJSONObject(0).getString("status").equals("Deleted")) {
                                activity.sortOrder = "Deleted";
                            } else {
                                activity.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
            case 1:
            default: {
                TalretecApi talretecApi = new TalretecApi(activity.getApplicationContext());
                Context ctx = activity.getApplicationContext();
                // The payload is the phone number saved under "mobile_no" in shared preferences,
                // so the check concerns the stored user rather than anything typed into a form.
                String mobile = activity.sharedPreference.getString(ctx, "mobile_no");
                String response_user_status = talretecApi.fetchData("https://app.example/api/post_page.php",
                        mobile, "user_status_check");

                String status_msg = StringUtils.concat("Response from url user_status_check: ", response_user_status);
                // extraText is cleared before the request so that a status left by an earlier task
                // is not read as this one's.
                activity.extraText = "";
                String tag = activity.logTag;
                Log.e(tag, status_msg);

                if (response_user_status != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response_user_status);

                        // An unrecognised status, like a failed request, leaves extraText
                        // empty. "NoUser" maps to "newnumber", which neither the mode 1 nor the
                        // default branch of handleResult acts on beyond closing the progress
                        // dialog.
                        if (jsonArray.length() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);
                            if (obj.getString("status").equals("Active")) {
                                activity.extraText = "active";
                            } else if (obj.getString("status").equals("Deactive")) {
                                activity.extraText = "Deactive";
                            } else if (obj.getString("status").equals("NoUser")) {
                                activity.extraText = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
            case 2: {
                String lastId;
                TalretecApi talretecApi = new TalretecApi(activity);

                // selectedId works as a cursor: "0" asks for the start of the list, and any other
                // value is the id left by the last row of the previous fetch.
                lastId = activity.selectedId;
                String response = talretecApi.fetchData("https://app.example/api/post_page.php", lastId, "id_katurai_view");

                String message = StringUtils.concat("Response from url: ", response);
                String tag = activity.logTag;
                Log.e(tag, message);

                if (response != null) {
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject obj = jsonArray.getJSONObject(0);

                            // Every first row must carry a "NoData" key. For a real article row it
                            // has to hold some other value, because a missing key makes getString
                            // throw and no rows are kept.
                            if (obj.getString("NoData").equals("NoData")) {
                                // currentPage 1 tells handleResult that there is nothing more to
                                // load, so it drops the list footer instead of rebuilding the
                                // adapter.
                                activity.currentPage = 1;
                            } else {
                                if (activity.selectedId.equals("0")) {
                                    // Starting from "0" resets loadedCount and currentPage, so
                                    // handleResult rebuilds the adapter and adds the footer again
                                    // as on first load.
                                    clearLists = true;
                                    activity.loadedCount = 0;
                                    activity.currentPage = 0;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj2 = jsonArray.getJSONObject(i);
                                        QuestionItem search = new QuestionItem();
                                        // selectedId is overwritten on every row, so after the
                                        // loop it holds the last row's id. For example, rows with
                                        // ids 40, 39 and 38 leave "38" as the cursor for the next
                                        // request.
                                        activity.selectedId = new StringBuilder().append("").append(obj2.getInt("id")).toString();
                                        search.id = obj2.getInt("id");
                                        search.userId = obj2.getInt("userid");
                                        search.name = obj2.getString("name");
                                        search.title = obj2.getString("title");
                                        search.story = obj2.getString("story");
                                        search.date = obj2.getString("cdate");
                                        // The catch does not clear newItems, so if row three of
                                        // five fails to parse, rows one and two are still merged
                                        // in handleResult.
                                        newItems.add(search);
                                    }
                                } else {
                                    // A later page only appends rows and moves the cursor;
                                    // currentPage and loadedCount keep the values set by the first
                                    // load.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj2 = jsonArray.getJSONObject(i);
                                        QuestionItem search = new QuestionItem();
                                        activity.selectedId = "" + obj2.getInt("id");
                                        search.id = obj2.getInt("id");
                                        search.userId = obj2.getInt("userid");
                                        search.name = obj2.getString("name");
                                        search.title = obj2.getString("title");
                                        search.story = obj2.getString("story");
                                        search.date = obj2.getString("cdate");
                                        newItems.add(search);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
        }
    }

    /** Updates the screen with the result of the current mode. */
    public final void handleResult(Void result) {
        final Activity_Katurai_my_view activity = this.activity;

        switch (mode) {
            case 2: {
                super.onPostExecute(result);
                // With 10 rows shown, a refresh from "0" that returns 5 rows leaves 5, while a
                // later page of 5 rows leaves 15.
                if (clearLists) {
                    activity.storyItems.clear();
                }
                activity.storyItems.addAll(newItems);

                // The dismissal is tied to retryCount == 1, which holds from the first fetch on.
                if (activity.retryCount == 1) {
                    activity.progressDialog.dismiss();
                }

                // The empty-state hint is shown only when nothing is loaded, and in that case a
                // fresh adapter is attached so the list matches the empty data.
                if (activity.storyItems.size() != 0) {
                    activity.emptyMessageView.setVisibility(View.GONE);
                } else if (activity.storyItems.size() == 0) {
                    activity.emptyMessageView.setVisibility(View.VISIBLE);
                    activity.emptyMessageView.setText("தங்களின் அனுபவங்களை கட்டுரைகளாக பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
                    activity.adapter = new EventListAdapter(activity, 5);
                    activity.storyList.setAdapter(activity.adapter);
                }

                // currentPage 0 means the reply carried rows and paging is still open; NoData sets
                // it to 1.
                if (activity.currentPage == 0) {
                    activity.startPage = 0;

                    // loadedCount is 0 only after a fresh start from "0". Setting it to 1 below
                    // sends every later page to the else branch, so the footer is added once here.
                    if (activity.loadedCount == 0) {
                        activity.adapter = new EventListAdapter(activity, 5);
                        if (!activity.adapter.isEmpty()) {
                            activity.emptyMessageView.setVisibility(View.GONE);
                            activity.storyList.setAdapter(activity.adapter);
                            activity.refreshLayout.setRefreshing(false);
                            activity.loadedCount = 1;
                            activity.storyList.addFooterView(activity.footerView);
                        } else {
                            activity.emptyMessageView.setVisibility(View.VISIBLE);
                            activity.emptyMessageView.setText("தங்களின் அனுபவங்களை கட்டுரைகளாக பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
                        }
                    } else {
                        // The footer is removed before it is added again, so the list never holds
                        // two copies and the footer stays after the newly appended rows.
                        activity.storyList.removeFooterView(activity.footerView);
                        if (activity.adapter == null) {
                            activity.adapter = new EventListAdapter(activity, 5);
                            activity.storyList.setAdapter(activity.adapter);
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }
                        activity.storyList.addFooterView(activity.footerView);
                        activity.refreshLayout.setRefreshing(false);
                    }
                } else {
                    // This branch runs when a NoData reply ends paging: the footer is dropped, the
                    // refresh spinner stops and a totalPages value of 1 is reset to 0.
                    activity.storyList.removeFooterView(activity.footerView);
                    activity.refreshLayout.setRefreshing(false);
                    if (activity.totalPages == 1) {
                        activity.totalPages = 0;
                    }
                }
                break;
            }
            case 3: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                // On success the add form in firstDialog is closed and a thank-you dialog opens.
                // Its OK button and close icon share one listener class, told apart by the 0 and 1
                // arguments.
                if (activity.sortOrder.equals("inserted")) {
                    activity.firstDialog.dismiss();

                    final Dialog dialogInfo = new Dialog(activity);
                    dialogInfo.setContentView(R.layout.dialog_deactive);

                    final ImageView imageView = (ImageView) ViewUtils.setUpDialog(0, dialogInfo.getWindow(), dialogInfo, false, R.id.close_report);

                    final TextView text_demo = (TextView) dialogInfo.findViewById(R.id.text_demo);
                    ((TextView) dialogInfo.findViewById(R.id.ok)).setOnClickListener(new ExitAfterDismissListener(this, dialogInfo, 0));

                    text_demo.setText(Html.fromHtml(
                            "<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கட்டுரை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கட்டுரைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"
                    ));

                    imageView.setOnClickListener(new ExitAfterDismissListener(this, dialogInfo, 1));

                    dialogInfo.show();
                } else {
                    // Every outcome other than "inserted", including the "unsuccess" left by a
                    // null reply or a parse error, ends in this toast, and the add form stays
                    // open.
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                break;
            }
            case 0: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                // After a delete, the list is emptied and a fetch runs with selectedId "0". That
                // fetch sets clearLists, so the list is rebuilt from the first page.
                if (activity.sortOrder.equals("Deleted")) {
                    activity.storyItems.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.selectedId = "0";
                    // (Object) null selects the fetch constructor, and a new task is needed
                    // because this one has already run.
                    new KaturaiRequestTask(activity, (Object) null).execute();
                } else {
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                break;
            }
            case 4: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                if (activity.sortOrder.equals("updated")) {
                    AppUtils.showContextToast(activity, "தங்களது கட்டுரை புதுப்பிக்கப்பட்டது");
                    // The edit form is closed only on success, so after a failure the dialog stays
                    // open with the user's text.
                    activity.secondDialog.dismiss();
                    activity.storyItems.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.selectedId = "0";
                    new KaturaiRequestTask(activity, (Object) null).execute();
                } else {
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                break;
            }
            case 1: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                // Only the "active" status opens the add form, and only when a network is
                // available. "newnumber", an empty status or any other value does nothing here
                // beyond closing the progress dialog.
                if (activity.extraText.equals("active")) {
                    boolean isNetworkConnected = AppUtils.isNetworkAvailable(activity);
                    if (isNetworkConnected) {
                        // firstDialog's content is replaced on each check, so the views looked up
                        // below belong to the freshly inflated add form.
                        activity.firstDialog.setContentView(R.layout.add_katurai_layout);

                        EditText editKatuarai = (EditText) activity.firstDialog.findViewById(R.id.edit_katurai);
                        final EditText editTitle = (EditText) activity.firstDialog.findViewById(R.id.edit_title);
                        final TextView btnAdd = (TextView) activity.firstDialog.findViewById(R.id.text_add);

                        editTitle.setVisibility(View.VISIBLE);
                        editTitle.requestFocus();

                        ImageView bar = (ImageView) activity.firstDialog.findViewById(R.id.backarrow);
                        ImageView backarrow = (ImageView) activity.firstDialog.findViewById(R.id.information_button);
                        TextView subtitle = (TextView) activity.firstDialog.findViewById(R.id.subtitle);

                        LinearLayout dia_ads_lay = (LinearLayout) activity.firstDialog.findViewById(R.id.dia_ads_lay);
                        // The container is stored on the activity and hidden straight away, so the
                        // form opens without it.
                        activity.layoutContainer = (RelativeLayout) activity.firstDialog.findViewById(R.id.dia_ads_layview);

                        activity.layoutContainer.setVisibility(View.GONE);

                        EditText editMsg = editKatuarai;
                        // A Scroller plus ScrollingMovementMethod lets a long article scroll
                        // inside the fixed-size text field.
                        editMsg.setScroller(new Scroller(activity.getApplicationContext()));
                        editMsg.setVerticalScrollBarEnabled(true);
                        editMsg.setMovementMethod(new ScrollingMovementMethod());

                        subtitle.setText("கட்டுரை");

                        bar.setOnClickListener(new KaturaiViewClickListener(activity, 3));
                        backarrow.setOnClickListener(new KaturaiViewClickListener(activity, 0));
                        // The add button receives both the title and body fields; the listener's
                        // fourth argument selects its behaviour.
                        btnAdd.setOnClickListener(new MultiClickListener(activity, editTitle, editMsg, 9));

                        activity.firstDialog.show();
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else if (activity.extraText.equals("Deactive")) {
                    final Dialog dialogInfo = new Dialog(activity);
                    dialogInfo.setContentView(R.layout.dialog_deactive);

                    ImageView img_close = (ImageView) ViewUtils.setUpDialog(0, dialogInfo.getWindow(), dialogInfo, false, R.id.close_report);

                    final TextView text_demo = (TextView) dialogInfo.findViewById(R.id.text_demo);
                    ((TextView) dialogInfo.findViewById(R.id.ok)).setOnClickListener(new DialogDismissClickListener2(dialogInfo, 0));

                    text_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");

                    TextView txt_number = (TextView) dialogInfo.findViewById(R.id.text_mobile);
                    txt_number.setVisibility(View.VISIBLE);

                    SpannableStringBuilder ss = new SpannableStringBuilder("0000000000");
                    // The dial span covers the whole number text, and it receives this task and
                    // the 3 argument.
                    ss.setSpan(new DialNumberSpan(this, 3), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_number.setText(ss);
                    // Without LinkMovementMethod the TextView would not pass taps on to the span,
                    // so the number could not be tapped.
                    txt_number.setMovementMethod(LinkMovementMethod.getInstance());

                    img_close.setOnClickListener(new DialogDismissClickListener2(dialogInfo, 1));

                    dialogInfo.show();
                }
                break;
            }
            default: {
                super.onPostExecute(result);
                activity.progressDialog.dismiss();

                // The status check gates deletes and edits here. searchQuery picks which one
                // follows; any other searchQuery value starts nothing.
                if (activity.extraText.equals("active")) {
                    if (activity.searchQuery.equals("from_delete")) {
                        // The delete request sends activity.nameFilter with the "delete_katurai"
                        // action.
                        new KaturaiRequestTask(activity).execute();
                    }
                    if (activity.searchQuery.equals("from_edit")) {
                        // The confirmation toast is shown by the update task once it succeeds.
                        new KaturaiRequestTask(activity, (EditMarker) null).execute();
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                        InputMethodManager imm1 = (InputMethodManager) activity.getSystemService("input_method");
                        // The keyboard is hidden from the edit dialog while the update runs; the
                        // dialog itself stays open until the update succeeds.
                        ViewUtils.hideKeyboard(activity.secondDialog, imm1, 0);
                    }
                } else if (activity.extraText.equals("Deactive")) {
                    // This branch matches the mode 1 deactivated dialog but shows a shorter
                    // message, uses a different listener class and gives the span the 4 argument.
                    final Dialog dialogInfo = new Dialog(activity);
                    dialogInfo.setContentView(R.layout.dialog_deactive);

                    ImageView img_close = (ImageView) ViewUtils.setUpDialog(0, dialogInfo.getWindow(), dialogInfo, false, R.id.close_report);

                    final TextView text_demo = (TextView) dialogInfo.findViewById(R.id.text_demo);
                    ((TextView) dialogInfo.findViewById(R.id.ok)).setOnClickListener(new DialogCloseClickListener(dialogInfo, 0));

                    text_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");

                    TextView txt_number = (TextView) dialogInfo.findViewById(R.id.text_mobile);
                    txt_number.setVisibility(View.VISIBLE);

                    SpannableStringBuilder ss = new SpannableStringBuilder("0000000000");
                    ss.setSpan(new DialNumberSpan(this, 4), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txt_number.setText(ss);
                    txt_number.setMovementMethod(LinkMovementMethod.getInstance());

                    img_close.setOnClickListener(new DialogCloseClickListener(dialogInfo, 1));

                    dialogInfo.show();
                }
                break;
            }
        }
    }
}
