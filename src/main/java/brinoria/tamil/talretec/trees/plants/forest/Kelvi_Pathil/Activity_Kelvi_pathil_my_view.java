/*
 * Shows the signed-in user's own questions in a pull-to-refresh list, or a prompt to add one when
 * no user id is stored. onCreate sets up the toolbar and reads the "registred" extra. When that
 * extra is 1, it either shows the terms dialog or starts a QuestionTask2. It then starts a
 * separate QuestionTask2 to load the list if a user id exists and the network is up. The tasks,
 * listeners and adapter are each built with this activity and an integer code, and the public
 * fields are the state they can reach.
 */
package brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.protobuf.MultiCallback;

import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;

import java.util.ArrayList;

import model.QuestionItem;

import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.events.EventListAdapter;

import app.answer.ActionClickListener;
import app.answer.MyViewClickListener;
import app.answer.QuestionTask2;

import app.prefs.PrefsHelper;

import app.ui.CallbackDispatcher;

public class Activity_Kelvi_pathil_my_view extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public Toolbar toolbar;
    public TextView noMsgText;
    public ListView storyList;
    public SwipeRefreshLayout swipeRefresh;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList<QuestionItem> pendingItems = new ArrayList<>();
    // Variables
    public String emptyText = "";
    public String searchText = "";
    public String filterText = "";
    public String sortOrder = "";
    public String lastId = "0";
    public String inputText = "", resultStatus = "", userStatus = "", pendingAction = "";
    public int scrollPosition = 0;
    public int pageCount = 0;
    public int pageNumber = 1;
    public int lastVisibleItem = 0;
    public int registered = 0;
    public int selectedIndex = 0;
    public int retryCount = DEFAULT_VALUE;
    public int counter, noDataFlag, loadedFlag, initialLoadFlag, pageIndex, refreshFlag;
    public final String activityTag = "MainActivity";
    public ProgressDialog progressDialog;
    public Dialog fullscreenDialog;
    public Dialog spareDialog;
    public View footerView;
    public ImageView headerImage;
    public EventListAdapter adapter;
    public final String viewId = "id_kelvi_view";
    /**
     * Registered in a field initializer, so it runs while the activity is constructed. The
     * Activity Result API requires registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 5));

    public final void showTermsDialog() {
        // The dialog shows the bundled terms HTML from the app's assets. The WebView's long click
        // and page loading are handled by LongClickBlocker and PageLoadWebClient, and the agree
        // label gets its own handler that is given this dialog.
        final Dialog dialog = new Dialog(Activity_Kelvi_pathil_my_view.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);
        final TextView agree = dialog.findViewById(R.id.agree);
        final WebView webView = dialog.findViewById(R.id.web_terms_condition);
        webView.loadUrl("file:///android_asset/terms_condition_kelvi_pathil.html");
        webView.setOnLongClickListener(new LongClickBlocker(this, 14));
        webView.setWebViewClient(new PageLoadWebClient(this, 14));
        agree.setOnClickListener(new ActionClickListener(this, dialog, 2));
        dialog.setOnDismissListener(new NoOpDismissListener(this, 14));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // finish() only marks the activity to close, so the counter update below still runs on
        // this back press.
        finish();
        System.out.println("------xxx exit_add :" + prefs.getInt(Activity_Kelvi_pathil_my_view.this, "exit_add"));
        // Exit counter: starts at 1 and wraps back to 1 after 3
        if (prefs.getInt(Activity_Kelvi_pathil_my_view.this, "exit_add") == 0 || prefs.getInt(Activity_Kelvi_pathil_my_view.this, "exit_add") == 3) {
            prefs.putInt(Activity_Kelvi_pathil_my_view.this, "exit_add", 1);
        } else {
            // Only 0 and exactly 3 reset the counter. Tracing it: 0 becomes 1, 1 becomes 2, 2
            // becomes 3, and 3 becomes 1. A stored 4 or more keeps growing, because no value above
            // 3 matches the reset test.
            prefs.putInt(Activity_Kelvi_pathil_my_view.this, "exit_add", 1 + prefs.getInt(Activity_Kelvi_pathil_my_view.this, "exit_add"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvanor_katurai_show);
        TextView title = findViewById(R.id.tool_text);
        title.setText("எனது கேள்விகள்");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        // Same listener class as the add button below, told apart by the code 4 versus 5.
        toolbar.setNavigationOnClickListener(new MyViewClickListener(this, 4));
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            try {
                // getInt returns 0 when the key is absent, so a missing extra counts as not
                // registered. Answer_activity passes 0 under this same spelling when navigating
                // back here.
                registered = extras.getInt("registred");
            } catch (Exception _e) {
            }
        // Setup UI based on registration
        fullscreenDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LinearLayout ad_layout = findViewById(R.id.ad_layout);
        if (registered == 1) {
            // A stored "tc_kelvi" of 0, including when it has never been set, shows the terms
            // dialog instead of starting the code-3 task.
            if (prefs.getInt(this, "tc_kelvi") == 0) {
                showTermsDialog();
            } else {

                new QuestionTask2(this, 3).execute();
            }
        }


        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);
        storyList = findViewById(R.id.all_story_list);
        noMsgText = findViewById(R.id.no_msg);
        adapter = new EventListAdapter(Activity_Kelvi_pathil_my_view.this, 9);
        storyList.setAdapter(adapter);
        // Load data
        if (!prefs.getString(this, "user_id").equals("")) {
            // When registered is 1 and the terms flag is set, this is a second QuestionTask2 run,
            // built with null rather than 3.
            if (app.collect.AppUtils.isNetworkAvailable(this))
                new QuestionTask2(this, null).execute();
            else
                app.collect.AppUtils.showContextToast(Activity_Kelvi_pathil_my_view.this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்."
                        /*"Check your internet connection"*/);
        } else {
            storyList.setVisibility(View.GONE);
            noMsgText.setVisibility(View.VISIBLE);
            noMsgText.setText("தங்களின் மரம் சார்ந்த சந்தேகங்களை புகைப்படங்களுடன் பதிவு செய்ய (+) பொத்தானை அழுத்தவும்");
        }
        System.out.println("userid=====" + prefs.getString(Activity_Kelvi_pathil_my_view.this, "user_id"));

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not added to the list here; it is only kept in footerView.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);

        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 7));
        // The scroll listener and the refresh listener get this activity, so they can use the
        // paging fields above.
        storyList.setOnScrollListener(new StoryScrollListener(this, 10));
        storyList.setOnItemClickListener(new ItemClickListener(this, 12));
        FloatingActionButton fav = findViewById(R.id.fav_add);
        fav.setOnClickListener(new MyViewClickListener(this, 5));
        ImageView info = findViewById(R.id.info1);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
