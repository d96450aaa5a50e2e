/*
 * Shows a swipe-to-refresh list of poems, bound through an EventListAdapter built with code 6.
 * Unlike the articles screen, it starts the general load, ZenvanorAsyncTask(this), whenever the
 * network is available, without checking for a stored user id. A "registred" extra of 1 first
 * passes the "tc_zenvanor" terms gate, which either opens the terms dialog or runs the task built
 * with 0. Listeners for refresh, scroll, item clicks and the add button receive this activity,
 * whose state sits in public fields.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import app.refresh.AllViewRefreshListener;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.keyboard.ItemClickListener;
import app.keyboard.DialogClickListener;
import app.keyboard.StoryScrollListener;

import java.util.ArrayList;
import java.util.List;

import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;

import brinoria.tamil.talretec.trees.plants.forest.R;
import model.QuestionItem;

import app.events.EventListAdapter;

import app.zenvanor.ZenvanorAsyncTask;
import app.zenvanor.ZenvanorOptionClickListener;

import app.collect.AppUtils;

import app.prefs.PrefsHelper;

/**
 * Uses the same layout and list wiring as the articles screen, with its own listener codes and the
 * "tc_zenvanor" terms flag.
 */
public class Activity_Zenvanor_all_view extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView titleView, emptyMessageView;

    public final ArrayList<QuestionItem> storyItems = new ArrayList<>();

    /**
     * A raw, final ArrayList with no element type. Only the list object is fixed; its contents can
     * still change.
     */
    public final ArrayList favourites = new ArrayList<>();

    public ListView storyList;
    public EventListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;
    public List items;
    public View footerView;

    public int loadedCount = 0;
    public Dialog firstDialog, secondDialog;
    public int currentPage = 0, startPage = 1, totalPages = 0;
    public int retryCount = 0;

    public final String logTag = "MainActivity";


    public ProgressDialog progressDialog;
    /**
     * Here lastSyncTime is an int starting at 0, while the articles and poem-home screens hold a
     * String field of the same name.
     */
    public int lastSyncTime = 0;

    public String str = "";

    public String selectedId = "0";

    public String searchQuery = "";
    public String nameFilter = "", sortOrder = "",categoryName = "";

    public int registeredFlag = 0;
    public String userStatus = "", insertStatus = "", extraText = "";
    public int pageLoading = 0;

    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public int pageSize;

    @Override
    public final void onBackPressed() {

        finish();
        // finish() does not end this method, so the exit_add counter below is still updated. A
        // stored 0 becomes 1, just as 3 does.
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));
        // The exit counter runs from 1 up to 3, then starts again at 1
        if (!(prefs.getInt(this, "exit_add") == 0)) {
            if (!(prefs.getInt(this, "exit_add") == 3)) {
                prefs.putInt(this, "exit_add", prefs.getInt(this, "exit_add") + 1);
            } else {
                prefs.putInt(this, "exit_add", 1);
            }
        } else {
            prefs.putInt(this, "exit_add", 1);
        }
    }

    @Override
    public final void onPause() {


        super.onPause();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvanor_katurai_show);


        titleView = findViewById(R.id.tool_text);
        titleView.setText("கவிதைகள்");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new ZenvanorOptionClickListener(this, 1));


        int list_url = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bundle.getInt gives 0 when "registred" is absent or holds another type, so that
                // case does not enter the gate below.
                list_url = extras.getInt("registred");
            } catch (Exception e) {

            }
        }

        registeredFlag = list_url;

        // Both fullscreen translucent dialogs exist before the terms gate runs. Neither is shown
        // in this class.
        firstDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        secondDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Only a flag of 1 triggers this. The terms dialog shows while "tc_zenvanor" is 0, and
        // otherwise the task built with 0 runs.
        if (registeredFlag == 1) {
            if (prefs.getInt(this, "tc_zenvanor") == 0) {
                showTermsDialog();
            } else {
                new ZenvanorAsyncTask(this,0).execute();
            }
        }
        refreshLayout = findViewById(R.id.swiperefresh);
        // All three refresh colours are the primary colour, so the spinner does not cycle through
        // colours.
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);


        emptyMessageView = findViewById(R.id.no_msg);
        storyList = findViewById(R.id.all_story_list);

        // The adapter is set on the list before either load task starts, so later results have a
        // place to show.
        adapter = new EventListAdapter(this, 6);
        storyList.setAdapter(adapter);


         // The load here needs only a network connection. With a "registred" flag of 1 and terms
         // already accepted, this and the task in the gate above both start in the same onCreate.
         if (AppUtils.isNetworkAvailable(this)) {
           new ZenvanorAsyncTask(this).execute();
           } else {
           AppUtils.showContextToast(this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
        }

        // The footer has no parent and is not added to the list here. It is only held in
        // footerView.
        footerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);

        refreshLayout.setOnRefreshListener(new AllViewRefreshListener(this, 6));

        storyList.setOnScrollListener(new StoryScrollListener(this, 7));


        storyList.setOnItemClickListener(new ItemClickListener(this, 9));


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fav_add);
        fab.setOnClickListener(new ZenvanorOptionClickListener(this, 2));

    }

    /**
     * Each call builds and shows a fresh dialog that no field holds. The agree button's
     * DialogClickListener gets code 25 and the dialog itself, and the WebView helpers get code 9.
     */
    public final void showTermsDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);

        View btnOkay = (TextView) dialog.findViewById(R.id.agree);

        WebView webView = dialog.findViewById(R.id.web_terms_condition);
        webView.loadUrl("file:///android_asset/terms_condition_zenvanor.html");
        webView.setOnLongClickListener(new LongClickBlocker(this, 9));
        webView.setWebViewClient(new PageLoadWebClient(this, 9));

        btnOkay.setOnClickListener(new DialogClickListener(this, 25, dialog));

        dialog.setOnDismissListener(new NoOpDismissListener(Activity_Zenvanor_all_view.this, 7));

        dialog.show();
    }
}
