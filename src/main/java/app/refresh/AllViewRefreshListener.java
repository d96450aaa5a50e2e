package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.answer.QuestionTask;
import app.collect.AppUtils;
import app.login.handlers.ProfileStatusTask;
import app.tasks.RequestTask;
import app.zenvanor.ZenvanorAsyncTask;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;

/**
 * Pull-to-refresh of the list screens: reloads the first page. kind 5 Activity_Event, 6 poems,
 * 7 all questions, 8 Activity_talretec_person, 9 Profile_Activity (counts).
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
            case 6: {
                Activity_Zenvanor_all_view a = (Activity_Zenvanor_all_view) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    a.selectedId = "0";
                    a.storyList.removeFooterView(a.footerView);
                    new ZenvanorAsyncTask(a).execute();
                } else {
                    a.refreshLayout.setRefreshing(false);
                    a.storyList.removeFooterView(a.footerView);
                    AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            case 7: {
                Activity_Kelvi_pathil_all_view a = (Activity_Kelvi_pathil_all_view) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    a.lastId = "0";
                    a.totalPages = 0;
                    Activity_Kelvi_pathil_all_view.adapter = null;
                    a.storyList.setAdapter(null);
                    a.storyList.removeFooterView(a.footerView);
                    new QuestionTask(a, null).execute();
                } else {
                    a.swipeRefresh.setRefreshing(false);
                    AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            case 8: {
                Activity_talretec_person a = (Activity_talretec_person) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    a.lastId = "0";
                    a.listView.removeFooterView(a.footerView);
                    new RequestTask(a).execute();
                } else {
                    a.swipeRefresh.setRefreshing(false);
                    AppUtils.showContextToast(a, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            case 9: {
                Profile_Activity a = (Profile_Activity) owner;
                if (AppUtils.isNetworkAvailable(a)) {
                    new ProfileStatusTask(a).execute();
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
