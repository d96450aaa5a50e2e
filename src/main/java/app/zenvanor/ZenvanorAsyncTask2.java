/*
 * Sends one request per task instance to a shared post endpoint and then updates the host
 * activity's list, dialogs and toasts from the outcome. onPreExecute puts up a non-cancelable
 * progress dialog, doInBackground hands off to performRequest, which writes result flags onto the
 * activity, and onPostExecute reads those flags on the main thread. Some outcomes start a
 * follow-up task: a status check with query from_delete or from_edit starts a delete or update
 * task, and a successful delete or update resets the cursor to "0" and starts a paging task. The
 * flow is therefore check, then action, then reload. Each task stores its dialog in the activity's
 * single progressDialog field and dismisses whatever that field holds when it finishes.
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
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import app.api.TalretecApi;
import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import app.panel.ViewUtils;
import model.QuestionItem;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one request to post_page.php, chosen by mode, and applies the result to the activity.
 * doInBackground only writes plain fields on the activity, such as sortOrder, filter, lastStoryId
 * and pageIndex, and this task's row list. onPostExecute reads them on the main thread, and
 * AsyncTask runs it after the background work. The modes are: 0 delete, 1 status check before
 * adding, 2 a page of the user's zenvanor, 3 insert, 4 update. Any other value runs a status check
 * before a delete or an edit.
 */
public final class ZenvanorAsyncTask2 extends AsyncTask<Void, Void, Void> {
    /**
     * Holds every input and result of the request: performRequest reads values such as titleText
     * and lastStoryId from it and writes sortOrder, filter and the paging fields back to it.
     */
    public final Activity_Zenvanor_my_view activity;
    /**
     * Picks the branch in all three callbacks. Any value outside 0 to 4 takes the default
     * status-check path.
     */
    public int mode;

    // Mode 2 rows parsed on the worker thread; onPostExecute moves them into storyItems.
    private final List<QuestionItem> loadedStories = new ArrayList<>();
    /**
     * Set only when the paging request was sent with lastStoryId "0". It tells onPostExecute to
     * empty storyItems before appending, so a first-page load replaces the list instead of
     * extending it.
     */
    private boolean clearLoadedLists;

    /**
     * Leaves mode at the int default of 0, which is the delete request. The from_delete path of
     * the default branch starts its delete this way.
     */
    public ZenvanorAsyncTask2(Activity_Zenvanor_my_view activity) {
        this.activity = activity;
    }

    /**
     * Stores the mode as given. A value such as 5 is not one of the numbered cases and runs the
     * default status check.
     */
    public ZenvanorAsyncTask2(Activity_Zenvanor_my_view activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    // Mode 2: story load/paging
    public ZenvanorAsyncTask2(Activity_Zenvanor_my_view activity, Object ignored) {
        this.activity = activity;
        this.mode = 2;
    }

    // Mode 3: insert a new zenvanor
    public ZenvanorAsyncTask2(Activity_Zenvanor_my_view activity, StringUtils ignored) {
        this.activity = activity;
        this.mode = 3;
    }

    // Mode 4: update an existing zenvanor
    public ZenvanorAsyncTask2(Activity_Zenvanor_my_view activity, EditMarker ignored) {
        this.activity = activity;
        this.mode = 4;
    }

    @Override
    public final void onPreExecute() {
        Activity_Zenvanor_my_view a = activity;
        switch (mode) {
            case 0: {
                super.onPreExecute();
                a.progressDialog = new ProgressDialog(a);
                a.progressDialog.setMessage("காத்திருக்கவும்...");
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
            case 1: {
                super.onPreExecute();
                a.progressDialog = new ProgressDialog(a);
                a.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
            case 2: {
                super.onPreExecute();
                // loadState is set to 1 here and nothing in this class sets it back. Only the
                // first paging task therefore shows a dialog, and later page loads run without
                // one. onPostExecute dismisses only while loadState is 1.
                if (a.loadState == 0) {
                    a.progressDialog = new ProgressDialog(a);
                    a.progressDialog.setMessage("கவிதைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                    a.progressDialog.setCancelable(false);
                    a.progressDialog.show();
                    a.loadState = 1;
                }
                break;
            }
            case 3: {
                super.onPreExecute();
                a.progressDialog = new ProgressDialog(a);
                a.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
            case 4: {
                super.onPreExecute();
                a.progressDialog = new ProgressDialog(a);
                a.progressDialog.setMessage("காத்திருக்கவும்...");
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
            // Default covers the status check that guards a delete or an edit. It uses the same
            // generic wait message as modes 0 and 4.
            default: {
                super.onPreExecute();
                a.progressDialog = new ProgressDialog(a);
                a.progressDialog.setMessage("காத்திருக்கவும்...");
                a.progressDialog.setCancelable(false);
                a.progressDialog.show();
                break;
            }
        }
    }

    @Override
    public final Void doInBackground(Void... voids) {
        performRequest();
        return null;
    }

    /**
     * Runs on the background thread and touches no views. Each branch logs the raw response. Modes
     * 0, 3 and 4 first set sortOrder to unsuccess and the status checks first empty filter; in
     * mode 2 the paging fields keep their old values when the response is null, empty or not a
     * JSON array.
     */
    public final void performRequest() {
        TalretecApi talretecApi;

        Activity_Zenvanor_my_view a = activity;
        String tag;
        switch (mode) {
            case 0: {
                // The delete sends titleText as its payload with the action delete_zenvanor.
                // fetchData returns the response body, and a null return is handled below as no
                // response.
                talretecApi = new TalretecApi(a, a.category, a.keyword);
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.titleText,
                        "delete_zenvanor");

                // Set after the call returns and before parsing. Any path that never reaches a
                // "Deleted" status therefore ends as unsuccess: a null body, an empty array,
                // malformed JSON, or a missing status key, which makes org.json's getString throw
                // JSONException.
                a.sortOrder = "unsuccess";
                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url: ", response));
                // The second log records the payload that was sent, next to the raw response above
                // it.
                Log.e(tag, "Response from url: " + a.titleText);

                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Only the first array element is read and any further elements are
                        // ignored. An empty array skips the status check and leaves unsuccess in
                        // place.
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("status");
                            // The match is exact and case-sensitive, so "deleted" counts as a
                            // failure.
                            if (status.equals("Deleted")) {
                                a.sortOrder = "Deleted";
                            } else {
                                a.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
            case 1: {
                // The status check identifies the user by the mobile_no value stored in the
                // activity's prefs.
                talretecApi = new TalretecApi(a.getApplicationContext());
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.prefs.getValue(a.getApplicationContext(), "mobile_no"),
                        "user_status_check");

                // onPostExecute opens dialogs or starts follow-up tasks based on filter. Clearing
                // it first keeps a value from an earlier check from driving this run.
                a.filter = "";
                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url user_status_check: ", response));
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("status");
                            // A status other than Active, Deactive or NoUser leaves filter
                            // empty. NoUser maps to newnumber, for which onPostExecute in
                            // mode 1 shows nothing.
                            if (status.equals("Active")) {
                                a.filter = "active";
                            } else if (jsonObject.getString("status").equals("Deactive")) {
                                a.filter = "Deactive";
                            } else if (jsonObject.getString("status").equals("NoUser")) {
                                a.filter = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
            case 2: {
                // lastStoryId is the paging cursor. "0" asks for the first page, and any other
                // value asks for rows after that id.
                talretecApi = new TalretecApi(a);
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.lastStoryId,
                        "id_zenvanor_view");

                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url: ", response));

                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // An empty array returns without touching pageIndex, the cursor or
                        // clearLoadedLists, so onPostExecute appends nothing and keeps the current
                        // list.
                        if (jsonArray.length() <= 0) {
                            return;
                        }
                        // The end of data is marked by a first object whose NoData field equals
                        // "NoData". Setting pageIndex to 1 sends onPostExecute into its
                        // end-of-data branch, which removes the footer.
                        if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                            a.pageIndex = 1;
                            return;
                        }
                        // On a first-page response, visibleCount and pageIndex are zeroed so that
                        // onPostExecute rebuilds the adapter and adds the footer once.
                        if (a.lastStoryId.equals("0")) {
                            clearLoadedLists = true;
                            a.visibleCount = 0;
                            a.pageIndex = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                QuestionItem item = new QuestionItem();
                                // The cursor is overwritten on every row, so after the loop it
                                // holds the id of the last row. For example, rows with ids 42, 41
                                // and 40 leave "40" as the cursor for the next page.
                                a.lastStoryId = "" + jsonObject.getInt("id");
                                item.id = jsonObject.getInt("id");
                                item.userId = jsonObject.getInt("userid");
                                item.name = jsonObject.getString("name");
                                item.title = jsonObject.getString("title");
                                item.story = jsonObject.getString("story");
                                item.date = jsonObject.getString("cdate");
                                // Rows are collected in a task-owned list. storyItems, which the
                                // adapter shows, is only changed later on the main thread.
                                loadedStories.add(item);
                            }
                            System.out.println("lastid_zenvanor_all_view1=====" + a.lastStoryId);
                        } else {
                            // A later page leaves pageIndex and visibleCount as they are, and its
                            // rows are appended after the existing ones.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                QuestionItem item = new QuestionItem();
                                a.lastStoryId = "" + jsonObject.getInt("id");
                                item.id = jsonObject.getInt("id");
                                item.userId = jsonObject.getInt("userid");
                                item.name = jsonObject.getString("name");
                                item.title = jsonObject.getString("title");
                                item.story = jsonObject.getString("story");
                                item.date = jsonObject.getString("cdate");
                                loadedStories.add(item);
                            }
                            System.out.println("lastid_zenvanor_all_view2=====" + a.lastStoryId);
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
            case 3: {
                // The insert sends titleText with the action insert_zenvanor. This TalretecApi is
                // built from the application context and category.
                talretecApi = new TalretecApi(a.getApplicationContext(), a.category);
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.titleText,
                        "insert_zenvanor");

                // The same reset as in delete: only an exact "inserted" status clears the failure
                // result.
                a.sortOrder = "unsuccess";
                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url: ", response));
                Log.e(tag, "Response from url: " + a.titleText);

                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("status");
                            if (status.equals("inserted")) {
                                a.sortOrder = "inserted";
                            } else {
                                a.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
            case 4: {
                // The update is built like the delete, with category and keyword, but sends the
                // action update_zenvanor.
                talretecApi = new TalretecApi(a, a.category, a.keyword);
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.titleText,
                        "update_zenvanor");

                a.sortOrder = "unsuccess";
                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url: ", response));
                Log.e(tag, "Response from url: " + a.titleText);

                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("status");
                            // Only the exact string "updated" counts as success. Any other status,
                            // including a differently cased one, leaves unsuccess.
                            if (status.equals("updated")) {
                                a.sortOrder = "updated";
                            } else {
                                a.sortOrder = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
            default: {
                // The request and its parsing are the same as in mode 1. The two modes differ only
                // in what onPostExecute does with filter.
                talretecApi = new TalretecApi(a.getApplicationContext());
                String response = talretecApi.fetchData(
                        "https://api.example/talretec/api/post_page.php",
                        a.prefs.getValue(a.getApplicationContext(), "mobile_no"),
                        "user_status_check");

                a.filter = "";
                tag = a.tag;

                Log.e(tag, StringUtils.concatWith("Response from url user_status_check: ", response));
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String status = jsonObject.getString("status");
                            if (status.equals("Active")) {
                                a.filter = "active";
                            } else if (jsonObject.getString("status").equals("Deactive")) {
                                a.filter = "Deactive";
                            } else if (jsonObject.getString("status").equals("NoUser")) {
                                a.filter = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tag);
                    }
                } else {
                    Log.e(tag, "Couldn't get json from server.");
                }
                break;
            }
        }
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        Activity_Zenvanor_my_view a = activity;
        Toast toast;
        switch (mode) {
            case 0: {
                super.onPostExecute(aVoid);
                // Dismisses the dialog created in onPreExecute before any result UI is shown.
                a.progressDialog.dismiss();

                // sortOrder is reset to unsuccess before each request, so a failed request is
                // reported as a failure. On success the
                // list is emptied and the cursor reset to "0", so the mode 2 reload starts from
                // the first page.
                if (a.sortOrder.equals("Deleted")) {
                    // The list is cleared and the adapter notified right away, so the deleted row
                    // disappears before the reload arrives.
                    a.storyItems.clear();
                    a.adapter.notifyDataSetChanged();
                    a.lastStoryId = "0";
                    // This paging task is sent with cursor "0", so its response takes the
                    // first-page branch and rebuilds the list from the top.
                    new ZenvanorAsyncTask2(a, (Object) null).execute();
                } else {
                    toast = Toast.makeText(a, "பதிவேற்றவில்லை", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
            case 1: {
                View personName;
                View text_add;
                LinearLayout dia_ads_lay;

                super.onPostExecute(aVoid);
                a.progressDialog.dismiss();
                // Only "active" opens the form and "Deactive" shows the suspended-account dialog.
                // An empty filter does nothing.
                if (a.filter.equals("active")) {
                    // Connectivity is checked again on the main thread before the form is built.
                    // Without a connection only a toast is shown.
                    boolean netisconnected = AppUtils.isNetworkAvailable(a);
                    if (netisconnected) {

                        // fullscreenDialog is reused. setContentView replaces its layout on each
                        // run, so every view lookup and listener below is bound again to fresh
                        // views.
                        a.fullscreenDialog.setContentView(R.layout.add_zenvanor_layout);

                        EditText edit_katurai = a.fullscreenDialog.findViewById(R.id.edit_katurai);
                        personName = (EditText) a.fullscreenDialog.findViewById(R.id.edit_title);
                        text_add = (TextView) a.fullscreenDialog.findViewById(R.id.text_add);
                        personName.setVisibility(View.VISIBLE);
                        // The title field is shown and given focus so that typing starts there.
                        personName.requestFocus();
                        ImageView back_view = a.fullscreenDialog.findViewById(R.id.backarrow);
                        ImageView information_button = a.fullscreenDialog.findViewById(R.id.information_button);

                        TextView subtitle = a.fullscreenDialog.findViewById(R.id.subtitle);
                        dia_ads_lay = a.fullscreenDialog.findViewById(R.id.dia_ads_lay);

                        a.adContainer = a.fullscreenDialog.findViewById(R.id.dia_ads_layview);

                        // The ad container is stored on the activity but hidden while the form is
                        // open.
                        a.adContainer.setVisibility(View.GONE);

                        // The Scroller, the scrollbar and ScrollingMovementMethod together let the
                        // long body field scroll inside the dialog.
                        edit_katurai.setScroller(new Scroller(a.getApplicationContext()));
                        edit_katurai.setVerticalScrollBarEnabled(true);
                        edit_katurai.setMovementMethod(new ScrollingMovementMethod());
                        subtitle.setText("கவிதை");

                        // The integer passed to each ZenvanorViewClickListener selects which
                        // action that listener runs.
                        back_view.setOnClickListener(new ZenvanorViewClickListener(a, 3));
                        information_button.setOnClickListener(new ZenvanorViewClickListener(a, 0));

                        // The submit listener gets both input fields and code 13, so it can read
                        // the title and the body when tapped.
                        text_add.setOnClickListener(new MultiClickListener(a, personName, edit_katurai,13));

                        a.fullscreenDialog.show();
                    } else {
                        AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else if (a.filter.equals("Deactive")) {
                    // A new plain Dialog is built for each Deactive result. The ok and close views
                    // get DialogDismissAltClickListener with codes 0 and 1.
                    final Dialog dialog = new Dialog(a);
                    dialog.setContentView(R.layout.dialog_deactive);
                    ImageView closeView = (ImageView) ViewUtils.findView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                    TextView demoText = dialog.findViewById(R.id.text_demo);
                    TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new DialogDismissAltClickListener(dialog, 0));
                    demoText.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                    TextView text_mobile = dialog.findViewById(R.id.text_mobile);
                    text_mobile.setVisibility(View.VISIBLE);
                    // The span covers the whole number. LinkMovementMethod is what delivers taps
                    // on the text to the span, which receives this task and code 7.
                    SpannableStringBuilder ssb = new SpannableStringBuilder("9000000000");
                    ssb.setSpan(new DialNumberSpan(this, 7), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text_mobile.setText(ssb);
                    text_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                    closeView.setOnClickListener(new DialogDismissAltClickListener(dialog, 1));
                    dialog.show();
                }
                break;
            }
            case 2: {
                super.onPostExecute(aVoid);
                // The list is emptied only for a first-page response, then this task's rows are
                // appended. An empty or failed response adds nothing.
                if (clearLoadedLists) {
                    a.storyItems.clear();
                }
                a.storyItems.addAll(loadedStories);
                // loadState 1 means a paging dialog was put up, so it is dismissed here.
                if (a.loadState == 1) {
                    a.progressDialog.dismiss();
                }
                // An empty list shows the prompt to add a post and installs a fresh adapter. A
                // non-empty list hides the prompt.
                if (a.storyItems.size() != 0) {
                    a.emptyMessage.setVisibility(View.GONE);
                } else if (a.storyItems.size() == 0) {
                    a.emptyMessage.setVisibility(View.VISIBLE);
                    a.emptyMessage.setText("தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
                    a.adapter = new EventListAdapter(a, 7);
                    a.storyList.setAdapter(a.adapter);
                }

                // pageIndex 0 means rows arrived normally or the response was empty, and pageIndex
                // 1 means the NoData marker was seen. nextPage is reset for the next scroll.
                if (a.pageIndex == 0) {
                    a.nextPage = 0;
                    // visibleCount 0 means the adapter and footer have not been set up since the
                    // last first-page load. Setting it to 1 keeps the footer from being added
                    // again on later pages.
                    if (a.visibleCount == 0) {
                        a.adapter = new EventListAdapter(a, 7);
                        // If the new adapter has rows it is installed with the footer and the
                        // swipe spinner stops. Otherwise the empty prompt is shown.
                        if (!a.adapter.isEmpty()) {
                            a.emptyMessage.setVisibility(View.GONE);
                            a.storyList.setAdapter(a.adapter);
                            a.swipeRefresh.setRefreshing(false);
                            a.visibleCount = 1;
                            a.storyList.addFooterView(a.footerView);
                        } else {
                            a.emptyMessage.setVisibility(View.VISIBLE);
                            a.emptyMessage.setText("தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
                        }
                    } else {
                        // The footer is removed before it is added again, so exactly one footer
                        // stays attached. A null adapter is created, and an existing one is only
                        // notified.
                        a.storyList.removeFooterView(a.footerView);
                        if (a.adapter == null) {
                            a.adapter = new EventListAdapter(a, 7);
                            a.storyList.setAdapter(a.adapter);
                        } else {
                            a.adapter.notifyDataSetChanged();
                        }
                        a.storyList.addFooterView(a.footerView);
                        a.swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // End of data: the footer is removed and the refresh spinner stops. A lastPage
                    // of 1 is reset to 0.
                    a.storyList.removeFooterView(a.footerView);
                    a.swipeRefresh.setRefreshing(false);
                    if (a.lastPage == 1) {
                        a.lastPage = 0;
                    }
                }
                break;
            }
            case 3: {
                super.onPostExecute(aVoid);
                a.progressDialog.dismiss();
                // On success the form dialog is closed and a thank-you dialog is shown. Both of
                // its buttons use ExitAfterDismissAltListener with this task and codes 0 and 1.
                if (a.sortOrder.equals("inserted")) {
                    a.fullscreenDialog.dismiss();
                    final Dialog dialog = new Dialog(a);
                    dialog.setContentView(R.layout.dialog_deactive);
                    ImageView closeView = (ImageView) ViewUtils.findView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                    TextView demoText = dialog.findViewById(R.id.text_demo);
                    TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new ExitAfterDismissAltListener(this, dialog, 0));

                    // Html.fromHtml renders nested font tags, so one phrase appears in a second
                    // colour and in bold inside the coloured message.
                    demoText.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கவிதை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கவிதைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));
                    closeView.setOnClickListener(new ExitAfterDismissAltListener(this, dialog, 1));
                    dialog.show();
                } else {
                    // On failure fullscreenDialog is not dismissed, so the entered text stays in
                    // the form and the user can submit again.
                    AppUtils.showContextToast(a, "பதிவேற்றவில்லை");
                }
                break;
            }
            case 4: {
                super.onPostExecute(aVoid);
                a.progressDialog.dismiss();
                // On success the edit dialog closes, the list is cleared and a reload starts from
                // cursor "0", the same as after a delete.
                if (a.sortOrder.equals("updated")) {
                    AppUtils.showContextToast(a, "தங்களது கவிதை புதுப்பிக்கப்பட்டது");
                    a.secondaryDialog.dismiss();
                    a.storyItems.clear();
                    a.adapter.notifyDataSetChanged();
                    a.lastStoryId = "0";
                    new ZenvanorAsyncTask2(a, (Object) null).execute();
                } else {
                    AppUtils.showContextToast(a, "பதிவேற்றவில்லை");
                }
                break;
            }
            default: {
                super.onPostExecute(aVoid);
                a.progressDialog.dismiss();
                // query records which action this check guards. The two if statements are
                // independent, but query can hold only one of the two values.
                if (a.filter.equals("active")) {
                    if (a.query.equals("from_delete")) {
                        // Uses the one-argument constructor, so mode stays 0 and the delete runs
                        // with the activity's current titleText.
                        new ZenvanorAsyncTask2(a).execute();
                    }
                    if (a.query.equals("from_edit")) {
                        // The keyboard hide happens right away; the confirmation toast is shown
                        // by the update task started here once it succeeds.
                        new ZenvanorAsyncTask2(a, (EditMarker) null).execute();
                        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden with the secondaryDialog's window, where the edit
                        // fields are.
                        ViewUtils.hideKeyboard(a.secondaryDialog, imm, 0);
                    }
                } else if (a.filter.equals("Deactive")) {
                    // The same suspended-account dialog as in mode 1, but with shorter text,
                    // DialogCloseAltClickListener on both buttons, and code 8 passed to the phone
                    // span.
                    final Dialog dialog = new Dialog(a);
                    dialog.setContentView(R.layout.dialog_deactive);
                    ImageView closeView = (ImageView) ViewUtils.findView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                    TextView demoText = dialog.findViewById(R.id.text_demo);
                    TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new DialogCloseAltClickListener(dialog, 0));
                    demoText.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                    TextView text_mobile = dialog.findViewById(R.id.text_mobile);
                    text_mobile.setVisibility(View.VISIBLE);
                    SpannableStringBuilder ssb = new SpannableStringBuilder("9000000000");
                    ssb.setSpan(new DialNumberSpan(this, 8), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text_mobile.setText(ssb);
                    text_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                    closeView.setOnClickListener(new DialogCloseAltClickListener(dialog, 1));
                    dialog.show();
                }
                break;
            }
        }
    }
}
