/*
 * Provides the nursery search screen: a ListView fed by a static EventListAdapter, with
 * swipe-to-refresh, scroll and item-click listeners, and district and taluk spinners. The district
 * spinner is filled synchronously from district_list_table in the shared talretec_db database,
 * with a prompt entry at position 0. The taluk spinner starts with only its prompt. The paging and
 * selection fields start at fixed values, and onCreate does not change them. The database opened
 * in onCreate stays open until onDestroy.
 */
package brinoria.tamil.talretec.trees.plants.forest.Nursery_Details;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.panel.BackClickListener;

import app.click.MultiHandler;

import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;

import java.util.ArrayList;

import app.events.EventListAdapter;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.nursery.NurserySearchItemSelectedListener;

import app.prefs.PrefsHelper;

import model.NurseryItem;

public class Activity_Nursery_Search extends AppCompatActivity {
    /**
     * Being static, these results would carry over from an earlier instance, which is why onCreate
     * clears them before the list is used.
     */
    public static final ArrayList<NurseryItem> searchResults = new ArrayList<>();
    public static EventListAdapter listAdapter;
    public final String action;
    /**
     * The names and ids are parallel lists: the entry at index i of districtNames and of
     * districtIds describe the same district, and index 0 is the prompt with id 0. The taluk lists
     * follow the same pairing.
     */
    public final ArrayList districtNames = new ArrayList<>();
    public final ArrayList districtIds = new ArrayList<>();
    public final ArrayList talukNames = new ArrayList<>();
    public final ArrayList talukIds = new ArrayList<>();
    public final String logTag;
    public final PrefsHelper prefs;
    public int visibleItemCount;
    public ProgressDialog progressDialog;
    public ListView nurseryList;
    public TextView submitText;
    public SwipeRefreshLayout swipeRefresh;
    public View footerView;
    public Toolbar toolbar;
    public TextView subtitle;
    public ImageView backArrow;
    public ImageView accountButton;
    public ImageView newArticlesIcon;
    public ImageView informationButton;
    public AppCompatSpinner districtSpinner;
    public AppCompatSpinner talukSpinner;
    public int firstVisibleItem = 0;
    public int totalItemCount = 0;
    /**
     * Paging starts at page 1, while the id strings below start at "0", the same id the prompt
     * entries carry.
     */
    public int pageNumber = 1;
    public int previousTotal = 0;
    public int loadingFlag = 0;
    public int lastPageFlag = 0;
    public int selectedDistrictPosition = 0;
    public int selectedTalukPosition = 0;
    public String districtId = "0";
    public String talukId;
    public String stateId;
    public String searchText;
    public Cursor districtCursor;
    public SQLiteDatabase database;
    public int visibleThreshold, totalCount, lastVisible, selection, progressDialogFlag, loadedCount;
    public String selectedDistrictId = "", selectedTalukId = "0", selectedTalukIdText = "";

    public Activity_Nursery_Search() {
        this.action = "all_nursery_view";
        this.talukId = "0";
        this.stateId = "0";
        this.searchText = "";
        this.logTag = "MainActivity";
        this.prefs = new PrefsHelper(25, null);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This closes the database opened in onCreate. The district cursor was already closed
        // there.
        this.database.close();
        super.onDestroy();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_nursery_main);
        (this.swipeRefresh = (SwipeRefreshLayout) this.findViewById(R.id.swiperefresh)).setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // These are the same file and schema statements as the add screen, so the tables exist
        // whichever screen runs first.
        this.database = this.openOrCreateDatabase("talretec_db", 0, null);
        this.database.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");
        this.nurseryList = (ListView) this.findViewById(R.id.all_story_list);
        final TextView textView = (TextView) this.findViewById(R.id.no_msg);
        (this.submitText = (TextView) this.findViewById(R.id.submit)).setVisibility(View.GONE);
        // The static adapter is replaced on every creation, so code reading
        // Activity_Nursery_Search.listAdapter sees the newest instance's adapter.
        Activity_Nursery_Search.listAdapter = new EventListAdapter(this, 11);
        this.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
        this.districtSpinner = (AppCompatSpinner) this.findViewById(R.id.distict_spinner);
        this.talukSpinner = (AppCompatSpinner) this.findViewById(R.id.taluk_spinner);
        ((LinearLayout) findViewById(R.id.relative4)).setVisibility(View.VISIBLE);
        searchResults.clear();
        this.setSupportActionBar(this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_1));
        this.subtitle = (TextView) this.toolbar.findViewById(R.id.subtitle);
        this.backArrow = (ImageView) this.toolbar.findViewById(R.id.backarrow);
        this.accountButton = (ImageView) this.toolbar.findViewById(R.id.account_button);
        this.newArticlesIcon = (ImageView) this.toolbar.findViewById(R.id.new_articals_icon);
        this.informationButton = (ImageView) this.toolbar.findViewById(R.id.information_button);
        this.accountButton.setVisibility(View.GONE);
        this.informationButton.setVisibility(View.GONE);
        this.newArticlesIcon.setVisibility(View.GONE);
        this.subtitle.setText("நர்சரி தேடல்");
        this.backArrow.setOnClickListener(new BackClickListener(this, 22));
        final LayoutInflater layoutInflater2 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The footer is inflated with no parent and attachToRoot false, so it is not part of the
        // list yet; it is only kept in footerView.
        this.footerView = layoutInflater2.inflate(R.layout.progress_bar_footer, null, false);
        this.swipeRefresh.setOnRefreshListener(new MultiHandler(this, 10));
        this.nurseryList.setOnScrollListener(new StoryScrollListener(this, 13));
        this.nurseryList.setOnItemClickListener(new ItemClickListener(this, 14));
        // The query has no WHERE clause, so districts of every state are listed, in the table's
        // row order.
        this.districtCursor = database.rawQuery("SELECT * FROM district_list_table", null);

        // The prompt is added first so that positions line up. For example, with 3 district rows
        // both lists hold 4 entries, and spinner position 2 maps to cursor row 1.
        this.districtNames.add("மாவட்டத்தை தேர்வு செய்க...");
        this.districtIds.add(0);
        for (int i = 0; i < this.districtCursor.getCount(); ++i) {
            this.districtCursor.moveToPosition(i);
            this.districtNames.add(this.districtCursor.getString(this.districtCursor.getColumnIndex("district_name")));
            this.districtIds.add(this.districtCursor.getInt(this.districtCursor.getColumnIndex("id")));
        }

        final ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner, this.districtNames);
        this.districtSpinner.setAdapter(adapter);
        this.talukNames.add("நகரத்தை தேர்வு செய்க...");
        talukIds.add(0);
        final ArrayAdapter adapter2 = new ArrayAdapter<>(this, R.layout.spinner, this.talukNames);
        this.talukSpinner.setAdapter(adapter2);

        // The cursor can be closed here because its values were already copied into the lists; the
        // adapter reads districtNames, not the cursor.
        this.districtCursor.close();
        // The listeners are attached after both adapters are set, so any selection they report
        // refers to the filled lists.
        this.districtSpinner.setOnItemSelectedListener(new NurserySearchItemSelectedListener(this, 0));
        this.talukSpinner.setOnItemSelectedListener(new NurserySearchItemSelectedListener(this, 1));


    }
}
