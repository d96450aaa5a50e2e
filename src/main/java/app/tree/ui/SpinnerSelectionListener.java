/*
 * Reacts to a district choice in a spinner by resetting the owning video fragment's paging state
 * and lists, installing a fresh EventListAdapter and starting a RequestTask to load again. Both
 * branches do the same work on public fields of YoutubeFragment or TalretecVideoFragment. They
 * differ only in the adapter code (1 or 2) and in one notifyDataSetChanged call. The fragment's
 * spinnerReady flag gates the reload: the first callback only sets it to 1, and later callbacks
 * reload. When offline, the list is hidden and the passed text view is shown instead, and the old
 * state is left untouched.
 */
package app.tree.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.collect.AppUtils;
import app.events.EventListAdapter;
import app.tasks.RequestTask;

/**
 * Mode 0 casts the fragment to YoutubeFragment and any other mode to TalretecVideoFragment, so the
 * mode must match the fragment passed in or the cast throws ClassCastException.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final Fragment fragment;
    /**
     * The fragment's no-connection view. It is shown instead of the list when the network check
     * fails and hidden again on a successful reload.
     */
    public final TextView textView;

    public SpinnerSelectionListener(Fragment fragment, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                YoutubeFragment fragment = (YoutubeFragment) this.fragment;
                // The first callback after construction falls to the else branch and only arms the
                // flag, so a Spinner's initial selection report does not reload anything.
                if (fragment.spinnerReady == 1) {
                    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                        fragment.newsList.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        // Paging restarts from scratch. lastId goes back to "0", the four lists
                        // are emptied, the counters are zeroed and page is set to 1, all before
                        // RequestTask is started below.
                        fragment.lastId = "0";
                        fragment.itemsCopy.clear();
                        fragment.items.clear();
                        fragment.itemIds.clear();
                        fragment.itemNames.clear();
                        fragment.loadCount = 0;
                        fragment.errorCount = 0;
                        fragment.page = 1;
                        fragment.pageStart = 0;
                        fragment.pageEnd = 0;
                        // Position 0 yields an empty district. Any other position indexes
                        // districts directly, so districts must hold at least position+1 entries;
                        // for example, position 3 reads districts.get(3).
                        if (position == 0)
                            fragment.selectedDistrict = "";
                        else
                            fragment.selectedDistrict = "" + fragment.districts.get(position);
                        fragment.listAdapter = new EventListAdapter(fragment, 1);
                        fragment.listAdapter.notifyDataSetChanged();
                        fragment.newsList.setAdapter(fragment.listAdapter);
                        // Removes the progress footer left from the previous list before the new
                        // request starts.
                        fragment.newsList.removeFooterView(fragment.footerView);
                        new RequestTask(fragment).execute();
                    } else {
                        // Offline, only visibility changes; the lists, counters and district keep
                        // their previous values.
                        fragment.newsList.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.spinnerReady = 1;
                }
                break;
            }
            default: {
                TalretecVideoFragment fragment = (TalretecVideoFragment) this.fragment;
                if (fragment.spinnerReady == 1) {
                    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                        fragment.newsList.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        fragment.lastId = "0";
                        fragment.itemsCopy.clear();
                        fragment.items.clear();
                        fragment.itemIds.clear();
                        fragment.itemNames.clear();
                        fragment.loadCount = 0;
                        fragment.errorCount = 0;
                        fragment.page = 1;
                        fragment.pageStart = 0;
                        fragment.pageEnd = 0;
                        if (position == 0)
                            fragment.selectedDistrict = "";
                        else
                            fragment.selectedDistrict = "" + fragment.districts.get(position);
                        // Same reset as mode 0, but with adapter code 2 and without calling
                        // notifyDataSetChanged before setAdapter.
                        fragment.listAdapter = new EventListAdapter(fragment, 2);
                        fragment.newsList.setAdapter(fragment.listAdapter);
                        fragment.newsList.removeFooterView(fragment.footerView);
                        new RequestTask(fragment).execute();
                    } else {
                        fragment.newsList.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.spinnerReady = 1;
                }
                break;
            }
        }
    }

    /**
     * Clearing the selection triggers no reload and changes no state.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
