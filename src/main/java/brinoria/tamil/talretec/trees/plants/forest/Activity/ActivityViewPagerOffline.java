/*
 * Offline variant of the tree detail pager with the same layout and favourite table. onCreate
 * opens talretec_db, retrying once if the open or table creation throws, clears the shared item
 * list, starts RequestTask in mode 1, then sets up the toolbar and hands this activity to
 * OfflineFavouriteClickListener and PagerPageListener in mode 1. It takes no fields from the
 * intent extras and shows no guide dialog, but offers a centred custom toast. Back presses advance
 * the same exit_add counter key, and onDestroy closes the database.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import data.ActivityInitializer;
import app.model.TreeItem;
import app.prefs.PrefsHelper;
import app.tasks.OfflineFavouriteClickListener;
import app.tasks.PagerPageListener;
import app.tasks.RequestTask;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class ActivityViewPagerOffline extends AppCompatActivity {

    public int categoryId, treeId;
    public String treeName, category;
    public String imageName;
    public int favouriteId;
    public int currentIndex;
    public ImageView favouriteButton;
    public SQLiteDatabase database;
    public Cursor cursor;
    public TreeItem treeAdapter;
    public ActivityInitializer dbHelper;
    public TextView titleText;
    public int totalCount;
    public String sciName;
    public String treeCategory;
    public String specification;
    public String uses;
    public String disease;
    public String family;
    public String nativeName;
    public String otherName;
    public int isFavourite;
    public String positionName;
    public ViewPager viewPager;
    public FloatingActionButton fabNext;
    public FloatingActionButton fabBack;
    public Toolbar toolbar;

    public List trees = null;
    /**
     * This static list is separate from ActivityViewPager's; every instance of this class shares
     * it and onCreate clears it.
     */
    public static final ArrayList itemList = new ArrayList<>();

    public final PrefsHelper prefs = new PrefsHelper(25, null);

    /**
     * Inflates toast_layout, puts the message in its text view and shows it as a long toast
     * centred vertically with no offset.
     */
    public final void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(message);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public final void onBackPressed() {

        // finish() only schedules closing, so the counter below still updates; the key is the same
        // one ActivityViewPager uses.
        finish();

        System.out.println("------xxx exit_add :" + prefs.getInt(ActivityViewPagerOffline.this, "exit_add"));

        // Exit counter cycles 1..3 and then starts over at 1.
        if (prefs.getInt(ActivityViewPagerOffline.this, "exit_add") == 0 || prefs.getInt(ActivityViewPagerOffline.this, "exit_add") == 3) {
            // A stored 0 or 3 restarts at 1; e.g. a stored 1 becomes 2.
            prefs.putInt(ActivityViewPagerOffline.this, "exit_add", 1);
        } else {
            prefs.putInt(ActivityViewPagerOffline.this, "exit_add", prefs.getInt(ActivityViewPagerOffline.this, "exit_add") + 1);
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager1);

        dbHelper = new ActivityInitializer(this);
        // Any exception from the first open or CREATE TABLE leads to exactly one retry.
        try {
            database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");
        } catch (Exception e) {

            System.out.println("Offline Activity Error" + e.getMessage());

            // Second attempt after a failed open.
            if (database != null) {
                // Reached when the open worked but CREATE TABLE threw; that handle is closed
                // before a fresh open.
                database.close();
            }
            // The retry is not inside a try, so a second failure propagates out of onCreate.
            database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");
        }
        itemList.clear();

        TextView toolText = findViewById(R.id.tool_text);

        viewPager = findViewById(R.id.viewpager);

        CardView card = findViewById(R.id.card);
        card.setVisibility(View.GONE);

        ImageView back = findViewById(R.id.back);
        ImageView next = findViewById(R.id.next);
        final TextView treeNo = findViewById(R.id.count);

        Bundle bundle = getIntent().getExtras();
        // Unlike the online screen, nothing from the extras is stored; view_position is read and
        // its value dropped.
        if (bundle != null) {
            bundle.getInt("view_position");
        }

        // RequestTask runs in mode 1 and is started before the title, toolbar and favourite button
        // are looked up, whereas the online screen starts it after the toolbar setup.
        new RequestTask(ActivityViewPagerOffline.this, 1).execute();
        titleText = findViewById(R.id.tool_text);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Mode 0 handles the navigation icon and mode 1, three lines below, the favourite button.
        toolbar.setNavigationOnClickListener(new OfflineFavouriteClickListener(ActivityViewPagerOffline.this, 0));

        favouriteButton = findViewById(R.id.favouritebutton);
        favouriteButton.setOnClickListener(new OfflineFavouriteClickListener(ActivityViewPagerOffline.this, 1));
        viewPager.addOnPageChangeListener(new PagerPageListener(ActivityViewPagerOffline.this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Closes any non-null handle without first checking isOpen, unlike the online screen.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
