/*
 * Runs one background request for Activity_Katurai_home, either checking the account status of the
 * stored mobile number (mode 0) or uploading a katurai (any other mode). onPreExecute shows a
 * progress dialog that cannot be cancelled, performRequest posts to the API on the worker thread
 * and records the outcome in activity.lastQuery or activity.lastSort, and showResult reads that
 * field on the UI thread. showResult then dismisses the progress dialog and opens the add form, an
 * account notice, a thank-you dialog or a toast. All shared state lives on the activity, and as
 * with any AsyncTask each instance can be executed only once.
 */
package app.zenvanor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import app.panel.ViewUtils;
import app.text.StringUtils;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KaturaiTask extends AsyncTask<Void, Void, Void> {

	// 0 checks the user's status, any other value uploads the katurai
	public int mode;
	/**
	 * Holds every piece of shared state: progressDialog, translucentDialog, counterStore, lastTag,
	 * lastFilter and the result fields lastQuery and lastSort.
	 */
	public final Activity_Katurai_home activity;

	public KaturaiTask(Activity_Katurai_home activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * Defaults to mode 1, the upload path.
	 */
	public KaturaiTask(Activity_Katurai_home activity) {
		this(activity, 1);
	}

	@Override
	public final void onPreExecute() {
		switch (mode) {
			case 0: {
				super.onPreExecute();
				// Stored on the activity rather than in a local variable so showResult can dismiss
				// it; because it cannot be cancelled, it stays up until the request finishes.
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
				activity.progressDialog.setCancelable(false);
				activity.progressDialog.show();

				break;
			}
			default: {
				super.onPreExecute();
				activity.progressDialog = new ProgressDialog(activity);
				// Reset before the request so that an "inserted" left by an earlier upload is
				// never read as success for this one.
				activity.lastSort = "unsuccess";
				activity.progressDialog.setMessage("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
				activity.progressDialog.setCancelable(false);
				activity.progressDialog.show();

				break;
			}
		}
	}

	@Override
	public final Void doInBackground(Void... arg0) {
		// Runs on the AsyncTask worker thread; results travel back through activity fields, so the
		// return value is always null.
		performRequest();
		return null;
	}

	@Override
	public final void onPostExecute(Void result) {
		// Called on the UI thread after doInBackground returns, which is why showResult may touch
		// views.
		showResult(result);
	}

	/**
	 * Runs on the background thread and only writes activity fields, which showResult reads on the
	 * UI thread. On a null response, a JSON error, an empty array or an unmatched status, lastQuery
	 * stays empty and lastSort stays at the "unsuccess" set in onPreExecute.
	 */
	public final void performRequest() {
		switch (mode) {
			case 0: {
				String response;
				TalretecApi sh = new TalretecApi(activity.getApplicationContext());
				Context ctx = activity.getApplicationContext();
				// The account is identified only by the number saved under mobile_no, which is
				// sent with the action user_status_check.
				String mobile = activity.counterStore.getString(ctx, "mobile_no");
				String s_url = "https://api.example/talretec/api/post_page.php";
				response = sh.fetchData(s_url, mobile, "user_status_check");
				Log.e(activity.logTag, StringUtils.concat("Response from url user_status_check: ", response));
				// Cleared first so showResult compares against "" rather than an earlier answer,
				// and never calls equals on null.
				activity.lastQuery = "";
				if (response != null) {
					try {
						JSONArray jsonArray = new JSONArray(response);
						if (jsonArray.length() > 0) {
							JSONObject Mainobj = jsonArray.getJSONObject(0);
							// Only the first array element is read: "Active" becomes "active",
							// "Deactive" stays "Deactive", and "NoUser" becomes "newnumber". A
							// missing status key throws JSONException, which is caught below.
							if (Mainobj.getString("status").equals("Active")) {
								activity.lastQuery = "active";
							} else if (Mainobj.getString("status").equals("Deactive")) {
								activity.lastQuery = "Deactive";
							} else if (Mainobj.getString("status").equals("NoUser")) {
								// showResult has no branch for "newnumber", so that answer only
								// dismisses the progress dialog.
								activity.lastQuery = "newnumber";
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
			default: {
				// Unlike mode 0, the API helper also receives activity.lastTag, and the payload is
				// whatever the activity left in lastFilter before executing the task.
				TalretecApi sh = new TalretecApi(activity.getApplicationContext(), activity.lastTag);
				String s_url = "https://api.example/talretec/api/post_page.php";
				String response;
				String data = activity.lastFilter;
				response = sh.fetchData(s_url, data, "insert_katurai");
				Log.e(activity.logTag, StringUtils.concat("Response from url: ", response));
				Log.e(activity.logTag, "Response from url: " + activity.lastFilter);
				if (response != null) {
					try {
						JSONArray jsonArray = new JSONArray(response);
						if (jsonArray.length() > 0) {
							JSONObject Mainobj = jsonArray.getJSONObject(0);
							// Any status other than "inserted" counts as failure. A null or empty
							// response leaves lastSort at "unsuccess".
							if (Mainobj.getString("status").equals("inserted")) {
								activity.lastSort = "inserted";
							} else {
								activity.lastSort = "unsuccess";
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
	 * Runs on the UI thread and branches on the same mode as performRequest, reading the field
	 * that method filled.
	 */
	public final void showResult(Void result) {
		switch (mode) {
			case 0: {
				super.onPostExecute(result);
				activity.progressDialog.dismiss();
				// The network is checked again before the form is built; when offline, only a
				// toast appears.
				if (activity.lastQuery.equals("active")) {

					if (AppUtils.isNetworkAvailable(activity)) {
						activity.translucentDialog.setContentView(R.layout.add_katurai_layout);
						final EditText edt_comments = (EditText) activity.translucentDialog.findViewById(R.id.edit_katurai);
						final EditText edt_title = (EditText) activity.translucentDialog.findViewById(R.id.edit_title);
						final TextView txt_add = (TextView) activity.translucentDialog.findViewById(R.id.text_add);
						edt_title.setVisibility(View.VISIBLE);
						edt_title.requestFocus();
						ImageView back = (ImageView) activity.translucentDialog.findViewById(R.id.backarrow);
						ImageView information = (ImageView) activity.translucentDialog.findViewById(R.id.information_button);
						TextView txt_sub = (TextView) activity.translucentDialog.findViewById(R.id.subtitle);
						LinearLayout dia_ads_lay = (LinearLayout) activity.translucentDialog.findViewById(R.id.dia_ads_lay);
						RelativeLayout dia_ads_layview = (RelativeLayout) activity.translucentDialog.findViewById(R.id.dia_ads_layview);
						dia_ads_layview.setVisibility(View.GONE);

						// A Scroller together with ScrollingMovementMethod lets a long body scroll
						// inside the EditText with a scrollbar.
						edt_comments.setScroller(new Scroller(activity.getApplicationContext()));
						edt_comments.setVerticalScrollBarEnabled(true);
						edt_comments.setMovementMethod(new ScrollingMovementMethod());

						txt_sub.setText("கட்டுரை");
						back.setOnClickListener(new KaturaiHomeClickListener(activity, 0));
						information.setOnClickListener(new KaturaiHomeClickListener(activity, 1));
						// Both EditTexts are handed to MultiClickListener with mode 8, which
						// handles the add tap.
						txt_add.setOnClickListener(new MultiClickListener(activity, edt_title, edt_comments, 8));
						activity.translucentDialog.show();
					} else {
						AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
					}
				} else if (activity.lastQuery.equals("Deactive")) {
					final Dialog dia_new = new Dialog(activity);
					dia_new.setContentView(R.layout.dialog_deactive);
					// The close icon is looked up through ViewUtils.findDialogView; both it and ok
					// only dismiss dia_new through DialogDismissOnlyListener.
					ImageView close = (ImageView) ViewUtils.findDialogView(0, dia_new.getWindow(), dia_new, false, R.id.close_report);
					TextView txt_demo = (TextView) dia_new.findViewById(R.id.text_demo);
					final TextView ok = (TextView) dia_new.findViewById(R.id.ok);

					ok.setOnClickListener(new DialogDismissOnlyListener(dia_new, 0));
					txt_demo.setText("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. தங்களால் புதிய பதிவுகளை பதிவு செய்ய இயலாது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்பு கொள்ளவும்.");

					TextView txt_mobile = (TextView) dia_new.findViewById(R.id.text_mobile);
					txt_mobile.setVisibility(View.VISIBLE);
					SpannableStringBuilder sb = new SpannableStringBuilder("5550123456");
					// The span covers the whole number; the LinkMovementMethod set below is what
					// passes taps on the text to clickable spans.
					sb.setSpan(new DialNumberSpan(this, 2), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					txt_mobile.setText(sb);
					txt_mobile.setMovementMethod(LinkMovementMethod.getInstance());
					close.setOnClickListener(new DialogDismissOnlyListener(dia_new, 1));
					dia_new.show();
				}
				break;
			}
			default: {
				super.onPostExecute(result);
				activity.progressDialog.dismiss();
				if (activity.lastSort.equals("inserted")) {
					// The form dialog closes only on success, so after a failed upload it stays
					// open with what the user typed.
					activity.translucentDialog.dismiss();
					final Dialog dia_new = new Dialog(activity);
					dia_new.setContentView(R.layout.dialog_deactive);
					ImageView close = (ImageView) ViewUtils.findDialogView(0, dia_new.getWindow(), dia_new, false, R.id.close_report);
					TextView text_demo = (TextView) dia_new.findViewById(R.id.text_demo);
					final TextView ok = (TextView) dia_new.findViewById(R.id.ok);

					// The thank-you dialog reuses the dialog_deactive layout, and its text is
					// coloured HTML rendered by Html.fromHtml.
					ok.setOnClickListener(new DismissDialogOkListener(dia_new, 0));
					text_demo.setText(Html.fromHtml("<font color=#cc3300>உங்களின் பதிவிற்கு நன்றி.. தாங்கள் பதிவு செய்த கட்டுரை எங்கள் நிர்வாகத்தினரால் சரிபார்க்கப்பட்ட பின் <font color=#4F9A4F><b>எனது கட்டுரைகள்</b></font> பகுதியில் காண்பிக்கப்படும்.</font>"));
					close.setOnClickListener(new DismissDialogOkListener(dia_new, 1));
					dia_new.show();
				} else {
					// Any lastSort other than "inserted", including the "unsuccess" set in
					// onPreExecute, ends here.
					AppUtils.showContextToast(activity, "பதிவேற்றவில்லை");
				}
				break;
			}
		}
	}

}
