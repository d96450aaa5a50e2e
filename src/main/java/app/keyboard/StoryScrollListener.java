package app.keyboard;

import android.widget.AbsListView;

import app.answer.QuestionTask;
import app.answer.QuestionTask2;
import app.collect.AppUtils;
import app.talretec.listeners.TalretecOnlineTask;
import app.text.StringUtils;
import app.tree.ui.NurseryFragment;
import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.YoutubeFragment;
import app.zenvanor.KaturaiAsyncTask;
import app.zenvanor.KaturaiRequestTask;
import app.zenvanor.ZenvanorAsyncTask;
import app.zenvanor.ZenvanorAsyncTask2;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import app.tasks.RequestTask;

/**
 * Paging of the list screens: when the last row comes into view and the screen is idle with more
 * rows to come, the next page is requested. kind picks the screen: 1 Activity_Event, 2
 * YoutubeFragment, 3 TalretecVideoFragment, 4 NurseryFragment, 5/6 essays all/mine, 7/8 poems
 * all/mine, 9/10 questions all/mine, 11 Activity_talretec_person, 12 Talretec_online_view, 13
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
            case 2: {
                YoutubeFragment f = (YoutubeFragment) owner;
                if (f.page == 0 && f.loadCount == 0 && AppUtils.isNetworkAvailable(f.getActivity())) {
                    f.page = 1;
                    f.errorCount = 1;
                    new RequestTask(f).execute();
                }
                break;
            }
            case 3: {
                TalretecVideoFragment f = (TalretecVideoFragment) owner;
                if (f.page == 0 && f.loadCount == 0 && AppUtils.isNetworkAvailable(f.getActivity())) {
                    f.page = 1;
                    f.errorCount = 1;
                    new RequestTask(f).execute();
                }
                break;
            }
            case 4: {
                NurseryFragment f = (NurseryFragment) owner;
                if (f.currentPage == 0 && f.errorCount == 0 && AppUtils.isNetworkAvailable(f.getActivity())) {
                    f.currentPage = 1;
                    f.failRefresh = 1;
                    new RequestTask(f).execute();
                }
                break;
            }
            case 5: {
                Activity_Katurai_all_view a = (Activity_Katurai_all_view) owner;
                if (a.pageNumber == 0 && a.pageIndex == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.pageNumber = 1;
                    a.totalCount = 1;
                    new KaturaiAsyncTask(a).execute();
                }
                break;
            }
            case 6: {
                Activity_Katurai_my_view a = (Activity_Katurai_my_view) owner;
                if (a.startPage == 0 && a.currentPage == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.startPage = 1;
                    a.totalPages = 1;
                    new KaturaiRequestTask(a, (Object) null).execute();
                }
                break;
            }
            case 7: {
                Activity_Zenvanor_all_view a = (Activity_Zenvanor_all_view) owner;
                if (a.startPage == 0 && a.loadedCount == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.startPage = 1;
                    a.pageLoading = 1;
                    new ZenvanorAsyncTask(a).execute();
                }
                break;
            }
            case 8: {
                Activity_Zenvanor_my_view a = (Activity_Zenvanor_my_view) owner;
                if (a.nextPage == 0 && a.pageIndex == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.nextPage = 1;
                    a.lastPage = 1;
                    new ZenvanorAsyncTask2(a, (Object) null).execute();
                }
                break;
            }
            case 9: {
                Activity_Kelvi_pathil_all_view a = (Activity_Kelvi_pathil_all_view) owner;
                if (a.currentPage == 0 && a.loadedCount == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.currentPage = 1;
                    a.scrollState = 1;
                    new QuestionTask(a, null).execute();
                }
                break;
            }
            case 10: {
                Activity_Kelvi_pathil_my_view a = (Activity_Kelvi_pathil_my_view) owner;
                if (a.pageIndex == 0 && a.noDataFlag == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.pageIndex = 1;
                    a.refreshFlag = 1;
                    new QuestionTask2(a, (StringUtils) null).execute();
                }
                break;
            }
            case 11: {
                Activity_talretec_person a = (Activity_talretec_person) owner;
                if (a.pageNumber == 0 && a.page == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.pageNumber = 1;
                    a.count = 1;
                    new RequestTask(a).execute();
                }
                break;
            }
            case 12: {
                Talretec_online_view a = (Talretec_online_view) owner;
                if (a.pageNumber == 0 && a.page == 0 && AppUtils.isNetworkAvailable(a)) {
                    a.pageNumber = 1;
                    a.loadingMore = 1;
                    new TalretecOnlineTask(a).execute();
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
