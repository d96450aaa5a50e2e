/*
 * Builds a list screen with a district spinner, a swipe-to-refresh layout and a no-connection
 * message, and wires listeners that all share this fragment's public state. The page counters,
 * lastId and item lists are reset by SpinnerSelectionListener, and the same fragment reference is
 * handed to StoryScrollListener, PrefsHelper and a background thread. If the network is available
 * at creation, a background thread is started with an ActivityHolder bound to the current Looper.
 * onDestroy dismisses any progress dialog that is still showing.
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

/**
 * Mirrors YoutubeFragment, using channelKey "talretec_videos" and its own codes 3, 24, 1, 6 and 4.
 */
public class TalretecVideoFragment extends Fragment {
    public static final int FIRST_PAGE = 0;
    public View footerView;
    public ListView newsList;
    public AppCompatSpinner districtSpinner;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayAdapter adapter = null;
    public EventListAdapter listAdapter = null;
    /**
     * Cleared together with itemsCopy, itemIds and itemNames by SpinnerSelectionListener on each
     * district change; itemExtras and districts are not cleared there.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public final ArrayList<String> itemsCopy = new ArrayList<>();
    public final ArrayList<String> itemIds = new ArrayList<>();
    public final ArrayList<String> itemNames = new ArrayList<>();
    public final ArrayList<String> itemExtras = new ArrayList<>();
    /**
     * Indexed by spinner position. Index 0 is never read by the listener, which maps position 0 to
     * an empty district.
     */
    public final ArrayList<String> districts = new ArrayList<>();
    public int page = 1;
    public int pageStart = 0;
    public int pageEnd = 0;
    public final String channelKey = "talretec_videos";
    public String selectedDistrict = "";
    public final String logTag = "MainActivity";
    /**
     * Reset to "0", together with page reset to 1, whenever the district changes while online.
     */
    public String lastId = "0";
    public int loadCount = 0;
    public int errorCount = 0;
    /**
     * Stays 0 until the spinner delivers its first selection callback. SpinnerSelectionListener
     * then sets it to 1 and reloads on later selections.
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


        // Chooses between the list and the no-connection message once, at creation; after that,
        // only the listeners toggle them.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            newsList.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            newsList.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        LayoutInflater inf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and kept in a field so that SpinnerSelectionListener can
        // remove it from newsList.
        footerView = inf.inflate(R.layout.progress_bar_footer, null, false);
        newsList.setOnScrollListener(new StoryScrollListener(this, 3));
        swipeRefresh.setOnRefreshListener(new PrefsHelper(this, textView, 24));
        // Any non-zero mode makes the listener cast to TalretecVideoFragment. 1 is the value used
        // here.
        districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, textView, 1));
        // The initial load starts only when online; offline, the list stays empty until a listener
        // triggers a load.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            ActivityHolder urlHandler = new ActivityHolder(this, Looper.myLooper(), 6);
            new BackgroundJobThread(this, urlHandler, 4).start();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
