/*
 * Lists the signed-in user's own entries in a pull-to-refresh ListView. onCreate reads the
 * registred extra into registeredFlag and either shows the terms dialog or starts
 * ZenvanorAsyncTask2 with 1. Then, when a user_id is stored and the network is up, it starts
 * ZenvanorAsyncTask2 with null to fill storyItems; with no user_id, it hides the list and shows a
 * prompt to use the (+) button. A refresh clears storyItems, resets the paging fields and fetches
 * again. Toolbar back and system back both end in onBackPressed, which finishes the screen and
 * advances the exit_add counter.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;
import app.zenvanor.ZenvanorAsyncTask2;
import app.zenvanor.ZenvanorViewClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;
import model.QuestionItem;

import app.prefs.PrefsHelper;

/**
 * Lists the signed-in user's own zenvanor entries. Rows come from list through EventListAdapter.
 * list and current are reset together on pull-to-refresh.
 */
public class Activity_Zenvanor_my_view extends AppCompatActivity {
    public ListView storyList;
    public SwipeRefreshLayout swipeRefresh;
    public View footerView;
    public EventListAdapter adapter;
    public final ArrayList<QuestionItem> storyItems = new ArrayList<>();
    public TextView emptyMessage;
    public Dialog fullscreenDialog, secondaryDialog,tertiaryDialog;
    /**
     * item_list is another reference to storyItems, not a copy, so its size check in the terms
     * dialog counts storyItems.
     */
    public List item_list = storyItems;
    public Toolbar toolbar;
    public final String tag = "MainActivity";
    public String s_name = "", tit = "", lastStoryId = "0", product_id = "", Url = "", In_flag = "", sotype = "";
    public int jsnlen, from, visibleCount = 0, nextPage = 1, lastPage = 0, registeredFlag = 0;
    public ProgressDialog progressDialog;
    public RelativeLayout ad_layout;
    public RelativeLayout adContainer;
    public List<ResolveInfo> itemList;
    public String category = "", keyword = "", titleText = "", filter = "", sortOrder = "", query = "";
    public int loadState = 0, pageIndex = 0, counter = 0;

    public final PrefsHelper prefs=new PrefsHelper(25, null);



/**
 * Shows the terms page from the app's assets. Agreeing cancels the dialog and stores tc_zenvanor =
 * 1, so onCreate skips this dialog on later visits. Closing it any other way leaves the flag at 0,
 * and the dialog shows again next time.
 */
public final void showTermsDialog() {
    Dialog dialog = new Dialog(Activity_Zenvanor_my_view.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    dialog.setContentView(R.layout.dialogue_info);
    TextView agree = (TextView) dialog.findViewById(R.id.agree);
    WebView webview = (WebView) dialog.findViewById(R.id.web_terms_condition);
    webview.loadUrl("file:///android_asset/" + "terms_condition_zenvanor.html");
    // As on the question screens, the long press is consumed so the WebView starts no selection of
    // its own.
    webview.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return true;
        }
    });
    // Any WebViewClient keeps link navigation inside this WebView; the empty onPageFinished adds
    // nothing.
    webview.setWebViewClient(new WebViewClient() {
        public void onPageFinished(WebView view, String url) {

        }
    });
    agree.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.cancel();
            // Starts the ZenvanorAsyncTask2 fetch with argument 1 only when nothing is loaded yet,
            // so agreeing does not reload rows already shown.
            if (item_list.size() == 0) {
                new ZenvanorAsyncTask2(Activity_Zenvanor_my_view.this, 1).execute();
            }
            // The flag moves from 0 to 1 once; a value already set is left alone.
            if (prefs.getInt(Activity_Zenvanor_my_view.this, "tc_zenvanor") == 0) {
                prefs.putInt(Activity_Zenvanor_my_view.this, "tc_zenvanor", 1);
            }
        }
    });
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface arg0) {

        }
    });
    dialog.show();

}

    /**
     * onBackPressed counts exits in preferences under the key exit_add, not in this field.
     */
    public int exit_add;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Inflate our custom layout.*/
        setContentView(R.layout.activity_zenvanor_katurai_show);
        TextView tool = (TextView) findViewById(R.id.tool_text);
        tool.setText("எனது கவிதைகள்");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        // Routing the toolbar back arrow through onBackPressed makes it finish the screen and
        // advance exit_add exactly as the system back button does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle extras;
        extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // getInt gives 0 for a missing key and errors are swallowed, so registeredFlag
                // stays 0 and onCreate skips the terms step.
                registeredFlag = extras.getInt("registred");
            } catch (Exception e) {
            }

        }
        fullscreenDialog = new Dialog(Activity_Zenvanor_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        secondaryDialog = new Dialog(Activity_Zenvanor_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        tertiaryDialog = new Dialog(Activity_Zenvanor_my_view.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ad_layout);

        // With registeredFlag = 1 and tc_zenvanor already 1, this fetch with 1 and the null fetch
        // below can both start in the same onCreate.
        if (registeredFlag==1) {
            if (prefs.getInt(Activity_Zenvanor_my_view.this, "tc_zenvanor") == 0) {
                showTermsDialog();
            } else {
                new ZenvanorAsyncTask2(Activity_Zenvanor_my_view.this, 1).execute();
            }}

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        storyList = (ListView) findViewById(R.id.all_story_list);
        emptyMessage = (TextView) findViewById(R.id.no_msg);
        adapter = new EventListAdapter(Activity_Zenvanor_my_view.this, 7);
        storyList.setAdapter(adapter);
        // With an empty user_id no fetch starts; the list is hidden and emptyMessage asks the user
        // to post through the (+) button.
        if (!prefs.getString(Activity_Zenvanor_my_view.this,"user_id").equals("")) {
            if (AppUtils.isNetworkAvailable(Activity_Zenvanor_my_view.this)) {
                new ZenvanorAsyncTask2(Activity_Zenvanor_my_view.this, (Object) null).execute();
            } else {
                AppUtils.showContextToast(Activity_Zenvanor_my_view.this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
            }

        }else {
            storyList.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
            emptyMessage.setText("தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
        }
        System.out.println("userid====="+prefs.getString(Activity_Zenvanor_my_view.this,"user_id"));
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the refresh listener removes it from storyList before fetching
        // again.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing list and resetting current and the paging cursor before the refetch
                // keeps old rows from mixing with new ones and asks for the first page again; the
                // footer goes too, as the first page adds it back. notifyDataSetChanged makes the
                // ListView drop them right away.
                try {
                    storyItems.clear();
                    visibleCount = 0;
                    lastStoryId = "0";
                    storyList.removeFooterView(footerView);
                    adapter.notifyDataSetChanged();

                    // The (Object) cast makes the compiler pick the constructor that takes an
                    // Object for the null, the same one onCreate uses for the first fetch.
                    new ZenvanorAsyncTask2(Activity_Zenvanor_my_view.this, (Object) null).execute();


                } catch (Exception e) {
                }
            }
        });

        // Scrolling, item taps and the add button go to helpers built with this activity and an
        // integer code.
        storyList.setOnScrollListener(new StoryScrollListener(this, 8));
        storyList.setOnItemClickListener(new ItemClickListener(this, 10));
        FloatingActionButton fav_add = findViewById(R.id.fav_add);
        fav_add.setOnClickListener(new ZenvanorViewClickListener(Activity_Zenvanor_my_view.this, 2));

        ImageView info1=findViewById(R.id.info1);

    }

    @Override
    public final void onBackPressed() {
        // finish() does not return early, so the counter update below still runs;
        // super.onBackPressed is not called.
        finish();

        // The exit counter runs 1..3 and then starts over at 1
        System.out.println("------xxx exit_add :" + prefs.getInt(Activity_Zenvanor_my_view.this, "exit_add"));
        if (prefs.getInt(Activity_Zenvanor_my_view.this, "exit_add") == 0 || prefs.getInt(Activity_Zenvanor_my_view.this, "exit_add") == 3) {
            prefs.putInt(Activity_Zenvanor_my_view.this, "exit_add", 1);
        } else {
            // Worked through: 1 becomes 2 and 2 becomes 3, and the next back press after 3 stores
            // 1 again.
            prefs.putInt(Activity_Zenvanor_my_view.this, "exit_add", prefs.getInt(Activity_Zenvanor_my_view.this, "exit_add") + 1);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }}
