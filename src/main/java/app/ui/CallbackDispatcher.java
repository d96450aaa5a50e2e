/*
 * Adapts one stored target object to many callback interfaces, each method casting target to the
 * type it needs: an activity for image results, a Comparator for sorting, a screen for refresh, a
 * View for bounds and a Set for removal. The kind code is read only by onRefresh, which picks the
 * screen type from it. A dispatcher must be built with a target that matches the callback it is
 * registered for, or the cast in that method throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import predicate.ChangeCallback;
import app.click.MultiHandler;
import app.collect.AppUtils;
import app.data.PendingItem;
import device.DeviceUtil;
import app.handlers.ActionHandler;
import app.zenvanor.ZenvanorAsyncTask2;
import app.talretec.listeners.TalretecOnlineTask;
import app.results.ResultCallback;
import app.tasks.RequestTask;
import app.tree.ui.NurseryFragment;
import app.values.ValueCallback2;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_view;

public final class CallbackDispatcher implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ResultCallback, ChangeCallback, ValueCallback2, ActivityResultCallback, ActionHandler {

    /**
     * Read only by onRefresh, where 3, 4 or any other value picks the screen type; the
     * constructors also store 9 and 10.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 10 and rejects a null handler up front rather than failing at first use.
     */
    public CallbackDispatcher(MultiHandler multiHandler) {
        kind = 10;
        if (multiHandler == null)
            throw new IllegalArgumentException("SchemeRegistry must not be null.");
        this.target = multiHandler;
    }

    /**
     * Kind 9 gets an empty insertion-ordered set for removeCallback; every other kind gets an
     * AccelerateDecelerateInterpolator as target.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        if (kind != 9)
            this.target = new AccelerateDecelerateInterpolator();
        else
            this.target = new LinkedHashSet<>();
    }


    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // Cancelled or failed picks leave the items and the dialog untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri selectedImageUri = result.getData().getData();
            Activity_Kelvi_pathil_my_view activity = (Activity_Kelvi_pathil_my_view) (target);
            if (selectedImageUri != null) {
                // Clearing before adding leaves items holding just the one upload file path,
                // replacing any earlier pick.
                activity.items.clear();
                activity.headerImage.setImageURI(selectedImageUri);
                DeviceUtil.saveImage(selectedImageUri, activity);
                activity.items.add(new File(activity.getFilesDir() + "/Talretec/Image/Upload_Image_1.webp"));
            }
            // The dialog is dismissed on success even when no image URI came back.
            if (activity.spareDialog != null) {
                activity.spareDialog.dismiss();
            }
        }
    }

    @Override
    public Object apply(Object o) {
        // Sorts the caller's list in place with target as the Comparator and returns that same
        // list, not a copy.
        List list = (List) o;
        Collections.sort(list, (Comparator) target);
        return list;
    }


    @Override
    public void onRefresh() {
        // Kind 3 is NurseryFragment and 4 is Activity_Zenvanor_my_view; any other kind is treated
        // as Talretec_online_view.
        switch (kind) {
            case 3: {
                NurseryFragment fragment = (NurseryFragment) target;
                if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                    // When online, limit restarts at "0" and the list is emptied of adapter and
                    // footer before a new RequestTask loads it again.
                    fragment.limit = "0";
                    fragment.listView.removeFooterView(fragment.footerView);
                    // adapter is static on NurseryFragment, so this clears it for every instance,
                    // not just this one.
                    NurseryFragment.adapter = null;
                    fragment.listView.setAdapter(null);
                    new RequestTask(fragment).execute();
                } else {
                    // Offline, the spinner is stopped here because no task is started to end it,
                    // and the footer is dropped.
                    fragment.refreshLayout.setRefreshing(false);
                    fragment.listView.removeFooterView(fragment.footerView);
                    AppUtils.showContextToast(fragment.getActivity(), "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
            case 4: {
                Activity_Zenvanor_my_view activity = (Activity_Zenvanor_my_view) (target);
                String user_id = activity.prefs.getString(activity, "user_id");
                // An empty stored user_id skips loading entirely and shows the empty-state message
                // instead of the list.
                if (!user_id.equals("")) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Same reset-and-reload sequence as kind 3, restarting lastStoryId from
                        // "0" before ZenvanorAsyncTask2 runs.
                        activity.lastStoryId = "0";
                        activity.adapter = null;
                        activity.storyList.setAdapter(activity.adapter);
                        activity.storyList.removeFooterView(activity.footerView);
                        new ZenvanorAsyncTask2(activity, (Object) null).execute();
                    } else {
                        activity.swipeRefresh.setRefreshing(false);
                        activity.storyList.removeFooterView(activity.footerView);
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    }
                } else {
                    activity.swipeRefresh.setRefreshing(false);
                    activity.storyList.setVisibility(View.GONE);
                    activity.emptyMessage.setVisibility(View.VISIBLE);
                    activity.emptyMessage.setText("தங்களின் கவிதைகளை பதிவு செய்ய (+) பொத்தானை அழுத்தவும்.");
                }
                break;
            }
            default: {
                Talretec_online_view activity = (Talretec_online_view) (target);
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Resets lastId to "0" and reloads through TalretecOnlineTask, mirroring the
                    // other two branches.
                    activity.lastId = "0";
                    activity.adapter = null;
                    activity.listView.setAdapter(null);
                    activity.listView.removeFooterView(activity.footerView);
                    new TalretecOnlineTask(activity).execute();
                } else {
                    activity.swipeRefresh.setRefreshing(false);
                    activity.listView.removeFooterView(activity.footerView);
                    AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                break;
            }
        }
    }


    /**
     * Example: a view at window position (10, 20) measured 100 by 50 gives Rect(10, 20, 110, 70);
     * before the first measure the size is zero.
     */
    public Rect getBoundsInWindow() {
        int[] value = new int[2];
        ((View) target).getLocationInWindow(value);
        int x = value[0];
        int y = value[1];
        int x2 = x + ((View) target).getMeasuredWidth();
        int y2 = value[1] + ((View) target).getMeasuredHeight();
        return new Rect(x, y, x2, y2);
    }

    /**
     * Synchronized on this dispatcher; target must be the Set built by the kind-9 constructor or
     * another Set of PendingItem.
     */
    public synchronized void removeCallback(PendingItem referencesItem) {
        ((Set<PendingItem>) (target)).remove(referencesItem);
    }
}
