/*
 * Shows a paged list of events with a search and filter bar that can be opened over it. onCreate
 * opens the local "talretec_db" database and makes sure the state, district and taluk tables
 * exist. It then binds the toolbar and list views, starts the first load and attaches listeners,
 * each of which receives this activity and a small integer. The many public lists each hold one
 * field of the loaded events or of the filter options, and are shared with those helper objects.
 * Leaving search mode with back resets the paging and search state and reloads.
 */
package brinoria.tamil.talretec.trees.plants.forest.Events;

import app.refresh.AllViewRefreshListener;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;

import java.util.ArrayList;

import app.tasks.TaskDispatcher;

import app.events.ActionHandler;
import app.events.FilterFetchThread;
import app.events.EventClickListener;
import app.events.EventListAdapter;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class Activity_Event extends AppCompatActivity {
    public final String tag = "MainActivity";
    public EventListAdapter eventAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView backArrow;
    public TextView subtitleView;
    public ProgressDialog progressDialog;
    public ListView newsList;
    public View footerView;
    public String query = "";
    public Toolbar toolbar;
    public ImageView searchButton, accountButton;
    public RelativeLayout searchBar,editLayout;
    public Button searchWiseButton, filterButton;
    public TextView searchButtonText, noRecordView;
    public EditText searchEdit;
    public AppCompatSpinner districtSpinner;
    public ArrayAdapter adapter;
    public SQLiteDatabase database;
    public final ArrayList eventTitles = new ArrayList<>();
    public final ArrayList eventDates = new ArrayList<>();
    public final ArrayList eventPlaces = new ArrayList<>();
    public final ArrayList eventIds = new ArrayList<>();
    public final ArrayList eventImages = new ArrayList<>();
    public final ArrayList eventDescriptions = new ArrayList<>();
    public final ArrayList eventLinks = new ArrayList<>();
    public final ArrayList eventStates = new ArrayList<>();
    public final ArrayList eventDistricts = new ArrayList<>();
    public final ArrayList eventTaluks = new ArrayList<>();
    public final ArrayList eventOrganisers = new ArrayList<>();
    public final ArrayList eventContacts = new ArrayList<>();
    public final ArrayList eventTimes = new ArrayList<>();
    public final ArrayList eventVenues = new ArrayList<>();
    public final ArrayList filterStates = new ArrayList<>();
    public final ArrayList filterDistricts = new ArrayList<>();
    public final ArrayList filterTaluks = new ArrayList<>();
    public final ArrayList filterNames = new ArrayList<>();
    public final ArrayList eventPrices = new ArrayList<>();
    public final ArrayList eventCategories = new ArrayList<>();
    public final ArrayList eventTypes = new ArrayList<>();
    public final ArrayList filterIds = new ArrayList<>();
    /**
     * The paging counters start at page 1 and offset 0; onBackPressed restores these starting
     * values.
     */
    public int page = 1;
    public int pageCount;
    public int offset = 0;
    public int totalCount = 0;
    /**
     * "0" is the default filter id, and it is restored when search mode is left.
     */
    public String filterId = "0";
    public int loadedCount = 0;
    public int pendingCount = 0;
    public String selectedState = "";
    public String selectedDistrict = "";
    public String searchText = "";
    public String keyword = "";
    public String keywordExtra = "";
    public String selectedTaluk = "";
    public String sortOrder = "Asc";
    public static final int DEFAULT_VALUE = 0;
    public static int initialPage = 0;
    public int spinnerPosition = 0;
    public int listMode = 0;
    public final PrefsHelper preferenceHelper = new PrefsHelper(25, null);

    @Override
    public final void onBackPressed() {
        // While the search bar is visible, back leaves search mode instead of closing the screen.
        if (searchBar.getVisibility() == View.VISIBLE) {
            listMode = 0;
            searchWiseButton.setText("தேடுக");
            searchBar.setVisibility(View.GONE);
            districtSpinner.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
            searchButtonText.setVisibility(View.GONE);
            accountButton.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);
            searchEdit.setText("");

            // getCurrentFocus can be null when no view has focus, so the soft keyboard is only
            // hidden when one does.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            filterId = "0";
            // Eighteen lists are cleared here. eventPrices, eventCategories, eventTypes and
            // filterIds keep their contents.
            eventTitles.clear();
            eventDates.clear();
            eventPlaces.clear();
            eventIds.clear();
            eventImages.clear();
            eventDescriptions.clear();
            filterStates.clear();
            filterDistricts.clear();
            filterNames.clear();
            filterTaluks.clear();
            eventLinks.clear();
            eventStates.clear();
            eventDistricts.clear();
            eventTaluks.clear();
            eventOrganisers.clear();
            eventContacts.clear();
            eventTimes.clear();
            eventVenues.clear();
            loadedCount = 0;
            pendingCount = 0;
            page = 1;
            offset = 0;
            totalCount = 0;
            searchText = "";
            keyword = "";
            keywordExtra = "";
            selectedTaluk = "";
            // A new adapter is installed instead of refreshing the old one. The footer is removed
            // before loading again from the reset state.
            eventAdapter = new EventListAdapter(this, DEFAULT_VALUE);
            newsList.setAdapter(eventAdapter);
            newsList.removeFooterView(footerView);
            loadEvents();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_class);

        // Mode 0 is MODE_PRIVATE. The database stays open for the activity's lifetime and is
        // closed in onDestroy.
        database = openOrCreateDatabase("talretec_db", 0, null);
        // IF NOT EXISTS lets every onCreate run these statements without failing or replacing the
        // existing tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitleView = toolbar.findViewById(R.id.subtitle);
        backArrow = toolbar.findViewById(R.id.backarrow);
        searchButton = toolbar.findViewById(R.id.searchbutton);
        accountButton = toolbar.findViewById(R.id.account_button);

        searchButton.setVisibility(View.VISIBLE);
        accountButton.setVisibility(View.VISIBLE);
        // The account button is reused to show the ascending sort icon, matching the initial
        // sortOrder "Asc".
        accountButton.setImageResource(R.drawable.sort_asc_training);
        searchButton.setImageResource(R.drawable.pluswhite);
        // The click listeners share one class and differ only by the integer, 0 to 5, given with
        // the activity.
        searchButton.setOnClickListener(new EventClickListener(this,0));

        subtitleView.setText("நிகழ்ச்சிகள்");
        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        backArrow.setOnClickListener(new EventClickListener(this,5));

        newsList = findViewById(R.id.news_list);
        searchBar = findViewById(R.id.search_bar);
        editLayout = findViewById(R.id.relative_edit);
        RelativeLayout filterLayout = findViewById(R.id.filter_tab);
        searchButtonText = findViewById(R.id.searchbutton1);
        searchEdit = findViewById(R.id.edittext_tamil1);
        districtSpinner = findViewById(R.id.spinner_distict);
        searchWiseButton = findViewById(R.id.search_wise);
        filterButton = findViewById(R.id.filtter_wise);
        noRecordView = findViewById(R.id.no_record);

        searchEdit.setTextColor(Color.parseColor("#000000"));

        // The first load starts before footerView is inflated and before the list listeners are
        // attached.
        loadEvents();

        swipeRefresh.setOnRefreshListener(new AllViewRefreshListener(this,5));

        accountButton.setOnClickListener(new EventClickListener(this,1));

        searchWiseButton.setOnClickListener(new EventClickListener(this,2));

        filterButton.setOnClickListener(new EventClickListener(this,3));

        searchButtonText.setOnClickListener(new EventClickListener(this,4));


        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // The footer is inflated once and kept, so it can be added to and removed from newsList
        // when needed.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);

        newsList.setOnScrollListener(new StoryScrollListener(this,1));

        newsList.setOnItemClickListener(new ItemClickListener(this,3));


        // Runs the TaskDispatcher with value 4 on the main looper, 300 ms after onCreate.
        new Handler(Looper.myLooper()).postDelayed(new TaskDispatcher(this,4), 300);

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before the database was assigned.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
    // Loads the event list on a background thread
    public final void loadEvents() {
        // The handler is built on the calling thread's looper and handed to the fetch thread. The
        // thread starts at once, and loadEvents returns without waiting for it.
        ActionHandler actionHandler = new ActionHandler(this, Looper.myLooper(), 2);
        new FilterFetchThread(this,actionHandler, 1).start();
    }

}
