/*
 * Verifies a four-digit code typed into the OTP dialog, then moves the user on from the OTP
 * screen. Each click passes three gates in order: network available, exactly four characters, and
 * a match with an expected code. Failing any gate shows a toast and keeps the dialog open. Kind 0
 * compares against the code saved in prefs under "otp", while other kinds compare against the
 * activity's lastError field. Kinds 0 and 1 open Activity_Login in "check" mode; any other kind
 * stores the profile held on the activity and routes by clickType.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.collect.AppUtils;
import app.panel.ViewUtils;
import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;

public final class OtpVerifyClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpTask otpTask;
    /**
     * The dialog's code field, read fresh on every click, so text typed after construction is
     * seen.
     */
    public final EditText inputField;

    public OtpVerifyClickListener(OtpTask otpTask, EditText editText, int i) {
        this.kind = i;
        this.otpTask = otpTask;
        this.inputField = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The network check comes first, so with no connection the typed code is not
                // examined at all.
                if (AppUtils.isNetworkAvailable(this.otpTask.activity)) {
                    // Length is checked before matching, so "123" or "12345" get the four-digit
                    // toast rather than the wrong-code one.
                    if (this.inputField.getText().toString().length() == 4) {
                        // This is an exact string match, so "0042" and "42" differ and leading
                        // zeros count.
                        if (this.otpTask.activity.prefs.getString(this.otpTask.activity.getApplicationContext(), "otp").equals(this.inputField.getText().toString())) {
                            this.otpTask.activity.translucentDialog.dismiss();
                            // Outside "check" mode a correct code only closes the dialog, and the
                            // user stays on this screen.
                            if (this.otpTask.activity.mode.equals("check")) {
                                Intent intent = new Intent(this.otpTask.activity, Activity_Login.class);
                                // Only phone carries a value, the pendingText saved when the
                                // number was submitted. The other profile extras go out as empty
                                // strings.
                                intent.putExtra("id", "");
                                intent.putExtra("phone", this.otpTask.activity.pendingText);
                                intent.putExtra("name", "");
                                intent.putExtra("email", "");
                                intent.putExtra("state", "");
                                intent.putExtra("district", "");
                                intent.putExtra("taluk", "");
                                intent.putExtra("address", "");
                                intent.putExtra("shop_name", "");
                                intent.putExtra("shop_address", "");
                                intent.putExtra("shop_mobileno", "");
                                // click_type and click_enable are passed through unchanged from
                                // the OTP activity.
                                intent.putExtra("click_type", this.otpTask.activity.clickType);
                                intent.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent);
                                // finish removes the OTP screen, so Back from Activity_Login does
                                // not return here.
                                this.otpTask.activity.finish();
                            }
                        } else {
                            AppUtils.showContextToast(this.otpTask.activity, "சரியான OTP-ஐ கொடுக்கவும்");
                        }
                    } else {
                        AppUtils.showContextToast(this.otpTask.activity, "நான்கு இலக்க OTP-ஐ கொடுக்கவும்");
                    }
                } else {
                    AppUtils.showContextToast(this.otpTask.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            // Same flow as kind 0, except that the expected code is the activity's lastError field
            // instead of the prefs entry.
            case 1:
                if (AppUtils.isNetworkAvailable(this.otpTask.activity)) {
                    if (this.inputField.getText().toString().length() == 4) {
                        if (this.otpTask.activity.lastError.equals(this.inputField.getText().toString())) {
                            this.otpTask.activity.translucentDialog.dismiss();
                            if (this.otpTask.activity.mode.equals("check")) {
                                Intent intent = new Intent(this.otpTask.activity, Activity_Login.class);
                                intent.putExtra("id", "");
                                intent.putExtra("phone", this.otpTask.activity.pendingText);
                                intent.putExtra("name", "");
                                intent.putExtra("email", "");
                                intent.putExtra("state", "");
                                intent.putExtra("district", "");
                                intent.putExtra("taluk", "");
                                intent.putExtra("address", "");
                                intent.putExtra("shop_name", "");
                                intent.putExtra("shop_address", "");
                                intent.putExtra("shop_mobileno", "");
                                intent.putExtra("click_type", this.otpTask.activity.clickType);
                                intent.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent);
                                this.otpTask.activity.finish();
                            }
                        } else {
                            AppUtils.showContextToast(this.otpTask.activity, "சரியான OTP-ஐ கொடுக்கவும்");
                        }
                    } else {
                        AppUtils.showContextToast(this.otpTask.activity, "நான்கு இலக்க OTP-ஐ கொடுக்கவும்");
                    }
                } else {
                    AppUtils.showContextToast(this.otpTask.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            // Runs the same three gates as kind 1. On success it signs the user in locally instead
            // of opening Activity_Login, whatever the mode.
            default:
                if (AppUtils.isNetworkAvailable(this.otpTask.activity)) {
                    if (this.inputField.getText().toString().length() == 4) {
                        if (this.otpTask.activity.lastError.equals(this.inputField.getText().toString())) {
                            this.otpTask.activity.translucentDialog.dismiss();
                            // Copies the values held on the OTP activity into prefs under the
                            // profile keys. These writes come before any navigation, so the next
                            // screen reads the new values.
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "mobile_no", this.otpTask.activity.name);
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "user_name", this.otpTask.activity.email);
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "user_id", this.otpTask.activity.userName);
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "email", this.otpTask.activity.language);
                            // state, district and taluk are saved as ints.
                            // LocationSpinnerListener2 reads these same keys to restore spinner
                            // selections in edit mode.
                            this.otpTask.activity.prefs.putInt(this.otpTask.activity.getApplicationContext(), "state", this.otpTask.activity.requestCode);
                            this.otpTask.activity.prefs.putInt(this.otpTask.activity.getApplicationContext(), "district", this.otpTask.activity.retryCount);
                            this.otpTask.activity.prefs.putInt(this.otpTask.activity.getApplicationContext(), "taluk", this.otpTask.activity.resendCount);
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "address", this.otpTask.activity.token);
                            // The matched code is stored under "otp", the value kind 0 later
                            // compares against.
                            this.otpTask.activity.prefs.putString(this.otpTask.activity.getApplicationContext(), "otp", this.otpTask.activity.lastError);
                            // clickType picks the destination. Values 1, 2, 3, 5 and 11 to 16 go
                            // through ViewUtils.startScreen with registred set to 1, and 4 opens
                            // the training web screen. Values 6 and 100 to 102 open
                            // Profile_Activity, and 7 and 8 open Talretec_online_add. Any other
                            // value leaves the user here with the dialog closed and prefs already
                            // written.
                            if (this.otpTask.activity.clickType == 1) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Zenvanor_home.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 2) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Katurai_home.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 3) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Kelvi_Pathil_home.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 4) {
                                // Built from the user_id written a few lines above: a userName of
                                // "57" ends the query with userid=57.
                                String str = "https://app-server.example/user_training.php?userid=" + this.otpTask.activity.prefs.getString(this.otpTask.activity, "user_id");
                                Intent intent2 = new Intent(this.otpTask.activity, Web_Activity_training.class);
                                // Unlike the startScreen branches, this target gets the URL under
                                // "title" and a fixed heading under "head".
                                intent2.putExtra("registred", 1);
                                intent2.putExtra("title", str);
                                intent2.putExtra("head", "நிகழ்ச்சி சேர்த்தல்");
                                this.otpTask.activity.startActivity(intent2);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 5) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Nursery.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 6) {
                                // Types 6, 100, 101 and 102 share this target and pass click_type
                                // and click_enable along.
                                Intent intent3 = new Intent(this.otpTask.activity, Profile_Activity.class);
                                intent3.putExtra("click_type", this.otpTask.activity.clickType);
                                intent3.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent3);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 100) {
                                Intent intent4 = new Intent(this.otpTask.activity, Profile_Activity.class);
                                intent4.putExtra("click_type", this.otpTask.activity.clickType);
                                intent4.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent4);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 101) {
                                Intent intent5 = new Intent(this.otpTask.activity, Profile_Activity.class);
                                intent5.putExtra("click_type", this.otpTask.activity.clickType);
                                intent5.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent5);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 102) {
                                Intent intent6 = new Intent(this.otpTask.activity, Profile_Activity.class);
                                intent6.putExtra("click_type", this.otpTask.activity.clickType);
                                intent6.putExtra("click_enable", this.otpTask.activity.clickEnable);
                                this.otpTask.activity.startActivity(intent6);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 7) {
                                // Types 7 and 8 pass only click_type; click_enable is not sent to
                                // Talretec_online_add.
                                Intent intent7 = new Intent(this.otpTask.activity, Talretec_online_add.class);
                                intent7.putExtra("click_type", this.otpTask.activity.clickType);
                                this.otpTask.activity.startActivity(intent7);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 8) {
                                Intent intent8 = new Intent(this.otpTask.activity, Talretec_online_add.class);
                                intent8.putExtra("click_type", this.otpTask.activity.clickType);
                                this.otpTask.activity.startActivity(intent8);
                                this.otpTask.activity.finish();
                            } else if (this.otpTask.activity.clickType == 11) {
                                // Types 11 to 16 reach the all-view and my-view screens of the
                                // three sections, each flagged registred = 1.
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Zenvanor_all_view.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 12) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Zenvanor_my_view.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 13) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Katurai_all_view.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 14) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Katurai_my_view.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 15) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Kelvi_pathil_all_view.class, "registred", 1);
                            } else if (this.otpTask.activity.clickType == 16) {
                                ViewUtils.startScreen(this.otpTask.activity, Activity_Kelvi_pathil_my_view.class, "registred", 1);
                            }
                        } else {
                            // A wrong code only shows a toast; the field keeps its text, so the
                            // user can correct it and click again.
                            AppUtils.showContextToast(this.otpTask.activity, "சரியான OTP-ஐ கொடுக்கவும்");
                        }
                    } else {
                        AppUtils.showContextToast(this.otpTask.activity, "நான்கு இலக்க OTP-ஐ கொடுக்கவும்");
                    }
                } else {
                    AppUtils.showContextToast(this.otpTask.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
        }
    }
}
