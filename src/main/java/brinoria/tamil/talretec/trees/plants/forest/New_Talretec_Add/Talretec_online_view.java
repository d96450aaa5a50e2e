/*
 * Lists trees fetched online. onCreate builds the list with an EventListAdapter and starts a
 * TalretecOnlineTask only when the network is available; otherwise it shows a toast.
 * Pull-to-refresh, scrolling, item clicks and a delayed TaskDispatcher each get this activity plus
 * a numeric code. The public fields hold the list, footer, dialogs and paging values, and the
 * objects given this activity can reach them. onBackPressed finishes the screen and moves the
 * "exit_add" counter with the same cycle Talretec_online_add uses.
 */
package brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.CallbackDispatcher;

import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;

import app.collect.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskDispatcher;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.events.EventListAdapter;

import app.talretec.listeners.TalretecViewClickListener;
import app.talretec.listeners.TalretecOnlineTask;

import app.prefs.PrefsHelper;

public class Talretec_online_view extends AppCompatActivity {

    public final String tag = "MainActivity";
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    public Toolbar toolbar;
    public TextView toolText, noMsgView;
    public ListView listView;
    public EventListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;

    public Dialog dialog, translucentDialog;
    public ImageView info, info1;
    public View footerView;
    public List list;
    public final ArrayList items = new ArrayList<>();
    public String text = "";
    /**
     * The paging values start at lastId "0" and pageNumber 1, and the loadingMore and
     * adapterAttached flags start at 0. Nothing in this class changes them after that.
     */
    public String lastId = "0";
    public String text2 = "";
    public int page = 0, loadingMore = 0, pageNumber = 1, adapterAttached = 0, userId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talretec_online_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        // intialize
        listView = (ListView) findViewById(R.id.all_story_list);
        noMsgView = (TextView) findViewById(R.id.no_msg);
        info = (ImageView) findViewById(R.id.info);
        info1 = (ImageView) findViewById(R.id.info1);
        info.setVisibility(View.VISIBLE);

        // The adapter is attached before any data is requested, so the list has an adapter by the
        // time the task or a refresh fills it.
        adapter = new EventListAdapter(this, 10);
        listView.setAdapter(adapter);

        toolText = (TextView) findViewById(R.id.tool_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//for back press
        toolbar.setNavigationOnClickListener(new TalretecViewClickListener(this, 0));
        toolText.setText("மரம் பார்க்க");
        // A full-screen translucent dialog with no title bar is built here but not shown; it is
        // kept in a field for later use.
        translucentDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LinearLayout ad_layout = findViewById(R.id.ad_layout);
        // Without a connection no fetch starts, but the refresh, scroll and click listeners below
        // are still wired.
        if (AppUtils.isNetworkAvailable(this)) {
            new TalretecOnlineTask(this).execute();
        } else {
            AppUtils.showContextToast(this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
        }
        info.setOnClickListener(new TalretecViewClickListener(this, 1));
        info1.setOnClickListener(new TalretecViewClickListener(this, 0));
        System.out.println("userid=====" + prefs.getString(this, "user_id"));

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated with no parent and not attached here; it waits in footerView for
        // whichever code adds it to the list.
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 6));

        listView.setOnScrollListener(new StoryScrollListener(this, 12));
        listView.setOnItemClickListener(new ItemClickListener(this, 13));

        final int delayMillis = 300;
        Handler mHandler = new Handler(Looper.myLooper());
        // Looper.myLooper() in onCreate is the main looper, so TaskDispatcher code 11 runs on the
        // UI thread about 300 ms after creation.
        mHandler.postDelayed(new TaskDispatcher(this, 11), delayMillis);

    }

    @Override
    public final void onBackPressed() {
        finish();
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));
        // This is the inverse test of Talretec_online_add's and gives the same cycle: 0 or 3
        // becomes 1, and 1 becomes 2.
        if (prefs.getInt(this, "exit_add") != 0 && prefs.getInt(this, "exit_add") != 3) {
            prefs.putInt(this, "exit_add", prefs.getInt(this, "exit_add") + 1);

        } else {
            prefs.putInt(this, "exit_add", 1);
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away keeps its window
        // from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
