/*
 * Shows tree details in a swipeable pager, with a favourite button and a one-time guide dialog.
 * onCreate makes sure a favourite table exists in the private talretec_db database and reads the
 * position and tree name from the intent. It then starts RequestTask in mode 2 and wires the
 * toolbar, favourite button and page-change listener, handing each of them this activity so they
 * can read its public fields. The database handle stays open for the activity's life and is closed
 * in onDestroy, and each back press advances the exit_add counter.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.keyboard.DialogClickListener;
import app.panel.ViewUtils;
import app.tasks.PagerPageListener;
import app.tasks.RequestTask;
import app.tasks.SearchFavouriteClickListener;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

import app.model.TreeItem;

import app.prefs.PrefsHelper;

public class ActivityViewPagerSearch extends AppCompatActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TextView toolbarText;
    public TreeItem treeItem;
    /**
     * Opened in onCreate and closed in onDestroy; it is null only if onCreate never reached the
     * open call.
     */
    public SQLiteDatabase database;
    public Cursor cursor;

    public int viewPosition, pageCount, tabIndex;
    public String rawText, treeName, subtitle, loadingText, filterText, sortKey, category;
    public String searchQuery;
    public String sciName, family, otherName, imageName, uses, disease, treeCategory;
    public int selectedIndex;

    public List itemList;
    public int pageSize, pageIndex;
    public String sharedText, imagePath, remoteUrl;
    public int viewPosition2;

    // -----------------------------
    // DATA SOURCES
    // -----------------------------
    public static final ArrayList items = new ArrayList<>();
    public ActivityInitializer dbHelper;
    public ImageView favouriteButton;
    /**
     * Holds the exit_add and viewpage_guide integers that this class reads and writes.
     */
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    // -----------------------------
// TOASTS
// -----------------------------
    public final void showToast(String text) {

        /* BUILD VIEW */
        LayoutInflater inflater = getLayoutInflater();

        // Builds the toast from the app's own layout instead of the platform default, so the text
        // goes into that layout's text view.
        View toastView =
                inflater.inflate(R.layout.toast_layout,
                        findViewById(R.id.toast_layout_root));

        /* SET TEXT */
        TextView textView = toastView.findViewById(R.id.text);
        textView.setText(text);

        /* SHOW TOAST */
        Toast toast = new Toast(getApplicationContext());
        // Centres the toast vertically with no offset and keeps it up for the long duration.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);

        toast.show();
    }

    @Override
    public final void onBackPressed() {
        // finish() only asks for the activity to close, so the counter update below still runs in
        // this call.
        finish();
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));

        // The counter cycles 1, 2, 3: a value of 0 (never set) or 3 becomes 1, and any other value
        // goes up by one. For example, 3 becomes 1 and 1 becomes 2.
        if (prefs.getInt(ActivityViewPagerSearch.this, "exit_add") == 0
                || prefs.getInt(ActivityViewPagerSearch.this, "exit_add") == 3) {
            prefs.putInt(ActivityViewPagerSearch.this, "exit_add", 1);
        } else {
            prefs.putInt(ActivityViewPagerSearch.this, "exit_add", prefs.getInt(ActivityViewPagerSearch.this, "exit_add") + 1);

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Guards against onCreate having failed before the database was opened.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager1);

        dbHelper = new ActivityInitializer(this);

        // Creates the database on first use. The CREATE TABLE IF NOT EXISTS that follows is
        // harmless on later opens and keeps the favourite table's columns in one place.
        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);

// -----------------------------
// DATABASE SETUP
// -----------------------------
        database.execSQL("CREATE TABLE IF NOT EXISTS favourite ("
                + "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
                + "tree_id INTEGER, "
                + "tree_name VARCHAR, "
                + "tree_category VARCHAR,"
                + "eng_name VARCHAR, "
                + "sci_name VARCHAR, "
                + "family VARCHAR, "
                + "other_name VARCHAR, "
                + "native VARCHAR, "
                + "specification VARCHAR, "
                + "uses VARCHAR, "
                + "crop_method VARCHAR, "
                + "disease VARCHAR, "
                + "isAgri INTEGER, "
                + "isMooligai INTEGER, "
                + "isReg INTEGER, "
                + "isTemple INTEGER, "
                + "isPublic INTEGER, "
                + "image_name VARCHAR, "
                + "position_name VARCHAR"
                + ")");

// -----------------------------
// VIEWS
// -----------------------------
        items.clear();
        // The items list cleared just above is static and outlives this activity, so clearing it
        // on each creation drops entries left over from an earlier visit.
        TextView toolbar_text = (TextView) findViewById(R.id.tool_text);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        CardView cardView = (CardView) findViewById(R.id.card);
        // The card is hidden on this screen, and the arrow and count views looked up below are not
        // given listeners here.
        cardView.setVisibility(View.GONE);
        ImageView next = (ImageView) findViewById(R.id.next);
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView count = (TextView) findViewById(R.id.count);

// -----------------------------
// INTENT DATA
// -----------------------------
        Bundle bundle = getIntent().getExtras();
        // Without extras, viewPosition2 keeps its default of 0 and treeName stays null.
        if (bundle != null) {
            viewPosition2 = bundle.getInt("view_position");
            treeName = bundle.getString("tree_name");


        }

// -----------------------------
// BACKGROUND TASK
// -----------------------------
        new RequestTask(this, 2).execute();

// -----------------------------
// TOOLBAR
// -----------------------------
        toolbarText = (TextView) findViewById(R.id.tool_text);
        // Runs after RequestTask is started; setSupportActionBar must come before
        // getSupportActionBar, or the action bar returned below would not be this toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);

        // The toolbar's navigation tap and the favourite button share one listener class, and the
        // second argument (0 here, 1 below) tells them apart.
        toolbar.setNavigationOnClickListener(new SearchFavouriteClickListener(this, 0));

        // A null treeName leaves the title text empty.
        toolbarText.setText(treeName);

// -----------------------------
// FAVOURITE
// -----------------------------
        favouriteButton = (ImageView) findViewById(R.id.favouritebutton);
        favouriteButton.setOnClickListener(new SearchFavouriteClickListener(this, 1));


// -----------------------------
// PAGER
// -----------------------------
        viewPager.addOnPageChangeListener(new PagerPageListener(this, 2));

// -----------------------------
// GUIDE DIALOG
// -----------------------------
        if (prefs.getInt(this, "viewpage_guide") != 1) {
            Dialog showDialog = new Dialog(ActivityViewPagerSearch.this);
            showDialog.setContentView(R.layout.showcase_content_tree);

            // setupDialog returns the view with id tv_exit from the dialog's layout, which is why
            // the result is cast to Button.
            Button done = (Button) ViewUtils.setupDialog(0, showDialog.getWindow(), showDialog, false, R.id.tv_exit);

            done.setOnClickListener(new DialogClickListener(this, 6, showDialog));

            showDialog.show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {

            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
