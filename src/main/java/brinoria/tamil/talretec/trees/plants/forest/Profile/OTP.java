/*
 * Shows a screen for entering an OTP, and its back navigation returns the user to the screen
 * chosen by the integer "click_type" extra. onCreate reads "click_type" and "click_enable" from
 * the launching Intent and builds a full-screen translucent dialog. It then focuses the input,
 * limits it to ten characters and hands submit clicks to a BackClickListener. onBackPressed maps
 * clickType to a destination activity. Most of the remaining public fields are only initialised in
 * this class.
 */
package brinoria.tamil.talretec.trees.plants.forest.Profile;

import app.login.handlers.OtpCountdownTimer;
import app.panel.ViewUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.panel.BackClickListener;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class OTP extends AppCompatActivity {

    /**
     * Zero is used as the starting retry and resend count and as the "registred" value passed to
     * every home or list screen.
     */
    public static final int UNSET_VALUE = 0;
    public final String tag = MainActivity.class.getSimpleName();
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public Dialog translucentDialog;
    public ProgressDialog progressDialog;
    @Nullable
    public EditText otpInput;
    @Nullable
    public FloatingActionButton submitButton;

    @Nullable
    public TextView messageText;

    public OtpCountdownTimer helper;
    @Nullable
    public ProgressBar progressBar;
    public String mode = "check", clickEnable = "", otpCode = "", mobileNumber = "", userName = "",
            email = "", name = "", language = "", token = "", lastError = "", pendingText = "";
    public int clickType, retryCount = UNSET_VALUE, resendCount = UNSET_VALUE, requestCode;

    /**
     * super is never called, so the back key does not simply close this screen. A recognised
     * clickType opens its screen; any other value, including 0 when no extras arrived, leaves the
     * user here. Codes 1 and 100 both lead to the Zenvanor home, 2 and 101 to the Katurai home,
     * and 3 and 102 to the Kelvi Pathil home.
     */
    @Override
    public final void onBackPressed() {

        if (clickType == 1) {

            // startScreen receives the target class with the "registred" key and UNSET_VALUE, the
            // same key and value Profile_Activity puts into its Intents directly.
            ViewUtils.startScreen(this, Activity_Zenvanor_home.class, "registred", UNSET_VALUE);
        } else if (clickType == 100) {


            ViewUtils.startScreen(this, Activity_Zenvanor_home.class, "registred", UNSET_VALUE);
        } else if (clickType == 101) {


            ViewUtils.startScreen(this, Activity_Katurai_home.class, "registred", UNSET_VALUE);
        } else if (clickType == 102) {


            ViewUtils.startScreen(this, Activity_Kelvi_Pathil_home.class, "registred", UNSET_VALUE);
        } else if (clickType == 2) {


            ViewUtils.startScreen(this, Activity_Katurai_home.class, "registred", UNSET_VALUE);
        } else if (clickType == 3) {


            ViewUtils.startScreen(this, Activity_Kelvi_Pathil_home.class, "registred", UNSET_VALUE);

        } else if (clickType == 4) {


            ViewUtils.startScreen(this, Activity_Event.class, "registred", UNSET_VALUE);
        } else if (clickType == 5) {


            ViewUtils.startScreen(this, Activity_Nursery.class, "registred", UNSET_VALUE);
        } else if (clickType == 6) {


            // Codes 6, 7 and 8 start a plain Intent with no extras and call finish here, rather
            // than going through ViewUtils.startScreen.
            startActivity(new Intent(OTP.this, MainActivity.class));
            finish();
        } else if (clickType == 7) {


            startActivity(new Intent(OTP.this, Talretec_online_view.class));
            finish();
        } else if (clickType == 8) {


            startActivity(new Intent(OTP.this, Talretec_online_home.class));
            finish();
        } else if (clickType == 11) {


            // Codes 11 to 16 return to the all-view or my-view list of the matching section.
            ViewUtils.startScreen(this, Activity_Zenvanor_all_view.class, "registred", UNSET_VALUE);
        } else if (clickType == 12) {


            ViewUtils.startScreen(this, Activity_Zenvanor_my_view.class, "registred", UNSET_VALUE);
        } else if (clickType == 13) {


            ViewUtils.startScreen(this, Activity_Katurai_all_view.class, "registred", UNSET_VALUE);
        } else if (clickType == 14) {


            ViewUtils.startScreen(this, Activity_Katurai_my_view.class, "registred", UNSET_VALUE);
        } else if (clickType == 15) {


            ViewUtils.startScreen(this, Activity_Kelvi_pathil_all_view.class, "registred", UNSET_VALUE);
        } else if (clickType == 16) {


            ViewUtils.startScreen(this, Activity_Kelvi_pathil_my_view.class, "registred", UNSET_VALUE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Without extras, clickType stays 0 and clickEnable stays "". If a bundle exists but lacks
        // "click_enable", Bundle.getString returns null.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickType = bundle.getInt("click_type");

            clickEnable = bundle.getString("click_enable");

        }

        System.out.println("click_type : " + clickType);

        // The dialog is created with a no-title, full-screen translucent theme each time the
        // activity is created.
        translucentDialog = new Dialog(OTP.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        LinearLayout ads_lay = findViewById(R.id.ads_lay);

        otpInput = findViewById(R.id.otp_edit);
        // The OTP field takes focus as soon as the layout is set, and its cursor is made visible
        // below.
        otpInput.requestFocus();

        submitButton = findViewById(R.id.fav_submit);

        // LengthFilter caps typed or pasted text at 10 characters.
        otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        otpInput.setCursorVisible(true);

        // The listener receives this activity and the code 24, so any check of the entered OTP
        // takes place in that listener.
        submitButton.setOnClickListener(new BackClickListener(this, 24));
    }

    @Override
    public final void onResume() {
        super.onResume();

        LinearLayout ads_lay = findViewById(R.id.ads_lay);
    }

}
