/*
 * Builds the same district-filtered list screen as TalretecVideoFragment from the activity_youtube
 * layout, differing only in channelKey and in the codes handed to its helpers. Listener objects
 * receive this fragment and read or reset its public fields. For that reason, the field names and
 * types here must stay in step with SpinnerSelectionListener and the other helpers. An initial
 * background load runs only when the network is available at creation.
 */
package app.tree.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.StoryScrollListener;
import app.panel.ActivityHolder;
import app.prefs.PrefsHelper;

import com.facebook.ads.internal.dynamicloading.BackgroundJobThread;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class YoutubeFragment extends Fragment {
    public static final int FIRST_PAGE = 0;
    public View footerView;
    public ListView newsList;
    public AppCompatSpinner districtSpinner;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayAdapter adapter = null;
    public EventListAdapter listAdapter = null;
    public final ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> itemsCopy = new ArrayList<>();
    public final ArrayList<String> itemIds = new ArrayList<>();
    public final ArrayList<String> itemNames = new ArrayList<>();
    public final ArrayList<String> itemExtras = new ArrayList<>();
    public final ArrayList<String> districts = new ArrayList<>();
    public int page = 1;
    public int pageStart = 0;
    public int pageEnd = 0;
    /**
     * The only field value that differs from TalretecVideoFragment.
     */
    public final String channelKey = "brinoria_videos";
    public String selectedDistrict = "";
    public final String logTag = "MainActivity";
    public String lastId = "0";
    public int loadCount = 0;
    public int errorCount = 0;
    /**
     * Starts at 0 so that SpinnerSelectionListener skips the spinner's first selection callback.
     */
    public int spinnerReady = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_youtube, container, false);
        districtSpinner = rootView.findViewById(R.id.spinner_distict);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);
        newsList = rootView.findViewById(R.id.news_list);
        TextView textView = rootView.findViewById(R.id.no_internet);


        // Visibility is decided once here; afterwards, only the listeners toggle it.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            newsList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            newsList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        LayoutInflater inf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inf.inflate(R.layout.progress_bar_footer, null, false);
        // The codes 2, 23, 0, 5 and 3 passed to the helpers here differ from
        // TalretecVideoFragment's 3, 24, 1, 6 and 4.
        newsList.setOnScrollListener(new StoryScrollListener(this, 2));
        swipeRefresh.setOnRefreshListener(new PrefsHelper(this, textView, 23));
        // Mode 0 makes SpinnerSelectionListener cast to YoutubeFragment, so it must stay 0 here.
        districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, textView, 0));
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The handler is bound to the calling thread's Looper, which is the main thread during
            // onCreateView. It is then passed to the background thread started on the next line.
            ActivityHolder urlHandler = new ActivityHolder(this, Looper.myLooper(), 5);
            new BackgroundJobThread(this, urlHandler, 3).start();
        }
        return rootView;
    }
}
