/*
 * Runs one of two server requests off the main thread for the Talretec_online_view screen, then
 * applies the result on the main thread. Mode 0 posts the stored mobile number to check the
 * account status, then either opens the add screen, shows an offline toast or shows a
 * disabled-account dialog. Any other mode fetches entries after activity.lastId and parses them
 * into QuestionItem rows, which onPostExecute merges into activity.items before it updates the
 * list, footer, empty message and refresh spinner. AsyncTask calls onPreExecute, then
 * doInBackground (loadData), then onPostExecute, and the steps pass data only through activity
 * fields, loadedItems and replaceItems.
 */
package app.talretec.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.EventListAdapter;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringUtils;
import model.QuestionItem;

public final class TalretecOnlineTask extends AsyncTask<Void, Void, Void> {
    // 0 checks the user's account status, any other value loads the list of entries
    public int mode;
    /**
     * Screen that supplies the inputs (prefs, lastId, tag) and receives the outputs (text, page,
     * items, adapter, dialogs) of this task.
     */
    public final Talretec_online_view activity;
    // Rows parsed on the worker thread. onPostExecute moves them into activity.items on the main thread.
    private final List<QuestionItem> loadedItems = new ArrayList<>();
    /**
     * Set by loadData only when the request started from lastId "0", so that onPostExecute clears
     * activity.items and a fresh load replaces the list instead of appending to it.
     */
    private boolean replaceItems;

    /**
     * Defaults to mode 1, which takes the list-loading path.
     */
    public TalretecOnlineTask(Talretec_online_view host) {
        this(host, 1);
    }

    public TalretecOnlineTask(Talretec_online_view host, int i) {
        this.mode = i;
        this.activity = host;
    }

    /**
     * Both branches dismiss any progress dialog still showing before they replace
     * host.progressDialog, so no old dialog stays on screen without a reference, and the two
     * differ only in their message.
     */
    @Override
    public final void onPreExecute() {
        int i = this.mode;
        Talretec_online_view host = this.activity;
        switch (i) {
            case 0:
                super.onPreExecute();
                Dialog progressDialog = host.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    host.progressDialog.dismiss();
                }
                ProgressDialog mProgressDialog = new ProgressDialog(host);
                host.progressDialog = mProgressDialog;
                mProgressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
                // Not cancelable, so the dialog stays until onPostExecute dismisses it.
                host.progressDialog.setCancelable(false);
                host.progressDialog.show();
                break;
            default:
                Dialog progressDialog2 = host.progressDialog;
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    host.progressDialog.dismiss();
                }
                ProgressDialog loadingDialog = new ProgressDialog(host);
                host.progressDialog = loadingDialog;
                loadingDialog.setMessage("தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                host.progressDialog.setCancelable(false);
                host.progressDialog.show();
                break;
        }
    }

    /**
     * Results travel through activity fields and loadedItems rather than the return value, which
     * is always null.
     */
    @Override
    public final Void doInBackground(Void[] voidArr) {
        loadData();
        return null;
    }

    /**
     * Runs on the main thread after loadData and reads what loadData left in activity.text,
     * activity.page, activity.adapterAttached, loadedItems and replaceItems.
     */
    @Override
    public final void onPostExecute(Void voidR) {
        int i = this.mode;
        Void voidR2 = voidR;
        Talretec_online_view activity = this.activity;
        switch (i) {
            case 0:
                super.onPostExecute(voidR2);
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // loadData maps the server status Active to "active", Deactive to "Deactive" and
                // NoUser to "newnumber", and this branch handles the first two.
                if (activity.text.equals("active")) {
                    // Network is checked again before the add screen opens, and finish removes
                    // this screen so back does not return to it.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        Intent intent = new Intent(activity, Talretec_online_add.class);
                        intent.putExtra("click_type", 7);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else if (activity.text.equals("Deactive")) {
                    // Builds the disabled-account dialog from its explanation text and a visible,
                    // tappable number.
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialog_deactive);
                    ImageView close = (ImageView) ViewUtils.findDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
                    TextView txtDemo = dialog.findViewById(R.id.text_demo);
                    TextView textMobile = dialog.findViewById(R.id.text_mobile);
                    textMobile.setVisibility(View.VISIBLE);
                    TextView ok = dialog.findViewById(R.id.ok);
                    ok.setOnClickListener(new DialogCloseListener(dialog, 0));
                    txtDemo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("5550100100");
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole number
                    // from 0 to its length.
                    spannableString.setSpan(new DialNumberSpan(this, 14), 0, spannableString.length(), 33);
                    textMobile.setText(spannableString);
                    // Without LinkMovementMethod, taps on the span would not reach it.
                    textMobile.setMovementMethod(LinkMovementMethod.getInstance());
                    close.setOnClickListener(new DialogCloseListener(dialog, 1));
                    dialog.show();
                }
                break;

            default:
                super.onPostExecute(voidR2);
                // Clearing happens only on a fresh load, so loading more keeps the earlier pages
                // in the list.
                if (replaceItems) {
                    activity.items.clear();
                }
                activity.items.addAll(loadedItems);
                Dialog progressDialog2 = activity.progressDialog;
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // The empty check runs after the merge, and when no items remain the empty message
                // is shown and a new EventListAdapter is attached.
                if (activity.items.size() != 0) {
                    activity.noMsgView.setVisibility(View.GONE);
                } else if (activity.items.size() == 0) {
                    activity.noMsgView.setVisibility(View.VISIBLE);
                    activity.noMsgView.setText("தாங்கள் அறிந்த மரத்தின் தகவல்களை பதிவு செய்ய (+) பொத்தானை கிளிக் செய்யவும்.");
                    activity.adapter = new EventListAdapter(activity, 10);
                    activity.listView.setAdapter(activity.adapter);
                }
                // page is 0 after loadData parses a fresh load, 1 after a NoData reply, and
                // otherwise keeps its previous value.
                if (activity.page == 0) {
                    activity.pageNumber = 0;
                    // Each fresh load resets adapterAttached to 0, so this branch builds a new
                    // adapter, attaches it with the footer and marks it attached with 1.
                    if (activity.adapterAttached == 0) {
                        activity.adapter = new EventListAdapter(activity, 10);
                        // If the new adapter is empty, it is not attached and no footer is added.
                        if (!activity.adapter.isEmpty()) {
                            activity.noMsgView.setVisibility(View.GONE);
                            activity.listView.setAdapter(activity.adapter);
                            activity.swipeRefresh.setRefreshing(false);
                            activity.adapterAttached = 1;
                            activity.listView.addFooterView(activity.footerView);
                        } else {
                            activity.noMsgView.setVisibility(View.VISIBLE);
                            activity.noMsgView.setText("தாங்கள் அறிந்த மரத்தின் தகவல்களை பதிவு செய்ய (+) பொத்தானை கிளிக் செய்யவும்.");
                        }
                    } else {
                        // The footer is removed first and added back after, so the list keeps one
                        // footer, and an existing adapter is refreshed rather than replaced.
                        activity.listView.removeFooterView(activity.footerView);
                        if (activity.adapter == null) {
                            activity.adapter = new EventListAdapter(activity, 10);
                            activity.listView.setAdapter(activity.adapter);
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }
                        activity.listView.addFooterView(activity.footerView);
                        activity.swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // Reached with a non-zero page, for example 1 after a NoData reply, where the
                    // footer is removed, the spinner stops and a loadingMore value of 1 is reset
                    // to 0.
                    activity.listView.removeFooterView(activity.footerView);
                    activity.swipeRefresh.setRefreshing(false);
                    if (activity.loadingMore == 1) {
                        activity.loadingMore = 0;
                    }
                }
                break;
        }
    }

    /**
     * Runs on the worker thread from doInBackground, so it only does network and JSON work and
     * writes its results into fields, touching no views.
     */
    public final void loadData() {
        int i = this.mode;
        Talretec_online_view activity = this.activity;
        switch (i) {
            case 0:
                TalretecApi ws = new TalretecApi(activity.getApplicationContext());
                Context applicationContext = activity.getApplicationContext();
                String jSResponse = ws.fetchData("https://app.example/talretec/api/post_page.php", activity.prefs.getPref(applicationContext, "mobile_no"), "user_status_check");
                Log.e(activity.tag, StringUtils.concat("Response from url user_status_check: ", jSResponse));
                // A null response is only logged, and activity.text keeps its previous value.
                if (jSResponse != null) {
                    try {
                        JSONObject msgObj;
                        JSONArray jsonArray = new JSONArray(jSResponse);
                        // Only the first object's status is read, so an empty array or an unknown
                        // status leaves activity.text unchanged.
                        if (jsonArray.length() > 0) {
                            msgObj = jsonArray.getJSONObject(0);
                            if (msgObj.getString("status").equals("Active")) {
                                activity.text = "active";
                            } else if (msgObj.getString("status").equals("Deactive")) {
                                activity.text = "Deactive";
                            } else if (msgObj.getString("status").equals("NoUser")) {
                                activity.text = "newnumber";
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.tag);
                        return;
                    }
                } else {
                    Log.e(activity.tag, "Couldn't get json from server.");
                    return;
                }
            default:
                // An empty user_id preference maps to 0, and any other value must parse as an
                // integer or parseInt throws NumberFormatException.
                if (!activity.prefs.getPref(activity, "user_id").equals("")) {
                    activity.userId = Integer.parseInt(activity.prefs.getPref(activity, "user_id"));
                } else {
                    activity.userId = 0;
                }
                TalretecApi logger = new TalretecApi(activity);
                // activity.lastId is sent as the cursor, and the code below treats "0" as a fresh
                // load.
                String jsresponse = logger.fetchData("https://app.example/talretec/api/post_page.php", activity.lastId, "get_talretec_registration");
                Log.e(activity.tag, StringUtils.concat("Response from url for new talretec: ", jsresponse));
                if (jsresponse != null) {
                    try {
                        QuestionItem post = null;
                        JSONArray jsonArrayB = new JSONArray(jsresponse);
                        if (jsonArrayB.length() > 0) {
                            int i2;
                            JSONObject obj2 = jsonArrayB.getJSONObject(0);
                            // A first object whose NoData field equals "NoData" ends the paging,
                            // setting page to 1 and adding no rows.
                            if (obj2.getString("NoData").equals("NoData")) {
                                activity.page = 1;
                                return;
                            }
                            // Fresh load: it sets replaceItems, adapterAttached 0 and page 0,
                            // which tell onPostExecute to replace the items and rebuild the
                            // adapter.
                            if ((activity.lastId).equals("0")) {
                                replaceItems = true;
                                activity.adapterAttached = 0;
                                activity.page = 0;
                                i2 = 0;
                                while (i2 < jsonArrayB.length()) {
                                    // lastId follows the last row in array order, so after rows
                                    // with ids 12, 15 and 9 it is "9", and the next request
                                    // continues from there.
                                    String obj3 = new StringBuilder().append("").append(jsonArrayB.getJSONObject(i2).getInt("id")).toString();
                                    post = new QuestionItem();
                                    activity.lastId = obj3;
                                    post.id = jsonArrayB.getJSONObject(i2).getInt("id");
                                    // Only this fresh-load branch copies user_id into the item,
                                    // and the continuation branch below leaves post.userId at its
                                    // default.
                                    post.userId = jsonArrayB.getJSONObject(i2).getInt("user_id");
                                    post.talretecName = jsonArrayB.getJSONObject(i2).getString("talretec_name");
                                    post.talretecDescription = jsonArrayB.getJSONObject(i2).getString("talretec_description");
                                    post.name = jsonArrayB.getJSONObject(i2).getString("name");
                                    post.district = jsonArrayB.getJSONObject(i2).getString("district");
                                    loadedItems.add(post);
                                    i2++;
                                }
                            } else {
                                i2 = 0;
                                while (i2 < jsonArrayB.length()) {
                                    String obj4 = "" + jsonArrayB.getJSONObject(i2).getInt("id");
                                    post = new QuestionItem();
                                    activity.lastId = obj4;
                                    post.id = jsonArrayB.getJSONObject(i2).getInt("id");
                                    post.talretecName = jsonArrayB.getJSONObject(i2).getString("talretec_name");
                                    post.talretecDescription = jsonArrayB.getJSONObject(i2).getString("talretec_description");
                                    post.name = jsonArrayB.getJSONObject(i2).getString("name");
                                    post.district = jsonArrayB.getJSONObject(i2).getString("district");
                                    loadedItems.add(post);
                                    i2++;
                                }
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activity.tag);
                        return;
                    }
                } else {
                    // Without a response, loadedItems stays empty and onPostExecute only re-runs
                    // its list and footer updates.
                    Log.e(activity.tag, "Couldn't get json from server.");
                    return;
                }
        }
    }
}
