/*
 * Shows the signed-in user's own articles as a swipe-to-refresh list of QuestionItem rows, bound
 * through an EventListAdapter built with code 5. When the stored "user_id" is non-empty and the
 * network is up, onCreate starts KaturaiRequestTask to load the list. With no user id, it hides
 * the list and shows a prompt in the empty-message view instead. A "registred" extra of 1 first
 * passes a terms gate keyed on "tc_katurai". Every listener, task and dialog callback is handed
 * this activity, and its state sits in public fields.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.click.MultiHandler;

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

import app.zenvanor.KaturaiRequestTask;
import app.zenvanor.KaturaiViewClickListener;

import app.collect.AppUtils;

import app.prefs.PrefsHelper;

public class Activity_Katurai_my_view extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public Toolbar toolbar;
    public TextView emptyMessageView;

    public RelativeLayout layoutContainer;
    /**
     * Final, so the list object stays the same for the activity's whole life and its contents can
     * only change in place.
     */
    public final ArrayList<QuestionItem> storyItems = new ArrayList<>();
    public ListView storyList;
    public EventListAdapter adapter;


    public SwipeRefreshLayout refreshLayout;
    public List items;
    public View footerView;


    public Dialog firstDialog;
    public Dialog secondDialog;
    public Dialog thirdDialog;


    public ProgressDialog progressDialog;
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    /**
     * This is a second name for prefs, not a second helper, so reads and writes through either
     * field reach the same PrefsHelper object.
     */
    public final PrefsHelper sharedPreference = prefs;
    public String extraText = "";
    public String selectedId = "0";
    public String searchQuery = "";
    public String nameFilter = "", sortOrder = "",categoryName = "",lastSyncTime = "";
    public int currentPage = 0, totalPages = 0,startPage = 1;
    public int loadedCount = 0;
    public int retryCount = 0;
    public String str = "";
    public int selectedPosition = 0;
    public int registeredFlag = 0;

    public final String logTag = "MainActivity";


    @Override
    public final void onBackPressed() {
        // finish() only asks for the activity to close, so the exit_add update below still runs
        // after it. A stored 0 counts as the start and becomes 1, so the value steps 0→1, 1→2, 2→3
        // and 3→1.
        finish();
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));
        // The exit counter runs from 1 up to 3, then starts again at 1
        if (!(prefs.getInt(this, "exit_add") == 0)) {
            if (!(prefs.getInt(this, "exit_add") == 3)) {
                prefs.putInt(Activity_Katurai_my_view.this, "exit_add", prefs.getInt(this, "exit_add") + 1);
            } else {
                prefs.putInt(Activity_Katurai_my_view.this, "exit_add", 1);
            }
        } else {
            prefs.putInt(Activity_Katurai_my_view.this, "exit_add", 1);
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


        TextView tooltext = findViewById(R.id.tool_text);
        tooltext.setText("எனது கட்டுரைகள்");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new KaturaiViewClickListener(this, 1));


        int list_url = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bundle.getInt gives 0 when the key is absent or holds a value of another type,
                // so list_url stays 0 in either case.
                list_url = extras.getInt("registred");
            } catch (Exception e) {

            }
        }

        registeredFlag = list_url;


        // Only a flag of exactly 1 enters this gate. If "tc_katurai" is 0, the terms dialog opens;
        // otherwise the task built with code 1 starts. This runs before the refresh layout, list
        // and adapter below are looked up.
        if (registeredFlag == 1) {
            if (prefs.getInt(this, "tc_katurai") == 0) {
                showTermsDialog();
            } else {
                new KaturaiRequestTask(this, 1).execute();
            }
        }


        // Three fullscreen translucent dialogs are built here but none is shown. They are only
        // kept in fields.
        firstDialog = new Dialog(Activity_Katurai_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        secondDialog = new Dialog(Activity_Katurai_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        thirdDialog = new Dialog(Activity_Katurai_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        refreshLayout = findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);


        storyList = (ListView) findViewById(R.id.all_story_list);

        emptyMessageView = findViewById(R.id.no_msg);


        adapter = new EventListAdapter(this, 5);
        // The adapter is attached before any load is started below, so rows reach the list only
        // through this adapter.
        storyList.setAdapter(adapter);

        LinearLayout ad_layout = findViewById(R.id.ad_layout);


        // The list load depends on the stored "user_id" being non-empty. Without a network, only a
        // toast appears and the list keeps whatever the adapter holds. Without a user id, the list
        // is hidden and the empty-message view is shown with its prompt.
        if (!prefs.getString(this, "user_id").equals("")) {

            if (AppUtils.isNetworkAvailable(this)) {
                new KaturaiRequestTask(this, (Object) null).execute();

            } else {
                AppUtils.showContextToast(this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");

            }

        } else {
            storyList.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.VISIBLE);
            emptyMessageView.setText("தங்களின் அனுபவங்களை கட்டுரைகளாக பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
        }
        System.out.println("userid=====" + prefs.getString(this, "user_id"));

        // The footer is inflated with no parent and is not added to the list here, so it stays
        // detached until other code attaches it.
        footerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);

        refreshLayout.setOnRefreshListener(new MultiHandler(this, 7));

        storyList.setOnScrollListener(new StoryScrollListener(this, 6));


        storyList.setOnItemClickListener(new ItemClickListener(this, 8));


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fav_add);

        fab.setOnClickListener(new KaturaiViewClickListener(this,2));


        ImageView info = (ImageView) findViewById(R.id.info1);

    }

    /**
     * Builds a new dialog on each call and does not store it in a field. Only the agree-button
     * listener, which gets code 24, receives the dialog object.
     */
    public final void showTermsDialog() {

        final Dialog dialog = new Dialog(Activity_Katurai_my_view.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);

        View btnOkay = (TextView) dialog.findViewById(R.id.agree);

        WebView webView = dialog.findViewById(R.id.web_terms_condition);
        webView.loadUrl("file:///android_asset/terms_condition_katurai.html");
        webView.setOnLongClickListener(new LongClickBlocker(this, 8));
        webView.setWebViewClient(new PageLoadWebClient(this, 8));

        btnOkay.setOnClickListener(new DialogClickListener(this, 24, dialog));

        dialog.setOnDismissListener(new NoOpDismissListener(Activity_Katurai_my_view.this, 5));


        dialog.show();
    }
}
