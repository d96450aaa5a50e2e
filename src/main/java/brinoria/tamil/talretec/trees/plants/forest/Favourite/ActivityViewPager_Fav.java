/*
 * Shows one favourite tree at a time in a ViewPager and counts exits. onCreate opens the
 * talretec_db database, makes sure the favourite table exists, clears the shared favouriteItems
 * list, reads the chosen position, view position, tree name and category name from the launching
 * intent, and uses the tree name as the toolbar title. It then starts RequestTask with code 9. It
 * also hands this activity to FavouriteToggleListener for the toolbar navigation (code 0) and the
 * favourite button (code 1), and to PagerPageListener (code 5) for page changes. Leaving by the
 * back key finishes the screen and advances the exit_add counter kept through PrefsHelper.
 */
package brinoria.tamil.talretec.trees.plants.forest.Favourite;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.tasks.PagerPageListener;
import app.tasks.RequestTask;

import data.ActivityInitializer;

import app.tree2.FavouriteToggleListener;

import app.model.TreeItem;

import app.prefs.PrefsHelper;

import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Pager screen for favourite trees. It opens the same talretec_db file and favourite table as the two
 * favourite list screens.
 */
public class ActivityViewPager_Fav extends AppCompatActivity {

    public String catName, treeName, imageName, positionName, treeCategory;
    public List treeList;
    public TextView titleView;
    public String engName, sciName, family, nativeName, uses, selectedName, disease;
    public Toolbar toolbar;
    public ImageView favouriteButton;
    public ViewPager viewPager;
    public TreeItem pagerAdapter;
    public int firstIndex, lastIndex, viewPosition, position, pageCount, currentPage, exitCount, favouriteCount;
    /**
     * Static, so every instance of this screen shares one list; onCreate clears it so entries from
     * an earlier visit do not carry over.
     */
    public final static ArrayList favouriteItems = new ArrayList<String>();
    public final PrefsHelper prefsHelper = new PrefsHelper(25, null);
    public SQLiteDatabase database;
    public FloatingActionButton fabBack, fabNext;

    @Override
    public final void onBackPressed() {
        finish();
        System.out.println("------xxx exit_add :" + prefsHelper.getInt(this, "exit_add"));
        // exit counter cycles 1..3
        if (prefsHelper.getInt(this, "exit_add") != 0 && prefsHelper.getInt(this, "exit_add") != 3) {
            prefsHelper.putInt(this, "exit_add", prefsHelper.getInt(this, "exit_add") + 1);
        } else {
            prefsHelper.putInt(this, "exit_add", 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager1);
        new ActivityInitializer(this);

        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        // The table is created only if absent, so rows already stored are kept; this runs before
        // RequestTask is started, so the table exists by then.
        database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");
        favouriteItems.clear();
        TextView titleTextView = (TextView) findViewById(R.id.tool_text);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        CardView imgAdMob = findViewById(R.id.card);
        ImageView backImageView = findViewById(R.id.back);
        ImageView nextImageView = findViewById(R.id.next);
        TextView countTextView = findViewById(R.id.count);


        imgAdMob.setVisibility(View.GONE);
        Bundle bundleData = getIntent().getExtras();
        // Without extras, position and viewPosition stay 0 and treeName and catName stay null, and
        // the null treeName is what the title receives.
        if (bundleData != null) {
            position = bundleData.getInt("position");
            viewPosition = bundleData.getInt("view_position");
            treeName = bundleData.getString("tree_name");
            catName = bundleData.getString("cat_name");
        }
        titleView = findViewById(R.id.tool_text);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FavouriteToggleListener(this,0));

        titleView.setText(treeName);


        // Started after the title is set but before the favourite button and page-change listeners
        // are attached.
        new RequestTask(ActivityViewPager_Fav.this, 9).execute();

        favouriteButton = findViewById(R.id.favouritebutton);

        favouriteButton.setOnClickListener(new FavouriteToggleListener(this,1));

        viewPager.addOnPageChangeListener(new PagerPageListener(this,5));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen; the call to super still runs afterwards for every
            // item, including this one.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }


}
