/*
 * Builds the form screen for adding a nursery. It binds the toolbar, text fields, image views and
 * the district and taluk spinners, and attaches listener objects to each of them. It also opens
 * the local talretec_db database and creates the state, district and taluk tables if they are
 * missing. A non-cancellable progress dialog is shown while a background thread starts with a
 * holder bound to the current looper. onCreate itself never sets the spinners' adapters or fills
 * the list fields. The database handle stays open for the activity's life and is closed in
 * onDestroy.
 */
package brinoria.tamil.talretec.trees.plants.forest.Nursery_Details;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.protobuf.MultiCallback;

import app.panel.ActivityHolder;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

import app.nursery.AddNurseryClickListener;
import app.nursery.HideKeyboardTouchListener;
import app.nursery.NurseryItemSelectedListener;

public class Activity_Add_Nursery extends AppCompatActivity {
    /**
     * Both lists are static, so their contents are shared by every instance of this screen and
     * outlive any single instance.
     */
    public static final ArrayList imageList = new ArrayList<>();
    public static final ArrayList nurseryItems = new ArrayList<>();
    /**
     * This is registered in the constructor because AndroidX requires registerForActivityResult to
     * be called before the activity reaches STARTED; registering it later, from a click, would
     * throw.
     */
    public final ActivityResultLauncher imagePickerLauncher;
    public final PrefsHelper prefs;
    public final ArrayList stateNames;
    public final ArrayList districtNames;
    public final ArrayList talukNames;
    public final ArrayList selectedItems;
    public final ArrayList filePaths;

    public TextView headerTitle;
    public TextView submitButton;
    public ImageView backBtn, imgOne;
    public EditText nameEdit;
    public EditText mobileEdit, addressEdit;
    public EditText otherEdit;
    /**
     * The cursor and the database stay null until assigned. onCreate assigns only the database.
     */
    public Cursor cursor;
    public Toolbar headerBar;
    public String nurseryName = "";
    public Dialog dialog;
    public ProgressDialog progressDialog;
    public SQLiteDatabase database;
    public AppCompatSpinner districtSpinner;
    public AppCompatSpinner talukSpinner;
    public ArrayAdapter districtAdapter;
    public ArrayAdapter talukAdapter;

    public Activity_Add_Nursery() {
        this.stateNames = new ArrayList<>();
        this.districtNames = new ArrayList<>();
        this.talukNames = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        new ArrayList<>();
        this.filePaths = new ArrayList<>();
        this.prefs = new PrefsHelper(25, null);
        this.imagePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 8));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // The database is only assigned partway through onCreate, so this check avoids a
        // NullPointerException if the activity is destroyed before that assignment runs.
        if (this.database != null) {
            this.database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_nursery);
        this.setSupportActionBar(headerBar = this.findViewById(R.id.toolbar));
        this.headerTitle = (TextView) this.headerBar.findViewById(R.id.subtitle);
        this.backBtn = (ImageView) this.headerBar.findViewById(R.id.backarrow);
        final ImageView imageView = (ImageView) this.headerBar.findViewById(R.id.searchbutton);

        imageView.setVisibility(View.INVISIBLE);
        imgOne = this.findViewById(R.id.img_1);

        // The same click listener class serves the image, the back arrow and the submit button,
        // told apart only by the integer passed with this activity.
        imgOne.setOnClickListener(new AddNurseryClickListener(this, 3));
        headerTitle.setText("நர்சரி விபரம்");

        backBtn.setOnClickListener(new AddNurseryClickListener(this, 4));
        LinearLayout adLayout = this.findViewById(R.id.ads_lay);
        nameEdit = this.findViewById(R.id.name_edit);
        mobileEdit = this.findViewById(R.id.mobile_edit);
        addressEdit = this.findViewById(R.id.address_edit);
        otherEdit = this.findViewById(R.id.other_edit);
        submitButton = findViewById(R.id.submit_text);
        districtSpinner = findViewById(R.id.distict_spinner);
        talukSpinner = findViewById(R.id.taluk_spinner);
        ImageView imgTwo = findViewById(R.id.upload_image_fourm);
        ImageView imgThree = findViewById(R.id.zoom);

        nameEdit.requestFocus();
        // The LengthFilter caps the mobile field at 10 characters, and longer typed or pasted
        // input is truncated to fit.
        mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        // Mode 0 is MODE_PRIVATE. Because of the IF NOT EXISTS clauses, running this on every
        // creation leaves existing tables and rows untouched. The search screen runs the same
        // statements on the same file, so either screen can be opened first.
        this.database = this.openOrCreateDatabase("talretec_db", 0, null);
        this.database.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");

        final Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            extras.getInt("click_type");
        }

        (this.progressDialog = new ProgressDialog(this)).setMessage("காத்திருக்கவும்...");
        // Because the dialog can't be cancelled, the back key does not dismiss it; it stays on
        // screen until other code dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

        // The holder is built with Looper.myLooper(), which is the main looper during onCreate, so
        // work it handles runs back on the UI thread while the started thread does its own work
        // off it.
        new com.facebook.ads.internal.dynamicloading.BackgroundJobThread(this, new ActivityHolder(this, Looper.myLooper(), 8), 6).start();


        // Each spinner gets the same touch and selection listener classes, distinguished by the
        // integers 0 and 1.
        this.districtSpinner.setOnTouchListener(new HideKeyboardTouchListener(this, 0));
        this.talukSpinner.setOnTouchListener(new HideKeyboardTouchListener(this, 1));

        this.districtSpinner.setOnItemSelectedListener(new NurseryItemSelectedListener(this, 0));
        this.talukSpinner.setOnItemSelectedListener(new NurseryItemSelectedListener(this, 1));

        // Submit is wired last, after every field and spinner it may read has been bound.
        submitButton.setOnClickListener(new AddNurseryClickListener(this, 0));


    }
}
