package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;

/**
 * Pull-to-refresh of the list screens: reloads the first page. kind 5 is Activity_Event.
 */
public final class AllViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public AllViewRefreshListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 5: {
                Activity_Event a = (Activity_Event) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    a.filterId = "0";
                    a.loadedCount = 0;
                    a.page = 1;
                    a.newsList.removeFooterView(a.footerView);
                    a.loadEvents();
                } else {
                    a.swipeRefresh.setRefreshing(false);
                    AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            default:
                break;
        }
    }
}
