/*
 * Shows the full list of questions in a pull-to-refresh ListView backed by a static
 * EventListAdapter. onCreate reads the registred extra and either shows the terms dialog or starts
 * QuestionTask with 2. It then clears the static cachedItems and, when the network is up, starts
 * QuestionTask with null to fill the list. Refresh, scrolling, item taps, navigation, the ask
 * button and activity results each go to a separate helper class that receives this activity, so
 * they work on its public fields. Pressing back finishes the screen and advances the exit_add
 * counter in preferences.
 */
package brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil;

import app.refresh.AllViewRefreshListener;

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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.answer.ActionClickListener;
import app.answer.PickerClickListener;
import app.answer.QuestionTask;
import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;
import app.click.MultiHandler;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import model.QuestionItem;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class Activity_Kelvi_pathil_all_view extends AppCompatActivity {
    public ListView storyList;
    public SwipeRefreshLayout swipeRefresh;
    public View footerView;
    /**
     * Static, so each onCreate replaces it, and code without a reference to this activity reaches
     * the adapter of the latest instance.
     */
    public static EventListAdapter adapter;
    public final ArrayList list = new ArrayList<>();
    public TextView emptyMessage;
    public Dialog dialog, fullscreenDialog, secondaryDialog;
    public Toolbar toolbar;

    public final String tag = "MainActivity";
    public static final String POST_PAGE_URL = "https://api.example/talretec/api/post_page.php";

    public String s_name = "", tit = "", lastId = "0", product_id = "", Url = "", filter = "", query = "", keyword = "", category = "";
    public ProgressDialog progressDialog;
    public int jsnlen, from, counter = 0, page = 1, total = 0, position = 0, registred = 0, exit_add = 0, errorCount, firstVisible, loadedCount, totalPages, currentPage, scrollState;
    public final ArrayList<File> history = new ArrayList<>();
    public final String screenName = "all_kelvi_view";
    public ImageView placeholderIcon;
    /**
     * Also static, but onCreate does not clear it as it does cachedItems, so its entries carry
     * over between instances.
     */
    public static final ArrayList<QuestionItem> pendingItems = new ArrayList<>();
    /**
     * Registered as a field initialiser, before the activity starts, with MultiHandler receiving
     * every result.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiHandler(this, 8));

    /**
     * Same terms dialog as the home screen, but its listeners are helper classes, and
     * ActionClickListener receives the dialog itself as well as this activity.
     */
    public final void showTermsDialog() {
        Dialog dialog = new Dialog(Activity_Kelvi_pathil_all_view.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);
        TextView agree = (TextView) dialog.findViewById(R.id.agree);
        WebView webview = (WebView) dialog.findViewById(R.id.web_terms_condition);
        webview.loadUrl("file:///android_asset/" + "terms_condition_kelvi_pathil.html");
        webview.setOnLongClickListener(new LongClickBlocker(this,13));
        webview.setWebViewClient(new PageLoadWebClient(this,13));
        agree.setOnClickListener(new ActionClickListener(this,dialog,0));
        dialog.setOnDismissListener(new NoOpDismissListener(this,13));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Inflate our custom layout.*/
        setContentView(R.layout.activity_zenvanor_katurai_show);
        TextView tool = (TextView) findViewById(R.id.tool_text);
        tool.setText("கேள்வி/பதில்");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow only shows the back icon; its taps go to PickerClickListener with code 4
        // instead of the default up handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new PickerClickListener(this,4));
        Bundle extras;
        extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // A missing extra reads as 0 and a failed read is swallowed, so registred stays 0
                // and no terms step runs.
                registred = extras.getInt("registred");
            } catch (Exception e) {
            }

        }
        // With registred = 1 and tc_kelvi already 1, this QuestionTask with 2 starts alongside the
        // list fetch below, so two tasks can be in flight at once.
        if (registred==1) {
            if (prefs.getInt(Activity_Kelvi_pathil_all_view.this, "tc_kelvi") == 0) {
                showTermsDialog();
            } else {
                new QuestionTask(Activity_Kelvi_pathil_all_view.this, 2).execute();
            }}
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.ad_layout);

        fullscreenDialog = new Dialog(Activity_Kelvi_pathil_all_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        // All three colours are the same, so the refresh spinner does not cycle through colours.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        emptyMessage = (TextView) findViewById(R.id.no_msg);

        storyList = (ListView) findViewById(R.id.all_story_list);
        adapter = new EventListAdapter(this, 8);
        storyList.setAdapter(adapter);
        // cachedItems is static and so survives across instances. Clearing it before the fetch
        // keeps entries from an earlier visit out of this one.
        cachedItems.clear();
        // Without a network only a toast appears, and no fetch starts from onCreate.
        if (AppUtils.isNetworkAvailable(Activity_Kelvi_pathil_all_view.this)) {
            new QuestionTask(Activity_Kelvi_pathil_all_view.this, null).execute();
        } else {
            AppUtils.showContextToast(Activity_Kelvi_pathil_all_view.this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is a detached view until something adds it as the list
        // footer.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);

        // Refresh, scrolling and item clicks each go to a helper built with this activity and its
        // own integer code.
        swipeRefresh.setOnRefreshListener(new AllViewRefreshListener(this,7));

        storyList.setOnScrollListener(new StoryScrollListener(this, 9));
        storyList.setOnItemClickListener(new ItemClickListener(this,11));
        FloatingActionButton fav_add = findViewById(R.id.fav_add);

        fav_add.setOnClickListener(new PickerClickListener(this,5));


    }

    public static final ArrayList<QuestionItem> cachedItems = new ArrayList<>();
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

    }
    /**
     * Declared after onCreate but still a field initialiser, so it is ready before onCreate reads
     * tc_kelvi.
     */
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    @Override
    public final void onBackPressed() {
        // finish() only marks the activity to close, so the preference update below still runs;
        // super is not called, and finish does the closing.
        finish();
        // The exit counter runs 1..3 and then starts over at 1
        System.out.println("------xxx exit_add :" + prefs.getInt(Activity_Kelvi_pathil_all_view.this, "exit_add"));
        // Same cycle and same exit_add key as the zenvanor screen: 0 or 3 becomes 1, and any other
        // value goes up by one, so 2 becomes 3.
        if (prefs.getInt(Activity_Kelvi_pathil_all_view.this, "exit_add") == 0 || prefs.getInt(Activity_Kelvi_pathil_all_view.this, "exit_add") == 3) {
            prefs.putInt(Activity_Kelvi_pathil_all_view.this, "exit_add", 1);
        } else {
            prefs.putInt(Activity_Kelvi_pathil_all_view.this, "exit_add", prefs.getInt(Activity_Kelvi_pathil_all_view.this, "exit_add") + 1);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();

    }}
