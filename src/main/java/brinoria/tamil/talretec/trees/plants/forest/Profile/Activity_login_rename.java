/*
 * Shows a profile edit form, prefilled from stored preferences, with state, district and taluk
 * spinners backed by the same talretec_db tables as the registration screen. onCreate switches the
 * form's rows to the OTP request layout and fills the text fields from PrefsHelper. It then
 * attaches touch, selection and click handlers, each built with this activity and an index. After
 * that it loads the state list from the database, and onDestroy closes the database.
 */
package brinoria.tamil.talretec.trees.plants.forest.Profile;

import app.login.handlers.LocationSpinnerListener2;
import app.login.handlers.RenameSubmitListener;
import app.login.handlers.TouchZoomListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

import app.prefs.PrefsHelper;

public class Activity_login_rename extends AppCompatActivity {

    public EditText nameEdit, mobileEdit, emailEdit, addressEdit, otp;
    public AppCompatSpinner stateSpinner, districtSpinner, talukSpinner;
    public TextView submit_text;
    public RelativeLayout request_otp_relative, submit_relative, terms_condition_relative;
    public CardView terms_condition;
    // for spinner initialize
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    /**
     * As in Activity_Login, each name list lines up with its id list by position, so a spinner
     * position maps directly to an id.
     */
    public final ArrayList<String> state = new ArrayList<>();
    public final ArrayList<Integer> stateIds = new ArrayList<>();
    public final ArrayList<String> districtNames = new ArrayList<>();
    public final ArrayList<Integer> districtIds = new ArrayList<>();
    public final ArrayList<String> talukNames = new ArrayList<>();
    public final ArrayList<Integer> talukIds = new ArrayList<>();
    public static final int time_out = 0;
    public TextView title_subtitle_toolbar, resend_otp;
    public ImageView back_image;
    public Toolbar toolbar;
    public String action = "register";
    public Cursor c2;
    public String rename = "";
    public ProgressDialog progressDialog;

    public String mobile_no = "0";
    public String click_enable = "0";
    public SQLiteDatabase database;

    public final String TAG = "MainActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_edit);
        getIntent().getExtras();
        nameEdit = findViewById(R.id.name_edit);
        mobileEdit = findViewById(R.id.mobile_edit);
        emailEdit = findViewById(R.id.email_edit);
        addressEdit = findViewById(R.id.address_edit);
        submit_text = findViewById(R.id.submit_text);
        resend_otp = findViewById(R.id.resend);
        otp = findViewById(R.id.otp_edit);
        TextView terms_text = findViewById(R.id.terms_condition);
        CheckBox terms_checkBox = findViewById(R.id.check_box);
        request_otp_relative = findViewById(R.id.relative4);
        submit_relative = findViewById(R.id.check_relay);
        terms_condition_relative = findViewById(R.id.check_relay_web);
        terms_condition = findViewById(R.id.card14);

        // Toolbar references
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        title_subtitle_toolbar = toolbar.findViewById(R.id.subtitle);
        back_image = toolbar.findViewById(R.id.backarrow);
        toolbar.findViewById(R.id.searchbutton).setVisibility(View.INVISIBLE);
        back_image.setOnClickListener(new RenameSubmitListener(this, 0));
        title_subtitle_toolbar.setText("சுயவிவரத்தை திருத்த");
        LinearLayout ad = findViewById(R.id.ads_lay);
        // Of the rows toggled here, only request_otp_relative ends up visible; the OTP field,
        // resend text, terms views and submit_relative stay hidden.
        terms_condition_relative.setVisibility(View.GONE);
        terms_condition.setVisibility(View.GONE);
        resend_otp.setVisibility(View.GONE);
        otp.setVisibility(View.GONE);
        submit_relative.setVisibility(View.GONE);
        request_otp_relative.setVisibility(View.VISIBLE);

        stateSpinner = findViewById(R.id.state_spinner);
        districtSpinner = findViewById(R.id.distict_spinner);
        talukSpinner = findViewById(R.id.taluk_spinner);
        // The same table definitions as Activity_Login, created only if absent, so both screens
        // read the same rows.
        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("காத்திருக்கவும்...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Constructed with this activity before the preferences are read; the created object is
        // not kept in a field.
        new ActivityInitializer(this);
        // Empties the static list held by Activity_Login, so no items remain in it when this
        // screen starts.
        Activity_Login.sharedItems.clear();

        mobile_no = prefs.getString(getApplicationContext(), "mobile_no");
        nameEdit.setText(prefs.getString(getApplicationContext(), "user_name"));
        // Places the cursor after the stored name, reading the name from preferences a second time
        // to get its length.
        nameEdit.setSelection(prefs.getString(getApplicationContext(), "user_name").length());
        mobileEdit.setText(prefs.getString(getApplicationContext(), "mobile_no"));
        // The stored mobile number is shown but the field cannot be focused or clicked, so it
        // cannot be edited.
        mobileEdit.setFocusable(false);
        mobileEdit.setClickable(false);


        emailEdit.setText(prefs.getString(getApplicationContext(), "email"));
        addressEdit.setText(prefs.getString(getApplicationContext(), "address"));

        nameEdit.requestFocus();

        // One InputMethodManager is fetched and passed to all three touch handlers, which get
        // index 0, 1 or 2 for their spinner.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        stateSpinner.setOnTouchListener(new TouchZoomListener(this, imm, 0));
        districtSpinner.setOnTouchListener(new TouchZoomListener(this, imm, 1));
        talukSpinner.setOnTouchListener(new TouchZoomListener(this, imm, 2));

        // Unlike Activity_Login, the taluk spinner also gets a selection handler here, with index
        // 2.
        stateSpinner.setOnItemSelectedListener(new LocationSpinnerListener2(this, 0));
        districtSpinner.setOnItemSelectedListener(new LocationSpinnerListener2(this, 1));
        talukSpinner.setOnItemSelectedListener(new LocationSpinnerListener2(this, 2));
        submit_text.setOnClickListener(new RenameSubmitListener(this, 1));

        progressDialog.dismiss();
        // Both lists are cleared before the query, so they hold only the first entry and the table
        // rows, with each name at the same position as its id.
        state.clear();
        stateIds.clear();
        // Logs the three stored location ids under the same label.
        Log.e(TAG, "city: " + prefs.getInt(getApplicationContext(), "state"));
        Log.e(TAG, "city: " + prefs.getInt(getApplicationContext(), "district"));
        Log.e(TAG, "city: " + prefs.getInt(getApplicationContext(), "taluk"));
        c2 = database.rawQuery("SELECT * FROM state_list_table", null);
        state.add("மாநிலத்தை தேர்வு செய்க");
        stateIds.add(0);
        // Each row adds its name and id after the first entry; for example, one row gives
        // positions 0 and 1, and position 1 maps to stateIds.get(1).
        for (int j = 0; j < c2.getCount(); j++) {
            c2.moveToPosition(j);
            state.add(c2.getString(c2.getColumnIndex("state_name")));
            stateIds.add(c2.getInt(c2.getColumnIndex("id")));
        }
        ArrayAdapter<String> lags = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner, state);
        // Only the state spinner gets an adapter in this method; the district and taluk spinners
        // are given none here.
        stateSpinner.setAdapter(lags);
        c2.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate before the activity is destroyed.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

}
