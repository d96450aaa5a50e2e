/*
 * Shows a registration form whose state, district and taluk spinners are filled from a local
 * SQLite database, and returns to the screen that opened it when Back is pressed. onCreate reads
 * click_type, click_enable and an optional phone number from the launching intent. It then opens
 * talretec_db, makes sure its three location tables exist and builds the spinner lists. Clicks,
 * touches and spinner selections go to handler objects, each built with this activity and a small
 * index; the activity's fields are public, so they can be reached through that reference. A
 * countdown timer is started last, and the database opened in onCreate is closed in onDestroy.
 */
package brinoria.tamil.talretec.trees.plants.forest.Profile;

import app.login.handlers.KeyboardHideListener;
import app.login.handlers.LocationSpinnerListener;
import app.login.handlers.LoginSubmitListener;
import app.login.handlers.OtpCountdownTimer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import app.panel.ViewUtils;

import java.util.ArrayList;

import model.RegistrationRequest;

import brinoria.tamil.talretec.trees.plants.forest.R;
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
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;

import app.prefs.PrefsHelper;

public class Activity_Login extends AppCompatActivity {
    public static final String url = "https://trees-app.example/talretec/api/register.php";
    public EditText nameEdit, mobileEdit, emailEdit, addressEdit;
    public AppCompatSpinner stateSpinner, districtSpinner, talukSpinner;
    public TextView submit_text;
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public final String TAG = "MainActivity";
    public String action = "register";
    // for spinner initialize
    public final ArrayList<String> state = new ArrayList<>();
    /**
     * Each name list is paired with an id list of the same length: position i in state matches
     * position i in stateIds, and the same holds for districts and taluks. A spinner position can
     * therefore be turned into an id by reading the id list at that position.
     */
    public final ArrayList<Integer> stateIds = new ArrayList<>();
    public final ArrayList<String> districtNames = new ArrayList<>();
    public final ArrayList<Integer> districtIds = new ArrayList<>();
    public final ArrayList<String> talukNames = new ArrayList<>();
    public final ArrayList<Integer> talukIds = new ArrayList<>();
// for toolbar handle
    public TextView title_subtitle_toolbar, timeLimitText;
    public ImageView back_image;
    public Toolbar toolbar;
    /**
     * Selected ids start at 0, the id given to the first entry of every list, so before any
     * selection they match that entry.
     */
    public int stateId = 0, districtId = 0, talukId = 0;
    public String address = "", otp = "";
    public ProgressDialog progressDialog;
    public Bundle bundle;
    /**
     * Static, so one list is shared by every instance of this activity and reachable from other
     * classes; Activity_login_rename empties it in its onCreate.
     */
    public static final ArrayList<RegistrationRequest> sharedItems = new ArrayList<>();

    /**
     * Set from the click_type extra in onCreate and left at 0 when the activity starts with no
     * extras; onBackPressed uses it to pick the screen to return to.
     */
    public int clickType;
    public SQLiteDatabase database;
    public String mobile_no = "";
    public String status = "0";
    public String clickEnable = "";
    public String otp_status = "0";
    public ProgressBar progressBar;

    // Go back to the screen that opened this one, chosen by click_type
    @Override
    public final void onBackPressed() {
        // super.onBackPressed() runs first, and the branches below then start the screen that
        // matches clickType. A value not listed, such as the default 0, starts nothing, so Back
        // only leaves this screen.
        super.onBackPressed();
        if (clickType == 1) {
            // Types 1 to 5 and 11 to 16 go through ViewUtils.startScreen with the extra registred
            // set to 0; for example clickType 13 returns to Activity_Katurai_all_view.
            ViewUtils.startScreen(Activity_Login.this, Activity_Zenvanor_home.class, "registred", 0);
        } else if (clickType == 2) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Katurai_home.class, "registred", 0);
        } else if (clickType == 3) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Kelvi_Pathil_home.class, "registred", 0);
        } else if (clickType == 4) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Event.class, "registred", 0);
        } else if (clickType == 5) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Nursery.class, "registred", 0);
        } else if (clickType == 6) {
            // Type 6 builds its own intent so it can also pass click_enable as yes and the
            // click_type itself to Profile_Activity.
            Intent intent = new Intent(Activity_Login.this, Profile_Activity.class);
            intent.putExtra("registred", 0);
            intent.putExtra("click_enable", "yes");
            intent.putExtra("click_type", clickType);
            startActivity(intent);
            finish();
        } else if (clickType == 7) {
            startActivity(new Intent(Activity_Login.this, Talretec_online_add.class));
            finish();
        } else if (clickType == 11) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Zenvanor_all_view.class, "registred", 0);
        } else if (clickType == 12) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Zenvanor_my_view.class, "registred", 0);
        } else if (clickType == 13) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Katurai_all_view.class, "registred", 0);
        } else if (clickType == 14) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Katurai_my_view.class, "registred", 0);
        } else if (clickType == 15) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Kelvi_pathil_all_view.class, "registred", 0);
        } else if (clickType == 16) {
            ViewUtils.startScreen(Activity_Login.this, Activity_Kelvi_pathil_my_view.class, "registred", 0);
        } else if (clickType == 100) {
            // Types 100 to 102 pass back the click_type and the click_enable value read in
            // onCreate. That value is null if the launching intent carried no such string.
            Intent intent = new Intent(Activity_Login.this, Activity_Zenvanor_home.class);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_enable", clickEnable);
            startActivity(intent);
            finish();
        } else if (clickType == 101) {
            Intent intent = new Intent(Activity_Login.this, Activity_Katurai_home.class);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_enable", clickEnable);
            startActivity(intent);
            finish();
        } else if (clickType == 102) {
            Intent intent = new Intent(Activity_Login.this, Activity_Kelvi_Pathil_home.class);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_enable", clickEnable);
            startActivity(intent);
            finish();
        }
    }

    public Cursor c2;
    public String state_name = "";
    public String distict_name = "";
    public String taluk_name1 = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        title_subtitle_toolbar = toolbar.findViewById(R.id.subtitle);
        back_image = toolbar.findViewById(R.id.backarrow);
        // INVISIBLE keeps the search button's space in the toolbar layout while hiding it.
        toolbar.findViewById(R.id.searchbutton).setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progress_bar);
        timeLimitText = findViewById(R.id.time_limit);
        // The back arrow and the submit text use the same listener class, told apart by index 0
        // and index 1.
        back_image.setOnClickListener(new LoginSubmitListener(this, 0));
        title_subtitle_toolbar.setText("உங்கள் விபரம்");

        LinearLayout ad = findViewById(R.id.ads_lay);

        nameEdit = findViewById(R.id.name_edit);
        mobileEdit = findViewById(R.id.mobile_edit);
        emailEdit = findViewById(R.id.email_edit);
        addressEdit = findViewById(R.id.address_edit);
        EditText otp = findViewById(R.id.otp_edit);
        stateSpinner = findViewById(R.id.state_spinner);
        districtSpinner = findViewById(R.id.distict_spinner);
        talukSpinner = findViewById(R.id.taluk_spinner);
        RelativeLayout time_relay_call = findViewById(R.id.time_relay_call);
        RelativeLayout condition_timing = findViewById(R.id.condition_timing);
        submit_text = findViewById(R.id.submit_text);
        TextView resend = findViewById(R.id.resend);
        TextView terms_condition = findViewById(R.id.terms_condition);
        TextView terms_condition_web = findViewById(R.id.terms_condition_web);
        TextView condition_timing_test = findViewById(R.id.condition_timing_text);
        CheckBox checkBox = findViewById(R.id.check_box);
        CheckBox checkBox_web = findViewById(R.id.check_box_web);
        RelativeLayout check_relay_web = findViewById(R.id.check_relay_web);

        nameEdit.requestFocus();

        // Creating the three tables if they are absent lets the query below run on a first launch;
        // with empty tables each spinner holds only its first entry.
        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");
        bundle = getIntent().getExtras();

        // Without extras, clickType stays 0 and the mobile field stays editable. With extras, the
        // passed phone is shown and the field can no longer be focused or clicked.
        if (bundle != null) {
            clickEnable = bundle.getString("click_enable");
            clickType = bundle.getInt("click_type");
            bundle.getString("id");
            String phone = bundle.getString("phone");
            mobileEdit.setText(phone);
            mobileEdit.setFocusable(false);
            mobileEdit.setClickable(false);
        }
        // The dialog cannot be cancelled by the user; it is dismissed in code before the state
        // query runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        System.out.println("onPostExecute");
        progressDialog.dismiss();
        // Rows are appended after the first entry, and each row's name and id land at the same
        // position. For example, two rows give entries at positions 0, 1 and 2, and position 2
        // maps to stateIds.get(2).
        c2 = database.rawQuery("SELECT * FROM state_list_table", null);
        state.add("மாநிலத்தை தேர்வு செய்க");
        stateIds.add(0);
        for (int j = 0; j < c2.getCount(); j++) {
            c2.moveToPosition(j);
            // Column indexes are looked up by name, which matches the columns created above for
            // state_list_table.
            state.add(c2.getString(c2.getColumnIndex("state_name")));
            stateIds.add(c2.getInt(c2.getColumnIndex("id")));
        }
        ArrayAdapter<String> lags = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, state);
        stateSpinner.setAdapter(lags);
        // The district and taluk lists get only their first entry here and are not read from their
        // tables in this method.
        districtNames.add("மாவட்டத்தை தேர்வு செய்க");
        districtIds.add(0);
        ArrayAdapter<String> lags2 = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, districtNames);
        districtSpinner.setAdapter(lags2);
        talukNames.add("நகரத்தை தேர்வு செய்க...");
        talukIds.add(0);
        ArrayAdapter<String> lags3 = new ArrayAdapter<>(Activity_Login.this, R.layout.spinner, talukNames);
        talukSpinner.setAdapter(lags3);
        // The cursor is closed once its rows are copied into the lists; the adapters read the
        // lists, not the cursor.
        c2.close();


        // Each spinner gets a touch handler with its own index; selection handlers are set only
        // for state and district, not for taluk.
        stateSpinner.setOnTouchListener(new KeyboardHideListener(this,0));
        districtSpinner.setOnTouchListener(new KeyboardHideListener(this,1));
        talukSpinner.setOnTouchListener(new KeyboardHideListener(this,2));
        stateSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this, 0));
        districtSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this, 1));
        submit_text.setOnClickListener(new LoginSubmitListener(this, 1));

        // The progress bar's maximum is set before the countdown timer is started.
        progressBar.setMax(120000);
        new OtpCountdownTimer(this, 0).start();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate; the null check skips the close if the database was
        // never opened.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
