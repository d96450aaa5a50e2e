/*
 * Builds a pull-to-refresh list of nursery items. onCreateView inflates the layout, binds the list
 * and empty-message views, attaches a new adapter, hides one section and empties the shared items
 * list. It then starts a RequestTask if the network is available, or shows a toast otherwise, and
 * wires the refresh, scroll and item-click helpers. Each helper and the adapter receive this
 * fragment, so they can reach its public paging and search fields. items and adapter are static,
 * so other classes such as PreviewClickListener read the same rows by list position.
 */
package app.tree.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.keyboard.ItemClickListener;
import app.keyboard.StoryScrollListener;
import app.tasks.RequestTask;
import app.ui.CallbackDispatcher;
import model.NurseryItem;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.prefs.PrefsHelper;

import java.util.ArrayList;

public class NurseryFragment extends Fragment {
  public final PrefsHelper requestHelper = new PrefsHelper(25, null);

  ArrayList<String> names = new ArrayList<>(), ids = new ArrayList<>();

  public final String LIST_STATE_KEY = "all_nursery_view";
  /**
   * This list is static and shared by every instance. It is emptied on each onCreateView and
   * indexed by position in PreviewClickListener.
   */
  public static final ArrayList<NurseryItem> items = new ArrayList<>();
  public String limit = "0";
  public static EventListAdapter adapter;
  public ListView listView;
  public SwipeRefreshLayout refreshLayout;
  public TextView emptyMessage;
  public View footerView;
  public ProgressDialog progressDialog;
  public String searchString = "";
  public int currentPage = 0, recordCount = 0, failRefresh = 1, errorCount = 0, catIndex = 0;
  public final String tag = "MainActivity";
  public int userId;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_all_story, container, false);

    refreshLayout = v.findViewById(R.id.swiperefresh);
    refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);
    listView = v.findViewById(R.id.all_story_list);
    emptyMessage = v.findViewById(R.id.no_msg);
    adapter = new EventListAdapter(this, 3);
    listView.setAdapter(adapter);

    var spinner = (AppCompatSpinner) v.findViewById(R.id.distict_spinner);

    ((LinearLayout) v.findViewById(R.id.relative4)).setVisibility(View.GONE);
    // The list is cleared before any request starts, so rows from an earlier view don't stay in
    // the shared list.
    items.clear();

    // With no network, no request is made and only a toast appears.
    if (AppUtils.isNetworkAvailable(getActivity())) {
      new RequestTask(this).execute();
    } else
      AppUtils.showContextToast(getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");

    // The footer is inflated with a null parent and is not added to the list here.
    footerView = ((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);
    // Each listener receives this fragment, so its callbacks work on the fields above.
    refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 3));
    listView.setOnScrollListener(new StoryScrollListener(this, 4));
    listView.setOnItemClickListener(new ItemClickListener(this, 4));
    return v;
  }

  /**
   * Fragment.getActivity returns null while the fragment is not attached, so callers of this
   * accessor get null in that case.
   */
  public final androidx.fragment.app.FragmentActivity getHostActivity() {
    return getActivity();
  }
}
