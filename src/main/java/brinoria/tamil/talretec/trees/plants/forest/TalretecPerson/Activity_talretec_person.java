/*
 * Lists tree enthusiasts in a ListView with a swipe-to-refresh wrapper. onCreate sets up the
 * toolbar and attaches a ShareAppAdapter. It empties the shared item list and starts a RequestTask
 * when the network is available. Refresh and scroll events go to AllViewRefreshListener code 8 and
 * StoryScrollListener code 11. items and adapter are static, so every instance of this activity
 * shares them. onDestroy clears the adapter and closes any progress dialog still showing.
 */
package brinoria.tamil.talretec.trees.plants.forest.TalretecPerson;

import app.refresh.AllViewRefreshListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.panel.BackClickListener;

import app.collect.AppUtils;

import app.keyboard.StoryScrollListener;

import java.util.ArrayList;

import app.tasks.ShareAppAdapter;
import app.tasks.RequestTask;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Activity_talretec_person extends AppCompatActivity {

    public final String tag = "MainActivity";

    public Toolbar toolbar;
    /**
     * Being static, this list outlives any single activity instance and is shared by all of them.
     */
    public static final ArrayList items = new ArrayList<>();
    public ListView listView;
    public View footerView;
    public TextView emptyMessage;
    public static ShareAppAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;
    public final String api_action = "get_footprint";
    public String lastId = "0";
    /**
     * The paging fields start at lastId "0", page 0 and pageNumber 1, with the count and flags at
     * 0. Nothing in this class changes them.
     */
    public int page = 0, count = 0, pageNumber = 1, flagA = 0, flagB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvanor_katurai_show);
        ((TextView) findViewById(R.id.tool_text)).setText("மரம் ஆர்வலர்கள்");
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 20));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);

        emptyMessage = (TextView) findViewById(R.id.no_msg);
        listView = (ListView) findViewById(R.id.all_story_list);

        adapter = new ShareAppAdapter(this);
        listView.setAdapter(adapter);

        // The list is cleared before the request starts, so entries left from an earlier instance
        // are not shown next to the new results.
        items.clear();
        if (AppUtils.isNetworkAvailable(this)) {
            new RequestTask(this).execute();
        } else {
            AppUtils.showContextToast(this, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
        }
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.progress_bar_footer, null, false);

        // Refresh and scroll each go to a separate listener object given this activity and its own
        // code.
        swipeRefresh.setOnRefreshListener(new AllViewRefreshListener(this, 8));

        listView.setOnScrollListener(new StoryScrollListener(this, 11));

        final FloatingActionButton fav_add = (FloatingActionButton) findViewById(R.id.fav_add);
        // The layout contains a favourite button, but it is hidden on this screen.
        fav_add.hide();

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Setting the static adapter to null drops the shared reference to an adapter built with
        // this activity, so the destroyed activity is no longer held through it.
        adapter = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
