/*
 * Shows tree details in a ViewPager for the tree chosen on the previous screen. onCreate opens the
 * local talretec_db database and makes sure the favourite table exists, clears the shared item
 * list, reads position, view_position and tree_name from the launching intent, sets up the
 * toolbar, and then hands this activity to RequestTask, FavouriteClickListener and
 * PagerPageListener. A guide dialog is shown until the viewpage_guide preference is 1. Back
 * presses advance a stored exit counter, and onDestroy closes the database.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import data.ActivityInitializer;
import app.keyboard.DialogClickListener;
import app.model.TreeItem;
import app.panel.ViewUtils;
import app.prefs.PrefsHelper;
import app.tasks.FavouriteClickListener;
import app.tasks.PagerPageListener;
import app.tasks.RequestTask;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class ActivityViewPager extends AppCompatActivity {

    /**
     * The task and listeners set up in onCreate receive this activity, and these public fields are
     * visible to them; position, viewPosition and treeName are filled from the intent extras.
     */
    public int position, categoryId, treeId;
    public String treeName, category;
    public String imageName;
    public int favouriteId;
    public int viewPosition;
    public ImageView favouriteButton;
    public SQLiteDatabase database;
    public Cursor cursor;

    public TreeItem treeAdapter;
    public ActivityInitializer dbHelper;
    public TextView titleText;
    public int currentIndex;
    public int totalCount;

    public String sciName;
    public String specification;
    public String uses;
    public String disease;
    public String family;
    public String nativeName;
    public String otherName;

    public int isFavourite;
    public String positionName;
    public String treeCategory;
    public ViewPager viewPager;

    public List trees = null;
    /**
     * Static, so one list is shared by every instance of this screen; onCreate clears it, dropping
     * whatever an earlier instance left.
     */
    public static final ArrayList itemList = new ArrayList<>();

    public FloatingActionButton fabNext;
    public FloatingActionButton fabBack;
    public Toolbar toolbar;

    public final PrefsHelper prefs = new PrefsHelper(25, null);

    @Override
    public final void onBackPressed() {

        // finish() only asks for the activity to close, so the counter update below still runs.
        finish();

        System.out.println("------xxx exit_add :" + prefs.getInt(ActivityViewPager.this, "exit_add"));

        // Exit counter cycles 1..3 and then starts over at 1.
        if (prefs.getInt(ActivityViewPager.this, "exit_add") == 0 || prefs.getInt(ActivityViewPager.this, "exit_add") == 3) {
            // A stored 0 is handled like 3, so the first recorded back press stores 1; e.g. 2
            // becomes 3, and the next press turns 3 into 1.
            prefs.putInt(ActivityViewPager.this, "exit_add", 1);
        } else {
            prefs.putInt(ActivityViewPager.this, "exit_add", prefs.getInt(ActivityViewPager.this, "exit_add") + 1);
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager1);

        dbHelper = new ActivityInitializer(this);
        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        // IF NOT EXISTS keeps rows saved on earlier runs; the table is in place before the task
        // and listeners below are started.
        database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");

        itemList.clear();

        TextView toolText = findViewById(R.id.tool_text);

        viewPager = findViewById(R.id.viewpager);

        CardView card = findViewById(R.id.card);
        card.setVisibility(View.GONE);

        ImageView back = findViewById(R.id.back);
        ImageView next = findViewById(R.id.next);
        final TextView treeNo = findViewById(R.id.count);
        favouriteButton = findViewById(R.id.favouritebutton);

        RelativeLayout layoutview = findViewById(R.id.layout_view);

        Animation mAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);

        Bundle bundle = getIntent().getExtras();
        // Without extras, position, viewPosition and treeName keep their defaults 0, 0 and null.
        if (bundle != null) {

            position = bundle.getInt("position");
            viewPosition = bundle.getInt("view_position");
            treeName = bundle.getString("tree_name");

        }
        titleText = findViewById(R.id.tool_text);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar first, or getSupportActionBar() returns
        // null and the next line throws.
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Mode 0 of FavouriteClickListener handles the navigation icon and mode 1 the favourite
        // button; RequestTask and PagerPageListener also get mode 0 here, while the offline screen
        // passes 1.
        toolbar.setNavigationOnClickListener(new FavouriteClickListener(ActivityViewPager.this, 0));
        titleText.setText(treeName);
        new RequestTask(ActivityViewPager.this, 0).execute();

        favouriteButton.setOnClickListener(new FavouriteClickListener(ActivityViewPager.this, 1));
        viewPager.addOnPageChangeListener(new PagerPageListener(ActivityViewPager.this, 0));
        // Show the page guide unless it is marked as seen.
        if (prefs.getInt(ActivityViewPager.this, "viewpage_guide") != 1) {
            // The dialog's exit button gets DialogClickListener code 3 with the dialog itself; the
            // dialog appears on every create until the preference holds 1.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.showcase_content_tree);
            Button exit = (Button) ViewUtils.findView(0, dialog.getWindow(), dialog, false, R.id.tv_exit);
            exit.setOnClickListener(new DialogClickListener(ActivityViewPager.this, 3, dialog));
            dialog.show();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen, and the item is still passed on to the superclass.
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
    protected void onDestroy() {
        // Only an open database is closed, so it is never closed twice.
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.onDestroy();
    }
}
