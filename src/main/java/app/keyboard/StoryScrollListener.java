package app.keyboard;

import android.widget.AbsListView;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import app.tasks.RequestTask;

/**
 * Paging of the list screens: when the last row comes into view and the screen is idle with more
 * rows to come, the next page is requested. kind picks the screen: 1 Activity_Event, 13
 * Activity_Nursery_Search.
 */
public final class StoryScrollListener implements AbsListView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public StoryScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }
        switch (kind) {
            case 1: {
                Activity_Event a = (Activity_Event) owner;
                // page 0: the last page is shown; loadedCount 0: the server has more.
                if (a.page == 0 && a.loadedCount == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.page = 1;
                    a.pendingCount = 1;
                    a.loadEvents();
                }
                break;
            }
            case 13: {
                Activity_Nursery_Search a = (Activity_Nursery_Search) owner;
                if (a.pageNumber == 0 && a.lastPageFlag == 0 && a.visibleThreshold == 1 && AppUtils.isNetworkAvailable(a)) {
                    a.pageNumber = 1;
                    a.loadedCount = 1;
                    a.prefs.putInt(a, "check", 1);
                    new RequestTask(a).execute(new Void[0]);
                }
                break;
            }
            default:
                break;
        }
    }
}
