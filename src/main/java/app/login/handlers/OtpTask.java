/*
 * Runs the phone-number login exchange with the server off the UI thread, then drives the OTP
 * dialogs on the OTP activity. A task with any mode other than 0 shows a progress dialog and asks
 * the server for the account status. Its onPostExecute then starts a mode-0 task for active or
 * unknown numbers, or shows a deactivated-account dialog. A mode-0 task posts the pending text to
 * the register endpoint and copies the status, the OTP and profile fields into the activity. On
 * the UI thread it then either restarts the countdown or builds and shows the OTP entry dialog.
 * All state passes through public fields of the activity: doInBackground writes them and
 * onPostExecute reads them, which relies on AsyncTask running those two methods in that order.
 */
package app.login.handlers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OtpTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Holds every value this task reads and writes, from views and timers to server results and
	 * preferences.
	 */
	public final OTP activity;

	/**
	 * 0 means register or resend the OTP. Any other value means check the user status first.
	 */
	public int mode;

	/**
	 * Defaults to mode 0, the OTP request, which is how the status check starts the follow-up
	 * task.
	 */
	public OtpTask(OTP activity) {
		this(activity, 0);
	}

	public OtpTask(OTP activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onPreExecute() {
		switch (mode) {
			case 0:
				super.onPreExecute();
				return;
			default:
		        super.onPreExecute();
		        // Only the status check shows this dialog, and the default branch of onPostExecute
		        // dismisses it, so the two must stay paired.
		        activity.progressDialog = new ProgressDialog(activity);
		        activity.progressDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
		        activity.progressDialog.setCancelable(false);
		        activity.progressDialog.show();
				return;
		}
    }

	@Override
	public final Void doInBackground(Void... params) {
        callServer();
        return null;
    }

	public final void callServer() {
		switch (mode) {
			case 0: {
	        // Clears the previous status so that a failed request or a parse error leaves no stale
	        // value. Without a match in onPostExecute, nothing is shown.
	        activity.mobileNumber = "";
	        // The activity's mode string is sent as the third argument. onPostExecute sets it to
	        // "check" before this task is started.
	        String placesData = new TalretecApi().fetchData("https://app.example/api/register.php",activity.pendingText, activity.mode);
	        // The response carries the OTP, so only whether one arrived is logged
	        String logMsg = "ppppppppp=====Response from url received: " + (placesData != null);
	        String TAG = activity.tag;
	        Log.e(TAG, logMsg);
	        // A null response skips parsing. mobileNumber then stays empty and onPostExecute does
	        // nothing.
	        if (placesData != null) {
	            try {
	                JSONArray jsonArray = new JSONArray(placesData);
	                if (jsonArray.length() > 0) {
	                    JSONObject jsonObject = jsonArray.getJSONObject(0);
	                    // Only the first element is checked for "OTP SENT". In that case the
	                    // status is replaced by the marker "OTP_SENT", and the code goes into
	                    // lastError and into prefs under the key "otp".
	                    if (jsonObject.getString("status").equals("OTP SENT")) {
	                        activity. mobileNumber = "OTP_SENT";
	                        activity.lastError = jsonObject.getString("otp");
	                        activity.prefs.save(activity.getApplicationContext(), "otp", activity.lastError);
	                    } else {
	                        // Every element is processed in order and overwrites the same activity
	                        // fields, so with several elements the last one wins.
	                        for (int i = 0; i < jsonArray.length(); i++) {
	                            JSONObject jObj = jsonArray.getJSONObject(i);
	                            // A status of "0" saves the OTP here. The unconditional copy below
	                            // then writes the same values again for that element.
	                            if(jObj.getString("status").equals("0")) {
	                            	activity.mobileNumber = jObj.getString("status");
	                            	activity.lastError = jObj.getString("otp");
	                            activity.prefs.save(activity.getApplicationContext(), "otp", activity.lastError);
	                        }
	                            // The fields are copied by key as the code maps them: id to
	                            // userName, name to email, phone to name, email to language,
	                            // stateid to requestCode, district to retryCount, taluk to
	                            // resendCount, and address to token.
	                            activity.mobileNumber = jObj.getString("status");
	                            activity.userName = jObj.getString("id");
	                            activity.email = jObj.getString("name");
	                            activity.name = jObj.getString("phone");
	                            activity.language = jObj.getString("email");
	                            // getInt throws JSONException on a missing or non-numeric value.
	                            // Fields already written for that element keep their new values.
	                            activity.requestCode = jObj.getInt("stateid");
	                            activity.retryCount = jObj.getInt("district");
	                            activity.resendCount = jObj.getInt("taluk");
	                            activity.token = jObj.getString("address");
	                            activity.lastError = jObj.getString("otp");
	                            activity.prefs.save(activity.getApplicationContext(), "otp", activity.lastError);
	                        }
	                    }
	                }
	            } catch (JSONException e) {
	                String errorMessage = "ppppppppp=====Json parsing error: ";
	                ViewUtils.logError(e, new StringBuilder(errorMessage), activity.tag);
	            }
	        } else {
	            String logMsg1 = "Couldn't get json from server.";
	            String TAG1 = activity.tag;
	            Log.e(TAG1, logMsg1);
	        }
				return;
			}
			default: {
	        // This variant passes the application context to the API and uses the fixed action
	        // "user_status_check" instead of the activity's mode.
	        String placesData = new TalretecApi(activity.getApplicationContext()).fetchData("https://app.example/api/post_page.php", activity.pendingText, "user_status_check");
	        String logMsg = "Response from url user_status_check: " + placesData;
	        String TAG = activity.tag;
	        Log.e(TAG, logMsg);
	        if (placesData != null) {
	            try {
	                JSONArray jsonArray = new JSONArray(placesData);
	                if (jsonArray.length() > 0) {
	                    JSONObject jsonObject = jsonArray.getJSONObject(0);
	                    // Maps server statuses to the otpCode values that onPostExecute checks:
	                    // Active gives "active", Deactive gives "Deactive", and NoUser gives
	                    // "newnumber". otpCode is never reset here, so any other status, or a
	                    // failed request, leaves its earlier value.
	                    if (jsonObject.getString("status").equals("Active")) {
	                        activity.otpCode = "active";
	                    } else if (jsonObject.getString("status").equals("Deactive")) {
	                        activity.otpCode = "Deactive";
	                    }
	                    else if (jsonObject.getString("status").equals("NoUser")) {
	                        activity.otpCode = "newnumber";
	                    }
	                }
	            } catch (JSONException e) {
	                String errorMessage = "Json parsing error: ";
	                ViewUtils.logError(e, new StringBuilder(errorMessage), activity.tag);
	            }
	        } else {
	            String logMsg1 = "Couldn't get json from server.";
	            String TAG1 = activity.tag;
	            Log.e(TAG1, logMsg1);
	        }
				return;
			}
		}
	}

	@Override
	public final void onPostExecute(Void result) {
		switch (mode) {
			case 0:
				super.onPostExecute(result);
				// a resend is answered: the code entered next is verified as a check again
				activity.mode = "check";
		// The three status branches ("OTP_SENT", "0" and "1") differ only in the index passed to
		// the three dialog listeners: 0, 1 or 2. Any other status, including the empty one left by
		// a failed request, shows nothing.
		if (activity.mobileNumber.equals("OTP_SENT")) {
			// An OTP dialog that is already showing means this was a resend. The countdown is
			// restarted in place rather than building the dialog again.
			if (activity.translucentDialog.isShowing()) {
				// The old timer is cancelled before helper is replaced. Otherwise it would keep
				// running with no reference left to stop it.
				activity.helper.cancel();
				activity.progressBar.setProgress(0);
				// The bar is reset to 0 with a maximum of 120000, the same values used when the
				// dialog is first built.
				activity.progressBar.setMax(120000);
				activity.helper = new OtpCountdownTimer(activity,1);
				activity.helper.start();
				// With its listener cleared, messageText ignores taps while the new countdown
				// runs, unless some other code sets a listener again.
				activity.messageText.setOnClickListener(null);
		AppUtils.showContextToast(activity,"மீண்டும் OTP அனுப்பப்பட்டது");
			} else {
				// Building the dialog makes it non-cancelable and ignores touches outside it. Only
				// the listeners attached below can close it.
				activity.translucentDialog.setContentView(R.layout.otp_layout);
				activity.translucentDialog.setCanceledOnTouchOutside(false);
				activity.translucentDialog.setCancelable(false);
				TextView sebmit_button = activity.translucentDialog.findViewById(R.id.submit);
				EditText otp_text_edit = activity.translucentDialog.findViewById(R.id.otp_edit);
				ImageView dissmiss_dialog = activity.translucentDialog.findViewById(R.id.dissmiss_dialog);
				RelativeLayout time_relay = activity.translucentDialog.findViewById(R.id.time_relay);
				RelativeLayout time_relay_call = activity.translucentDialog.findViewById(R.id.time_relay_call);
				RelativeLayout condition_timing = activity.translucentDialog.findViewById(R.id.condition_timing);
				TextView condition_timing_text = activity.translucentDialog.findViewById(R.id.condition_timing_text);
				// progressBar and messageText are taken from this layout. The resend path reuses
				// them, so it depends on this branch having run first.
				activity.progressBar = activity.translucentDialog.findViewById(R.id.progress_bar);
				activity.messageText = activity.translucentDialog.findViewById(R.id.time_limit);
				TextView text1 = activity.translucentDialog.findViewById(R.id.text1);
	    	// The entered phone number from otpInput is inserted into the HTML message in bold
	    	// green.
	    	String stringBuild = "நீங்கள் பதிவு செய்த அலைபேசி எண்ணிற்கு (<font color=#4F9A4F><b>" + activity.otpInput.getText().toString() + "</b></font>) அனுப்பப்பட்ட நான்கு இலக்க OTP எண்ணை உள்ளீடு செய்யவும்.";
	    	text1.setText(Html.fromHtml(stringBuild));
				activity.messageText.setOnClickListener(null);
				GradientDrawable pbar_drawable = (GradientDrawable) activity.translucentDialog.findViewById(R.id.progress_text_box).getBackground().getCurrent();
				time_relay.setVisibility(View.VISIBLE);
				activity.progressBar.setMax(120000);
				activity.helper = new OtpCountdownTimer(activity,1);
				activity.helper.start();
				// Index 0 tells the dismiss, close and submit listeners that this dialog came from
				// the "OTP_SENT" branch.
				activity.translucentDialog.setOnDismissListener(new OtpDismissListener(this, 0));
				dissmiss_dialog.setOnClickListener(new OtpDialogDismissListener(this, 0));
				// Caps the entry at four characters, matching the four-digit code asked for in the
				// message.
				otp_text_edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });

				sebmit_button.setOnClickListener(new OtpVerifyClickListener(this, otp_text_edit, 0));
				// Showing a dialog on a finishing activity can fail with a bad window token, so
				// the show is skipped then.
				if (!activity.isFinishing()) {
					activity.translucentDialog.show();
				}
			}
	}else if (activity.mobileNumber.equals("0")) {
			 if (activity.translucentDialog.isShowing()) {
					activity.helper.cancel();
					activity.progressBar.setProgress(0);
					activity.progressBar.setMax(120000);
					activity.helper = new OtpCountdownTimer(activity,1);
					activity.helper.start();
				activity.messageText.setOnClickListener(null);
				 AppUtils.showContextToast(activity,"மீண்டும் OTP அனுப்பப்பட்டது");
		 } else {
				activity.translucentDialog.setContentView(R.layout.otp_layout);
				activity.translucentDialog.setCanceledOnTouchOutside(false);
				activity.translucentDialog.setCancelable(false);
				TextView sebmit_button = activity.translucentDialog.findViewById(R.id.submit);
				EditText otp_text_edit = activity.translucentDialog.findViewById(R.id.otp_edit);
				ImageView dissmiss_dialog = activity.translucentDialog.findViewById(R.id.dissmiss_dialog);
				RelativeLayout time_relay = activity.translucentDialog.findViewById(R.id.time_relay);
				RelativeLayout time_relay_call = activity.translucentDialog.findViewById(R.id.time_relay_call);
				RelativeLayout condition_timing = activity.translucentDialog.findViewById(R.id.condition_timing);
				TextView condition_timing_text = activity.translucentDialog.findViewById(R.id.condition_timing_text);
				activity.progressBar = activity.translucentDialog.findViewById(R.id.progress_bar);
				activity.messageText = activity.translucentDialog.findViewById(R.id.time_limit);
				TextView text1 = activity.translucentDialog.findViewById(R.id.text1);
				String stringBuild = "நீங்கள் பதிவு செய்த அலைபேசி எண்ணிற்கு (<font color=#4F9A4F><b>" + activity.otpInput.getText().toString() + "</b></font>) அனுப்பப்பட்ட நான்கு இலக்க OTP எண்ணை உள்ளீடு செய்யவும்.";
				text1.setText(Html.fromHtml(stringBuild));
				activity.messageText.setOnClickListener(null);
				GradientDrawable pbar_drawable = (GradientDrawable) activity.translucentDialog.findViewById(R.id.progress_text_box).getBackground().getCurrent();
				time_relay.setVisibility(View.VISIBLE);
				activity.progressBar.setMax(120000);
				activity.helper = new OtpCountdownTimer(activity,1);
				activity.helper.start();
				activity.translucentDialog.setOnDismissListener(new OtpDismissListener(this, 1));
				dissmiss_dialog.setOnClickListener(new OtpDialogDismissListener(this, 1));
				otp_text_edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });

				sebmit_button.setOnClickListener(new OtpVerifyClickListener(this, otp_text_edit, 1));
				if (!activity.isFinishing()) {
					activity.translucentDialog.show();
				}
			}
	}else if (activity.mobileNumber.equals("1")) {
			if (activity.translucentDialog.isShowing()) {
				activity.helper.cancel();
				activity.progressBar.setProgress(0);
				activity.progressBar.setMax(120000);
				activity.helper = new OtpCountdownTimer(activity, 1);
				activity.helper.start();
				activity.messageText.setOnClickListener(null);
				AppUtils.showContextToast(activity, "மீண்டும் OTP அனுப்பப்பட்டது");
			} else {
				activity.translucentDialog.setContentView(R.layout.otp_layout);
				activity.translucentDialog.setCanceledOnTouchOutside(false);
				activity.translucentDialog.setCancelable(false);
				TextView sebmit_button = activity.translucentDialog.findViewById(R.id.submit);
				EditText otp_text_edit = activity.translucentDialog.findViewById(R.id.otp_edit);
				ImageView dissmiss_dialog = activity.translucentDialog.findViewById(R.id.dissmiss_dialog);
				RelativeLayout time_relay = activity.translucentDialog.findViewById(R.id.time_relay);
				RelativeLayout time_relay_call = activity.translucentDialog.findViewById(R.id.time_relay_call);
				RelativeLayout condition_timing = activity.translucentDialog.findViewById(R.id.condition_timing);
				TextView condition_timing_text = activity.translucentDialog.findViewById(R.id.condition_timing_text);
				activity.progressBar = activity.translucentDialog.findViewById(R.id.progress_bar);
				activity.messageText = activity.translucentDialog.findViewById(R.id.time_limit);
				TextView text1 = activity.translucentDialog.findViewById(R.id.text1);
				String stringBuild = "நீங்கள் பதிவு செய்த அலைபேசி எண்ணிற்கு (<font color=#4F9A4F><b>" + activity.otpInput.getText().toString() + "</b></font>) அனுப்பப்பட்ட நான்கு இலக்க OTP எண்ணை உள்ளீடு செய்யவும்.";
				text1.setText(Html.fromHtml(stringBuild));
				activity.messageText.setOnClickListener(null);
				GradientDrawable pbar_drawable = (GradientDrawable) activity.translucentDialog.findViewById(R.id.progress_text_box).getBackground().getCurrent();
				time_relay.setVisibility(View.VISIBLE);
				activity.progressBar.setMax(120000);
				activity.helper = new OtpCountdownTimer(activity, 1);
				activity.helper.start();
				activity.translucentDialog.setOnDismissListener(new OtpDismissListener(this, 2));
				dissmiss_dialog.setOnClickListener(new OtpDialogDismissListener(this, 2));
				otp_text_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

				sebmit_button.setOnClickListener(new OtpVerifyClickListener(this, otp_text_edit, 2));
				if (!activity.isFinishing()) {
					activity.translucentDialog.show();
				}
			}
	}
				return;
			default:
				super.onPostExecute(result);
				// Dismisses the progress dialog opened in onPreExecute for this mode.
				activity.progressDialog.dismiss();
				// Active and new numbers both go on to an OTP request. mode and pendingText must
				// be set before execute, because the new task's callServer reads them. Example:
				// otpCode "newnumber" makes mode "check", copies the typed number into
				// pendingText, and starts an OtpTask in mode 0.
				if (activity.otpCode.equals("active")) {
					activity.mode = "check";
					activity.pendingText = activity.otpInput.getText().toString();
					new OtpTask(activity).execute();
				} else if (activity.otpCode.equals("newnumber")) {
					activity.mode = "check";
					activity.pendingText = activity.otpInput.getText().toString();
					new OtpTask(activity).execute();
				} else if (activity.otpCode.equals("Deactive")) {
					// A deactivated account gets an informational dialog instead of an OTP. Its OK
					// button and close icon both just dismiss it.
					final Dialog dialog = new Dialog(activity);
					dialog.setContentView(R.layout.dialog_deactive);
					ImageView close_pop = (ImageView) ViewUtils.prepareDialogView(0, dialog.getWindow(), dialog, false, R.id.close_report);
					TextView message_head = (TextView) dialog.findViewById(R.id.text_demo);
					TextView mobile_num = (TextView) dialog.findViewById(R.id.text_mobile);
					mobile_num.setVisibility(View.VISIBLE);
					String customer_care = "5550123456";
					TextView ok_btn = (TextView) dialog.findViewById(R.id.ok);
					ok_btn.setOnClickListener(new DismissClickListener(dialog, 0));
					String head_text = "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது. மேலும் விவரங்களுக்கு கீழே உள்ள எண்ணிற்கு தொடர்ப்பு கொள்ளவும்.";
					message_head.setText(head_text);
					SpannableStringBuilder sb = new SpannableStringBuilder(customer_care);
					// The span covers the whole number string, from 0 to its length, so the entire
					// number is tappable.
					sb.setSpan(new DialNumberSpan(this, 0x11), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					mobile_num.setText(sb);
					// LinkMovementMethod passes taps on to the clickable span. Without it, the
					// span would never receive clicks.
					mobile_num.setMovementMethod(LinkMovementMethod.getInstance());
					close_pop.setOnClickListener(new DismissClickListener(dialog, 1));
					dialog.show();
				}
				return;
		}
	}
}
