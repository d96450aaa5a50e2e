/*
 * Runs one of three server calls for the essay screen on AsyncTask's worker thread, then updates
 * that screen's dialogs and list on the UI thread. onPreExecute shows a progress dialog.
 * doInBackground hands every mode to runTask, which fetches and parses JSON into activity fields
 * or into this task's pending lists. onPostExecute hands every mode to handleResult, which reads
 * those same fields and dismisses the dialog. Paging state (lastId, pageIndex, scrollOffset,
 * loadingFlag) lives on the activity, so it carries over between task instances, since an
 * AsyncTask instance can be executed only once.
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

import app.api.TalretecApi;
import app.click.MultiClickListener;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import model.QuestionItem;
import app.panel.ViewUtils;
import app.text.StringUtils;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

// mode 0 checks the user's status, mode 1 loads the essay list, any other mode uploads a new essay
public final class KaturaiAsyncTask extends AsyncTask<Void, Integer, Void> {

    /**
     * The screen whose public fields act as input (preferences, lastId, storyAuthor,
     * storyCategory) and as output (storyTitle, present, the lists, the paging state) for the
     * modes.
     */
    public final Activity_Katurai_all_view activity;
    /**
     * Every callback switches on this again, so all callbacks of one run follow the same branch;
     * the one-argument and Object constructors set 1 and 2, and 0 comes only through the int
     * constructor.
     */
    public int mode;

    // Rows gathered off the UI thread and merged into the activity lists in handleResult.
    private final ArrayList<QuestionItem> newItems = new ArrayList<>();
    /**
     * Holds every parsed row, the user's own posts included, whereas newItems skips rows whose
     * userid equals activity.status.
     */
    private final ArrayList<QuestionItem> newRvItems = new ArrayList<>();
    /**
     * Set only when a first-page request (lastId "0") returns rows, telling handleResult to empty
     * the activity lists before appending.
     */
    private boolean clearLists;

    public KaturaiAsyncTask(Activity_Katurai_all_view activity) {
        // Defaults to mode 1, the list load.
        this(activity, 1);
    }

    public KaturaiAsyncTask(Activity_Katurai_all_view activity, Object checkListener) {
        // The argument is never read; it only selects mode 2, which takes the default (upload)
        // branch in each switch.
        this(activity, 2);
    }

    public KaturaiAsyncTask(Activity_Katurai_all_view activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs on the worker thread from doInBackground; it writes results into activity fields and
     * the pending lists and leaves all view work to handleResult.
     */
    public final void runTask() {
        switch (mode) {
            case 0: {
                TalretecApi jsonParser = new TalretecApi(activity.getApplicationContext());
                // The stored mobile number identifies the user; a null reply leaves storyTitle
                // untouched, so handleResult acts on whatever value it held before.
                String json = jsonParser.fetchData("https://api.example/talretec/api/post_page.php", activity.preferences.getPreference(activity.getApplicationContext(), "mobile_no"), "user_status_check");
                Log.e(activity.logTag, StringUtils.concat("Response from url user_status_check: ", json));
                if (json != null) {
                    try {
                        JSONArray jsonarray = new JSONArray(json);
                        // Only the first object is read, and an unknown status leaves storyTitle
                        // unchanged; "NoUser" maps to "newnumber", for which handleResult has no
                        // branch, so it only dismisses the progress dialog.
                        if (jsonarray.length() > 0) {
                            JSONObject object = jsonarray.getJSONObject(0);
                            if (object.getString("status").equals("Active")) {
                                activity.storyTitle = "active";
                            } else if (object.getString("status").equals("Deactive")) {
                                activity.storyTitle = "Deactive";
                            } else if (object.getString("status").equals("NoUser")) {
                                activity.storyTitle = "newnumber";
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
            case 1: {
                // An empty user_id sets status 0, which is then compared against each row's
                // userid; a non-numeric id makes parseInt throw NumberFormatException on the
                // worker thread.
                if (!activity.preferences.getPreference(activity, "user_id").equals("")) {
                    activity.status = Integer.parseInt(activity.preferences.getPreference(activity, "user_id"));
                } else {
                    activity.status = 0;
                }
                TalretecApi jsonParser = new TalretecApi(activity);
                // lastId is the paging cursor: "0" asks for the first page, and later calls send
                // the id of the last row received.
                String json = jsonParser.fetchData("https://api.example/talretec/api/post_page.php", activity.lastId, "all_katurai_view");
                Log.e(activity.logTag, StringUtils.concat("Response from url: ", json));
                if (json != null) {
                    try {
                        JSONArray jsonarray = new JSONArray(json);
                        if (jsonarray.length() > 0) {
                            JSONObject object = jsonarray.getJSONObject(0);
                            // The first object must carry a NoData key, because getString throws
                            // JSONException when it is absent and the outer catch then drops the
                            // whole reply. pageIndex 1 marks that no more rows exist, which
                            // handleResult uses to remove the footer.
                            if (object.getString("NoData").equals("NoData")) {
                                activity.pageIndex = 1;
                            } else if (activity.lastId.equals("0")) {
                                clearLists = true;
                                activity.scrollOffset = 0;
                                activity.pageIndex = 0;
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject object1 = jsonarray.getJSONObject(i);
                                    try {
                                        // Rows posted by the current user go only to newRvItems.
                                        // For example, with status 5, rows (id 10, userid 5) and
                                        // (id 11, userid 7) give newItems [11], newRvItems [10,
                                        // 11] and lastId "11".
                                        if (object1.getInt("userid") != activity.status) {
                                            QuestionItem item = new QuestionItem();
                                            item.id = object1.getInt("id");
                                            // lastId is overwritten for each row, so after the
                                            // loop it holds the final row's id, which the next
                                            // page request sends.
                                            activity.lastId = "" + object1.getInt("id");
                                            item.userId = object1.getInt("userid");
                                            item.name = object1.getString("name");
                                            item.title = object1.getString("title");
                                            item.story = object1.getString("story");
                                            item.date = object1.getString("cdate");
                                            newItems.add(item);
                                        }
                                        QuestionItem item = new QuestionItem();
                                        activity.lastId = "" + object1.getInt("id");
                                        item.id = object1.getInt("id");

                                        item.userId = object1.getInt("userid");
                                        item.name = object1.getString("name");
                                        item.title = object1.getString("title");
                                        item.story = object1.getString("story");
                                        item.date = object1.getString("cdate");
                                        newRvItems.add(item);
                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            } else {
                                // Later pages append without clearing, and pageIndex and
                                // scrollOffset keep the values set by earlier loads.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject object1 = jsonarray.getJSONObject(i);
                                    try {
                                        if (object1.getInt("userid") != activity.status) {
                                            QuestionItem item = new QuestionItem();
                                            item.id = object1.getInt("id");
                                            activity.lastId = "" + object1.getInt("id");
                                            item.userId = object1.getInt("userid");
                                            item.name = object1.getString("name");
                                            item.title = object1.getString("title");
                                            item.story = object1.getString("story");
                                            item.date = object1.getString("cdate");
                                            newItems.add(item);
                                        }
                                        QuestionItem item = new QuestionItem();
                                        activity.lastId = "" + object1.getInt("id");
                                        item.id = object1.getInt("id");

                                        item.userId = object1.getInt("userid");
                                        item.name = object1.getString("name");
                                        item.title = object1.getString("title");
                                        item.story = object1.getString("story");
                                        item.date = object1.getString("cdate");
                                        newRvItems.add(item);
                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Rows added before a JSONException stay in the pending lists and are
                        // still merged by handleResult.
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.logTag);
                    }
                } else {
                    // With no reply nothing is added, but handleResult still runs its footer and
                    // empty-list logic.
                    Log.e(activity.logTag, "Couldn't get json from server.");
                }
                break;
            }
            default: {
                // The message text goes through the TalretecApi constructor and the name through
                // fetchData.
                TalretecApi jsonParser2 = new TalretecApi(activity.getApplicationContext(), activity.storyCategory);
                String json2 = jsonParser2.fetchData("https://api.example/talretec/api/post_page.php", activity.storyAuthor, "insert_katurai");
                Log.e(activity.logTag, StringUtils.concat("Response from url: ", json2));
                Log.e(activity.logTag, "Response from url: " + activity.storyAuthor);
                // A null reply or an empty array leaves present as it was, so a value from an
                // earlier upload is what handleResult sees.
                if (json2 != null) {
                    try {
                        JSONArray jsonarray = new JSONArray(json2);
                        if (jsonarray.length() > 0) {
                            JSONObject object = jsonarray.getJSONObject(0);
                            // Any status other than "inserted" counts as failure, and handleResult
                            // then shows a toast instead of the confirmation dialog.
                            if (object.getString("status").equals("inserted")) {
                                activity.present = "inserted";
                            } else {
                                activity.present = "unsuccess";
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

    /**
     * Runs on the UI thread from onPostExecute and consumes what runTask left: storyTitle for mode
     * 0, the pending lists and paging fields for mode 1, and present for uploads. Each branch
     * dismisses the progress dialog created by onPreExecute, though mode 1 does so only when
     * loadingFlag is 1.
     */
    public final void handleResult(Void result) {
        switch (mode) {
            case 0:
                // AsyncTask's own onPostExecute is empty, so this call has no effect.
                super.onPostExecute(result);
                if (activity != null) {
                    activity.progressDialog.dismiss();
                    if (activity.storyTitle.equals("active")) {
                        // Without a connection only a toast is shown, and the compose dialog stays
                        // closed.
                        if (AppUtils.isNetworkAvailable(activity)) {
                            // The shared translucent dialog is refilled with the compose layout
                            // each time, so the listeners below are attached again to its new
                            // views; the add button's MultiClickListener receives both edit
                            // fields.
                            activity.translucentDialog.setContentView(R.layout.add_katurai_layout);
                            EditText edit_katurai = activity.translucentDialog.findViewById(R.id.edit_katurai);
                            EditText ed_title = activity.translucentDialog.findViewById(R.id.edit_title);
                            TextView text_add = activity.translucentDialog.findViewById(R.id.text_add);
                            ed_title.setVisibility(View.VISIBLE);
                            ed_title.requestFocus();
                            ImageView back_arrow = activity.translucentDialog.findViewById(R.id.backarrow);
                            ImageView infomation = activity.translucentDialog.findViewById(R.id.information_button);
                            TextView sub_title = activity.translucentDialog.findViewById(R.id.subtitle);
                            LinearLayout dia_ads_lay = activity.translucentDialog.findViewById(R.id.dia_ads_lay);
                            RelativeLayout dia_ads_layview = activity.translucentDialog.findViewById(R.id.dia_ads_layview);
                            dia_ads_layview.setVisibility(View.GONE);
                            // A Scroller combined with ScrollingMovementMethod lets the body field
                            // scroll vertically inside the dialog.
                            edit_katurai.setScroller(new Scroller(activity.getApplicationContext()));
                            edit_katurai.setVerticalScrollBarEnabled(true);
                            edit_katurai.setMovementMethod(new ScrollingMovementMethod());
                            sub_title.setText("கட்டுரை");
                            back_arrow.setOnClickListener(new KaturaiOptionClickListener(activity, 3));
                            infomation.setOnClickListener(new KaturaiOptionClickListener(activity, 0));
                            text_add.setOnClickListener(new MultiClickListener(activity, ed_title, edit_katurai, 7));
                            activity.translucentDialog.show();
                        } else {
                            AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                        }


                    } else if (activity.storyTitle.equals("Deactive")) {
                        // A deactivated account gets a new dialog rather than the compose one; its
                        // close icon comes from ViewUtils.setupDialogView, and both buttons use
                        // DismissDialogClickListener with different modes.
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.dialog_deactive);
                        ImageView close_dialog = (ImageView) ViewUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                        TextView desc = dialog.findViewById(R.id.text_demo);
                        TextView ok = dialog.findViewById(R.id.ok);
                        ok.setOnClickListener(new DismissDialogClickListener(dialog, 0));
                        desc.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                        TextView text_mobile = dialog.findViewById(R.id.text_mobile);
                        text_mobile.setVisibility(View.VISIBLE);
                        // The contact number is covered by a DialNumberSpan over its full length,
                        // and LinkMovementMethod is required for that span to receive taps.
                        SpannableStringBuilder builder = new SpannableStringBuilder("5550100100");
                        DialNumberSpan clickableSpan = new DialNumberSpan(this, 1);
                        builder.setSpan(clickableSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text_mobile.setText(builder);
                        text_mobile.setMovementMethod(LinkMovementMethod.getInstance());
                        close_dialog.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                        dialog.show();
                    }
                }
                break;
            case 1:
                super.onPostExecute(result);
                // The lists are changed here on the UI thread, not in runTask; clearLists is true
                // only after a non-empty first page.
                if (clearLists) {
                    activity.items.clear();
                    activity.rvItems.clear();
                }
                activity.items.addAll(newItems);
                activity.rvItems.addAll(newRvItems);
                // loadingFlag becomes 1 once the first list load has shown its progress dialog and
                // is not reset here, so every later load also reaches this dismiss.
                if (activity.loadingFlag == 1) {
                    activity.progressDialog.dismiss();
                }

                // items excludes the user's own posts, so a page made up only of them still shows
                // the empty message.
                if (activity.items.size() != 0) {
                    activity.no_message.setVisibility(View.GONE);
                } else if (activity.items.size() == 0) {
                    activity.no_message.setVisibility(View.VISIBLE);
                    activity.no_message.setText("கட்டுரைகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் அனுபவங்களை கட்டுரைகளாக பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
                    activity.listStoryAdapter = new EventListAdapter(activity, 4);
                    activity.listStory.setAdapter(activity.listStoryAdapter);
                }


                // pageIndex 0 means the last reply carried rows, and scrollOffset 0 means it was a
                // first page, so a new adapter replaces the old one; scrollOffset then becomes 1,
                // and later pages only refresh the existing adapter.
                if (activity.pageIndex == 0) {
                    activity.pageNumber = 0;
                    if (activity.scrollOffset == 0) {
                        activity.no_message.setVisibility(View.GONE);
                        activity.listStoryAdapter = new EventListAdapter(activity, 4);
                        // If the new adapter is empty, no footer is added and the empty message
                        // returns; scrollOffset stays 0, so the next load rebuilds the adapter
                        // again.
                        if (!activity.listStoryAdapter.isEmpty()) {

                            activity.listStory.setAdapter(activity.listStoryAdapter);
                            activity.swiperefresh.setRefreshing(false);

                            activity.scrollOffset = 1;
                            activity.listStory.addFooterView(activity.footerView);


                        } else {

                            activity.no_message.setVisibility(View.VISIBLE);
                            activity.no_message.setText("கட்டுரைகள் ஏதும் பதிவேற்றப்படவில்லை. தங்களின் அனுபவங்களை கட்டுரைகளாக பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");

                        }
                    } else {
                        // The footer is removed before being added back, so the refresh leaves one
                        // copy of it at the end of the list instead of stacking another.
                        activity.listStory.removeFooterView(activity.footerView);
                        if (activity.listStoryAdapter == null) {
                            activity.listStoryAdapter = new EventListAdapter(activity, 4);
                            activity.listStory.setAdapter(activity.listStoryAdapter);
                        } else {
                            activity.listStoryAdapter.notifyDataSetChanged();
                        }
                        activity.listStory.addFooterView(activity.footerView);
                        activity.swiperefresh.setRefreshing(false);

                    }
                } else {
                    // pageIndex 1 (a NoData reply) means the list is exhausted, so the loading
                    // footer is dropped and the refresh spinner stops.
                    activity.listStory.removeFooterView(activity.footerView);
                    activity.swiperefresh.setRefreshing(false);
                    // totalCount is only lowered from 1 to 0 here; other values pass unchanged.
                    if (activity.totalCount == 1) {
                        activity.totalCount = 0;
                    }
                }
                break;
            default:
                super.onPostExecute(result);
                activity.progressDialog.dismiss();
                // present carries the upload outcome from runTask; on success the compose dialog
                // closes and a confirmation dialog opens, whose ok button and close icon both use
                // DismissAndFinishListener, with modes 0 and 1.
                if (activity.present.equals("inserted")) {
                    activity.translucentDialog.dismiss();
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialog_deactive);
                    ImageView close_dialog = (ImageView) ViewUtils.setupDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                    TextView desc = dialog.findViewById(R.id.text_demo);
                    TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new DismissAndFinishListener(this, dialog, 0));
                    // Html.fromHtml renders the nested font and bold tags, so part of the message
                    // appears in a second colour and in bold.
                    desc.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கட்டுரை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கட்டுரைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));
                    close_dialog.setOnClickListener(new DismissAndFinishListener(this, dialog, 1));
                    dialog.show();
                } else {
                    AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
                }
                break;
        }
    }

    @Override
    public final Void doInBackground(Void[] objects) {
        switch (mode) {
            case 0:
            case 1:
            default:
                runTask();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0:
            case 1:
            default:
                handleResult(result);
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
            case 1:
                super.onPreExecute();
                // Only the first list load shows a progress dialog; setting loadingFlag to 1 stops
                // later page loads and refreshes from showing another, and handleResult dismisses
                // this one.
                if (activity.loadingFlag == 0) {
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setMessage("கட்டுரைகள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                    activity.loadingFlag = 1;
                }
                break;
            default:
                super.onPreExecute();
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                break;
        }
    }
    

}
