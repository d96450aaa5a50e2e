/*
 * Lists articles in a ListView with pull-to-refresh, scroll handling and a button for adding one.
 * onCreate reads the "registred" extra; when it is 1, a stored "tc_katurai" of 0 shows the terms
 * dialog, otherwise KaturaiAsyncTask runs with code 0. Separately, when the network is up a second
 * KaturaiAsyncTask loads the list, otherwise a toast is shown. Refresh, scroll, item-click and
 * button listeners each receive this activity, so the public fields act as state shared with those
 * classes. Back finishes the screen and advances the stored "exit_add" counter.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.DialogClickListener;
import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;
import app.zenvanor.KaturaiAsyncTask;
import app.zenvanor.KaturaiOptionClickListener;
import app.prefs.PrefsHelper;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.protobuf.MultiCallback;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;
import model.QuestionItem;

public class Activity_Katurai_all_view extends AppCompatActivity {


    public TextView no_message;
    public View footerView;
    /**
     * Set from the "registred" extra; it stays 0 when there are no extras or the key is missing,
     * which skips the terms/task branch.
     */
    public int isRegistered =0;

    public int pageNumber = 1;

    public int listviewpos = 0;

    public ProgressDialog progressDialog;


    public ListView listStory;
    public EventListAdapter listStoryAdapter;
    public final String logTag = "MainActivity";
    public final ArrayList favoriteIds = new ArrayList<>();

    public Dialog translucentDialog;
    public Dialog translucentDialog2;

    public SwipeRefreshLayout swiperefresh;
    /**
     * storyItems is the same list object as items, not a copy, so a change through either name
     * shows in both.
     */
    public final ArrayList<QuestionItem> items = new ArrayList<>(), storyItems = items;
    public final ArrayList rvItems = new ArrayList<>();
    public String lastId = "0";
    public int PAGE_NUMBER = 0;

    public int TOTAL_ITEMS = 0;

    public List<ResolveInfo> storyList;

    public final PrefsHelper ss = new PrefsHelper(25,null);
    /**
     * preferences and counterStore are the same PrefsHelper object as ss.
     */
    public final PrefsHelper preferences = ss, counterStore = ss;
    public String present = "", storyTitle = "", storyAuthor = "", storyCategory = "", storyDate = "";
    public int status = 0, loadingFlag = 0, pageIndex = 0, savedPosition = 0, scrollOffset = 0, totalCount = 0;

    public int CURRENT_STATUS;

    public String title="",name="",story="",beta_txt="",date_txt="";

    public Toolbar toolbar;

    public TextView toolTitle;

    public int list_position = 0,registered=0;



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvanor_katurai_show);

        toolTitle = findViewById(R.id.tool_text);
        toolTitle.setText("கட்டுரைகள்");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new KaturaiOptionClickListener(this,1));

        Bundle b = getIntent().getExtras();
        if (b != null) {
            try {
                // Bundle.getInt returns 0 for a missing key; the catch drops any exception thrown
                // while reading.
                isRegistered = b.getInt("registred");
            } catch (Exception ignored) {
            }
        }
        translucentDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        translucentDialog2 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LinearLayout ad_layout = findViewById(R.id.ad_layout);

        // The terms are shown only while "tc_katurai" is stored as 0; once it is non-zero the task
        // starts directly.
        if(isRegistered==1){
            if (ss.getInt(this, "tc_katurai") == 0) {
                showTermsDialog();
            } else {
                new KaturaiAsyncTask(this, 0).execute();
            }
        }



        swiperefresh = findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        no_message = findViewById(R.id.no_msg);

        listStory = findViewById(R.id.all_story_list);
        // The adapter is set on the list before the network-dependent load below is started.
        listStoryAdapter = new EventListAdapter(this,4);
        listStory.setAdapter(listStoryAdapter);


        ImageView info = findViewById(R.id.info1);

        // Without a network only the toast is shown, and no load task is started from here.
        if (AppUtils.isNetworkAvailable(Activity_Katurai_all_view.this)) {
            new KaturaiAsyncTask(this).execute();
        } else {
            AppUtils.showContextToast(Activity_Katurai_all_view.this,
                    "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached, so it is held in footerView without being
        // shown.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);

        swiperefresh.setOnRefreshListener(new MultiCallback(this,5));

        listStory.setOnScrollListener(new StoryScrollListener(this,5));

        listStory.setOnItemClickListener(new ItemClickListener(this,7));

        FloatingActionButton fav_add = findViewById(R.id.fav_add);
        fav_add.setOnClickListener(new KaturaiOptionClickListener(this,2));


    }



    /**
     * Builds a dialog that shows the bundled terms page terms_condition_katurai.html from assets
     * in a WebView. The agree button's listener receives the dialog itself along with code 21, and
     * a dismiss listener is set before show().
     */
    public void showTermsDialog() {
        final Dialog d_help = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        d_help.setContentView(R.layout.dialogue_info);

        final TextView agree = d_help.findViewById(R.id.agree);

        WebView web_terms_condition = d_help.findViewById(R.id.web_terms_condition);
        web_terms_condition.loadUrl("file:///android_asset/terms_condition_katurai.html");


        web_terms_condition.setOnLongClickListener(new LongClickBlocker(this,6));

        web_terms_condition.setWebViewClient(new PageLoadWebClient(this,6));

        agree.setOnClickListener(new DialogClickListener(this,21,d_help));

        d_help.setOnDismissListener(new NoOpDismissListener(this,2));
        d_help.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // finish() only schedules the close, so the counter update below still runs.
        finish();

        System.out.println("------xxx exit_add :" + ss.getInt(Activity_Katurai_all_view.this, "exit_add"));

        // Exit counter cycles 1..3, restarting at 1
        if (ss.getInt(Activity_Katurai_all_view.this, "exit_add") == 0 || ss.getInt(Activity_Katurai_all_view.this, "exit_add") == 3) {
            // Reached when the stored value is 0 or 3; traced through both branches, 0 or 3
            // becomes 1, 1 becomes 2 and 2 becomes 3.
            ss.putInt(Activity_Katurai_all_view.this, "exit_add", 1);
        } else {
            ss.putInt(Activity_Katurai_all_view.this, "exit_add", ss.getInt(Activity_Katurai_all_view.this, "exit_add") + 1);
        }
    }


}
