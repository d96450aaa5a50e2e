/*
 * Runs one of twenty-four screen jobs as an AsyncTask, picked by the type code and applied to a
 * target activity or fragment of the matching class. For the local-database types, doInBackground
 * does nothing, and onPostExecute runs the SQL on the main thread, fills a list on the target and
 * sets a new adapter. For the server types, doInBackground calls runTask, which fetches a JSON
 * reply and parses it into fields of the target or of this task; onPostExecute then turns those
 * fields into screen changes. onPreExecute opens a progress dialog, and each finishing method
 * dismisses it, so AsyncTask's fixed order of onPreExecute, doInBackground and onPostExecute is
 * what ties the three phases together. Paged lists keep their paging cursor, page flags and static
 * item lists on the target, and runTask sets clearItems on a first page so that moveRows replaces
 * the shown rows instead of appending to them.
 */
package app.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.api.TalretecApi;
import app.collect.AppUtils;
import app.events.DialNumberSpan;
import app.events.DialogDismissClickListener;
import app.events.EventListAdapter;
import app.tree.ui.YoutubeFragment;
import app.tree.ui.NurseryFragment;
import app.tree.ui.TalretecVideoFragment;
import app.gallery.ImageAdapter;
import app.panel.ViewUtils;
import app.talretec.listeners.DialogDismissListener;
import app.talretec.listeners.TalretecAddFinishListener;
import model.ContentItem;
import model.GalleryImage;
import model.NurseryItem;
import model.RegistrationRequest;
import app.model.TreeItem;
import network.MultipartRequest;
import app.nursery.DismissClickListener;
import app.nursery.DismissFinishClickListener;
import app.tree.TreeListAdapter;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerOffline;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Poet_List1;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Ponmozhi_List;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Fav_tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Favourite;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Image_GridLayout;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_talretec_person;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_add;
import brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add.Talretec_online_home;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Profile_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows to load and update application items in background.
 */
@SuppressWarnings("deprecation")
public final class RequestTask extends AsyncTask {

    /**
     * Selects the job and the class that target must have: 0 ActivityViewPager, 1
     * ActivityViewPagerOffline, 2 ActivityViewPagerSearch, 3 ActivityViewPager_Poet, 4
     * Activity_List, 5 Activity_Poet_List1, 6 Activity_Ponmozhi_List, 7 Activity_Tree_list, 8
     * Activity_Event, 9 ActivityViewPager_Fav, 10 Activity_Fav_tree_list, 11 Activity_Favourite,
     * 12 YoutubeFragment, 13 TalretecVideoFragment, 14 NurseryFragment, 15 Activity_Image_GridLayout, 16
     * Activity_talretec_person, 17 Talretec_online_add, 18 Talretec_online_home, 19 Activity_Add_Nursery,
     * 20 Activity_Nursery, 21 Activity_Nursery_Search, 22 Activity_Login. Any other value means
     * Activity_login_rename. A mismatch fails with ClassCastException at the first cast. Types 0
     * to 7, 9 to 11 and 15 read the local database; the rest call the server.
     */
    public int type;

    /**
     * The screen or fragment the job reads from and writes to. Every phase casts it to the class
     * its type selects, and the finishing methods both read the fields runTask wrote on it and
     * change its views.
     */
    public final Object target;

    /** Reply values of types 19, 22 and 23, kept between runTask and the finishing method. */
    public String flag, email, pendingText = "";

    // Video rows of types 12 and 13, and nursery or person rows of types 14, 16 and 21, parsed on
    // the worker thread. The finishing methods move them into the shown lists on the main thread.
    private final ArrayList<String> newItems = new ArrayList<>();
    /**
     * newItems takes each row's title, this list its description and newItemNames its youtube_id,
     * so the three grow together and index i in each belongs to one video.
     */
    private final ArrayList<String> newItemIds = new ArrayList<>();
    /**
     * moveRows runs on the three lists in turn with the same clearItems value, so the target's
     * items, itemIds and itemNames keep matching indexes as well.
     */
    private final ArrayList<String> newItemNames = new ArrayList<>();
    /**
     * Type 14 and 21 rows fill id, userId, name, mobile, address, description, imageUrl,
     * districtName and cityName. Type 16 rows fill only id, name, description and imageUrl, so the
     * other fields keep NurseryItem's defaults.
     */
    private final ArrayList<NurseryItem> newNurseryItems = new ArrayList<>();
    /**
     * Set by runTask only for a first page (a paging cursor of "0") or for an empty first page. It
     * starts false, and because an AsyncTask instance can be executed only once, each request gets
     * a fresh task and a fresh flag.
     */
    private boolean clearItems;

    /** Moves rows that runTask parsed into a shown list, on the main thread; a first page replaces the list. */
    private void moveRows(ArrayList shown, ArrayList rows) {
        // Example: a first page of 10 rows arriving while 30 are shown leaves 10, and a later page
        // of 10 then leaves 20. With clearItems false and no parsed rows, the shown list is not
        // changed at all.
        if (clearItems) {
            shown.clear();
        }
        shown.addAll(rows);
    }

    /**
     * Types without a dedicated constructor below (0 to 11, 15, 18 and 20) are created through
     * this one. Nothing checks that target suits type until the first cast in onPreExecute.
     */
    public RequestTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each constructor below only fixes the type code for its target class, so the code and the
     * class that the casts expect cannot disagree when one of these is used.
     */
    public RequestTask(Activity_talretec_person talretecPerson) {
        this(talretecPerson, 16);
    }

    public RequestTask(Talretec_online_add talretecRegistration) {
        this(talretecRegistration, 17);
    }

    public RequestTask(Activity_Add_Nursery activityAddNursery) {
        this(activityAddNursery, 19);
    }

    public RequestTask(Activity_Nursery_Search search) {
        this(search, 21);
    }

    public RequestTask(Activity_Login login) {
        this(login, 22);
    }

    /**
     * 23 is not named in any switch. Every phase sends it to its default branch, and each of those
     * default branches is written for Activity_login_rename.
     */
    public RequestTask(Activity_login_rename rename) {
        this(rename, 23);
    }

    public RequestTask(YoutubeFragment allVideos) {
        this(allVideos, 12);
    }

    public RequestTask(TalretecVideoFragment maremVideos) {
        this(maremVideos, 13);
    }

    public RequestTask(NurseryFragment tabNurseryList) {
        this(tabNurseryList, 14);
    }

    @Override
    public final Object doInBackground(Object[] items) {

        // Every branch returns null, so onPostExecute always receives null. Server results reach
        // the main thread through the fields that runTask writes, not through this return value.
        switch (type) {

            // local database work happens in onPostExecute
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 15:
                return null;

            default:
                // runTask runs here on the worker thread and may block on the network. Whatever it
                // writes is read back by the finishing method on the main thread after this method
                // returns.
                runTask();
                return null;
        }
    }

    @Override
    public final void onPreExecute() {

        // Runs on the main thread before doInBackground. Each branch casts target and shows a
        // non-cancelable progress dialog that the matching finishing method dismisses later; the
        // paged lists show it only on their first load.
        switch (type) {

            case 0:
                // Types 0 to 7, 9 to 11 and 15 open their dialog through
                // AppUtils.showProgressDialog. Their populate methods later dismiss
                // AppUtils.progressDialog rather than a dialog held by the target.
                AppUtils.showProgressDialog((ActivityViewPager) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 1:
                AppUtils.showProgressDialog((ActivityViewPagerOffline) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 2:
                AppUtils.showProgressDialog((ActivityViewPagerSearch) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 3:
                // The base AsyncTask.onPreExecute is empty, so the super calls in this method do
                // not change what happens.
                super.onPreExecute();
                AppUtils.showProgressDialog((ActivityViewPager_Poet) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 4:
                AppUtils.showProgressDialog((Activity_List) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 5:
                AppUtils.showProgressDialog((Activity_Poet_List1) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 6:
                AppUtils.showProgressDialog((Activity_Ponmozhi_List) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 7:
                AppUtils.showProgressDialog((Activity_Tree_list) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 8: {

                super.onPreExecute();

                Activity_Event activity = (Activity_Event) target;

                // The dialog is stored on the activity because checkMobileStatus dismisses
                // activity.progressDialog. A dialog kept only in a local variable would have
                // nothing to close it.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                break;
            }

            case 9:
                AppUtils.showProgressDialog((ActivityViewPager_Fav) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 10:
                AppUtils.showProgressDialog((Activity_Fav_tree_list) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 11:
                AppUtils.showProgressDialog((Activity_Favourite) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 12: {

                super.onPreExecute();

                YoutubeFragment allVideos = (YoutubeFragment) target;

                // pageEnd 0 means no dialog has been shown yet. The first load shows one and sets
                // pageEnd to 1, so later page loads and refreshes run without a dialog, and
                // allVideosDetails dismisses only when pageEnd is 1.
                if (allVideos.pageEnd == 0) {
                    allVideos.progressDialog = new ProgressDialog(allVideos.getActivity());
                    allVideos.progressDialog.setMessage("\u0b95\u0bbe\u0ba3\u0bca\u0bb3\u0bbf \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    allVideos.progressDialog.setCancelable(false);
                    allVideos.progressDialog.show();
                    allVideos.pageEnd = 1;
                }

                break;
            }

            case 13: {

                super.onPreExecute();

                TalretecVideoFragment maremVideos = (TalretecVideoFragment) target;

                // This is the same first-load gate as type 12, using the other video fragment's
                // own pageEnd.
                if (maremVideos.pageEnd == 0) {

                    maremVideos.progressDialog = new ProgressDialog(maremVideos.getActivity());
                    maremVideos.progressDialog.setMessage("\u0b95\u0bbe\u0ba3\u0bca\u0bb3\u0bbf \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    maremVideos.progressDialog.setCancelable(false);
                    maremVideos.progressDialog.show();
                    maremVideos.pageEnd = 1;
                }

                break;
            }

            case 14: {

                super.onPreExecute();

                NurseryFragment tabNurseryList = (NurseryFragment) target;

                // recordCount plays the role that pageEnd plays for the videos: 0 shows the dialog
                // once and sets 1, which populateTabNursery checks before it dismisses.
                if (tabNurseryList.recordCount == 0) {

                    tabNurseryList.progressDialog = new ProgressDialog(tabNurseryList.getActivity());
                    tabNurseryList.progressDialog.setMessage("\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    tabNurseryList.progressDialog.setCancelable(false);
                    tabNurseryList.progressDialog.show();
                    tabNurseryList.recordCount = 1;
                }

                break;
            }

            case 15:
                AppUtils.showProgressDialog((Activity_Image_GridLayout) target, "\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd..", Boolean.FALSE).show();
                break;

            case 16: {

                super.onPreExecute();

                Activity_talretec_person personActivity = (Activity_talretec_person) target;

                // flagB gates the dialog in the same way, and populateNewPerson dismisses only
                // when flagB is 1.
                if (personActivity.flagB == 0) {

                    personActivity.progressDialog = new ProgressDialog(personActivity);
                    personActivity.progressDialog.setMessage("\u0bae\u0bb0\u0bae\u0bcd \u0b86\u0bb0\u0bcd\u0bb5\u0bb2\u0bb0\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    personActivity.progressDialog.setCancelable(false);
                    personActivity.progressDialog.show();
                    personActivity.flagB = 1;
                }

                break;
            }

            case 17: {

                super.onPreExecute();

                Talretec_online_add registration = (Talretec_online_add) target;

                // Like type 8, types 17 to 20, 22 and 23 create a new dialog on every run, and
                // their finishing methods dismiss it without any check.
                registration.progressDialog = new ProgressDialog(registration);
                registration.progressDialog.setMessage("\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                registration.progressDialog.setCancelable(false);
                registration.progressDialog.show();

                break;
            }

            case 18: {

                super.onPreExecute();

                Talretec_online_home talretecHome = (Talretec_online_home) target;

                talretecHome.progressDialog = new ProgressDialog(talretecHome);
                talretecHome.progressDialog.setMessage("\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                talretecHome.progressDialog.setCancelable(false);
                talretecHome.progressDialog.show();

                break;
            }

            case 19: {

                super.onPreExecute();

                Activity_Add_Nursery addNursery = (Activity_Add_Nursery) target;

                addNursery.progressDialog = new ProgressDialog(addNursery);
                addNursery.progressDialog.setMessage("\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                addNursery.progressDialog.setCancelable(false);
                addNursery.progressDialog.show();
                break;
            }

            case 20: {

                super.onPreExecute();

                Activity_Nursery nursery = (Activity_Nursery) target;

                nursery.progressDialog = new ProgressDialog(nursery);
                nursery.progressDialog.setMessage("\u0b85\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                nursery.progressDialog.setCancelable(false);
                nursery.progressDialog.show();

                break;
            }

            case 21: {

                super.onPreExecute();

                Activity_Nursery_Search search = (Activity_Nursery_Search) target;

                // progressDialogFlag 0 marks a first load. Any dialog still showing from an
                // earlier run is closed before the field is replaced, so that old dialog is not
                // left on screen with no reference to it.
                if (search.progressDialogFlag == 0) {

                    Dialog dialog = search.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        search.progressDialog.dismiss();
                    }

                    search.progressDialog = new ProgressDialog(search);
                    search.progressDialog.setMessage("\u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    search.progressDialog.setCancelable(false);
                    search.progressDialog.show();
                    // populateNurseryDetails dismisses only when this flag is 1 and the dialog is
                    // still showing.
                    search.progressDialogFlag = 1;
                }

                break;
            }

            case 22: {

                super.onPreExecute();

                Activity_Login admin = (Activity_Login) target;
                admin.progressDialog = new ProgressDialog(admin);
                admin.progressDialog.setMessage("\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                admin.progressDialog.setCancelable(false);
                admin.progressDialog.show();

                break;
            }

            default: {
                super.onPreExecute();

                Activity_login_rename rename = (Activity_login_rename) target;
                rename.progressDialog = new ProgressDialog(rename);
                rename.progressDialog.setMessage("\u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0bb1\u0ba4\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                rename.progressDialog.setCancelable(false);
                rename.progressDialog.show();

                break;
            }
        }
    }

    @Override
    public final void onPostExecute(Object response) {

        // Runs on the main thread after doInBackground, and response is always null. The cases
        // split the local types from the server types exactly as doInBackground does.
        switch (type) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 15:
                // Casting null to String or Void cannot fail, so these casts only select the
                // parameter type of the method being called.
                onQueryFinished((String) response);
                return;

            default:
                onRequestFinished((Void) response);
                return;
        }
    }

    public final void onQueryFinished(String response) {

        // Each local type has its own populate method. That method clears the target's list, runs
        // its SQL, builds the items and sets a new adapter; none of them uses the value of
        // response.
        switch (type) {

            case 0:
                populatePager(response);
                return;

            case 1:
                populateOfflinePager(response);
                return;

            case 2:
                populateSearchPager(response);
                return;

            case 3:
                populatePoetPager(response);
                return;

            case 4:
                populateContentList(response);
                return;

            case 5:
                populatePoetList(response);
                return;

            case 6:
                populatePonmozhiList(response);
                return;

            case 7:
                populateTrees(response);
                return;

            case 9:
                populateFavPager(response);
                return;

            case 10:
                populateFavList(response);
                return;

            case 11:
                populateFav(response);
                return;

            // When called from onPostExecute, only type 15 (Activity_Image_GridLayout) reaches
            // this default.
            default:
                populateGallery(response);
                return;
        }
    }

    public final void onRequestFinished(Void response) {

        // Each server type has a finishing method here. It dismisses its dialog where one was
        // shown and turns the fields runTask wrote into screen changes.
        switch (type) {

            case 8:
                checkMobileStatus(response);
                return;

            case 12:
                allVideosDetails(response);
                return;

            case 13:
                maremDetails(response);
                return;

            case 14:
                populateTabNursery(response);
                return;

            case 16:
                populateNewPerson(response);
                return;

            case 17:
                talretecRegistration(response);
                return;

            case 18:
                marmUserStatus(response);
                return;

            case 19:
                insertNursery(response);
                return;

            case 20:
                nurseryUserStatus(response);
                return;

            case 21:
                populateNurseryDetails(response);
                return;

            case 22:
                checkLoginStatus(response);
                return;

            // Every type not listed above lands here, including 23, the code set by the
            // Activity_login_rename constructor.
            default:
                loginStatus(response);
                return;
        }
    }

    /**
     * Acts on the state that runTask type 8 stored in selectedState. "active" opens the training
     * web page for the saved user id, and "Deactive" shows the dialog_deactive layout with a
     * tappable number. Any other value, such as "newnumber" or a state left from an earlier run,
     * only closes the progress dialog.
     */
    private void checkMobileStatus(Void obj) {

        // The base AsyncTask.onPostExecute does nothing, so these super calls in the finishing
        // methods have no effect on the outcome.
        super.onPostExecute(obj);

        Activity_Event childTab = (Activity_Event) target;

        // The dialog was created in onPreExecute case 8. It is dismissed before the branch so that
        // no outcome leaves it open.
        childTab.progressDialog.dismiss();

        if (childTab.selectedState.equals("active")) {

            // The user id comes from saved preferences, not from this reply, so it is whatever the
            // last login or registration stored.
            String url = "https://app.example/talretec/user_training.php?userid=" + childTab.preferenceHelper.getString(childTab, "user_id");

            Intent intent = new Intent(childTab, Web_Activity_training.class);
            // Web_Activity_training receives the page address under the key "title" and the
            // heading under "head".
            intent.putExtra("title", url);
            intent.putExtra("head", "\u0ba8\u0bbf\u0b95\u0bb4\u0bcd\u0b9a\u0bcd\u0b9a\u0bbf \u0b9a\u0bc7\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bb2\u0bcd");
            childTab.startActivity(intent);
        } else if (childTab.selectedState.equals("Deactive")) {

            final Dialog dialog = new Dialog(childTab);
            dialog.setContentView(R.layout.dialog_deactive);
            // The returned view is cast to ImageView but kept as a plain View, because only its
            // click listener is used.
            View close = (ImageView) ViewUtils.getDialogCloseView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView message = (TextView) dialog.findViewById(R.id.text_demo);
            TextView btnOk = (TextView) dialog.findViewById(R.id.ok);
            btnOk.setOnClickListener(new DialogDismissClickListener(dialog, 0));
            message.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbe\u0bb2\u0bcd \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baf\u0bb2\u0bbe\u0ba4\u0bc1. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc0\u0bb4\u0bc7 \u0b89\u0bb3\u0bcd\u0bb3 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd.");
            TextView mobile = (TextView) dialog.findViewById(R.id.text_mobile);
            mobile.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder("9000000000");
            builder.setSpan(new DialNumberSpan(this, 0), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mobile.setText(builder);
            // A TextView does not pass taps to clickable spans in its text unless its movement
            // method is LinkMovementMethod.
            mobile.setMovementMethod(LinkMovementMethod.getInstance());

            close.setOnClickListener(new DialogDismissClickListener(dialog, 1));
            dialog.show();
        }
    }

    /**
     * Finishes the rename type. When the action was "register" and runTask left a
     * RegistrationRequest in Activity_Login.sharedItems, it saves the profile to preferences,
     * mixing values the user typed with values the server returned, then empties the shared list
     * and closes the screen.
     */
    private void loginStatus(Void obj) {

        super.onPostExecute(obj);

        final Activity_login_rename login = (Activity_login_rename) target;

        login.progressDialog.dismiss();

        // Both conditions must hold. Any action other than "register" skips saving even when the
        // shared list holds an item.
        if (login.action.equals("register") && !Activity_Login.sharedItems.isEmpty()) {

            // Mobile, name, email and address are saved as typed in the edit fields, while
            // user_id, state, district, taluk and otp come from the server reply.
            login.prefs.putString(login.getApplicationContext(), "mobile_no", login.mobileEdit.getText().toString());
            login.prefs.putString(login.getApplicationContext(), "user_name", login.nameEdit.getText().toString());
            login.prefs.putString(login.getApplicationContext(), "user_id", flag);
            login.prefs.putString(login.getApplicationContext(), "email", login.emailEdit.getText().toString());
            ArrayList sharedItems = Activity_Login.sharedItems;
            // This needs runTask's default branch to have left a RegistrationRequest in
            // Activity_Login.sharedItems. After an "OTP WRONG", "OTP SENT", null or unparsable
            // reply, the list may be empty, and then the profile is not stored at all.
            login.prefs.putInt(login.getApplicationContext(), "state", ((RegistrationRequest) sharedItems.get(0)).stateId);
            login.prefs.putInt(login.getApplicationContext(), "district", ((RegistrationRequest) sharedItems.get(0)).districtId);
            login.prefs.putInt(login.getApplicationContext(), "taluk", ((RegistrationRequest) sharedItems.get(0)).talukId);
            login.prefs.putString(login.getApplicationContext(), "address", login.addressEdit.getText().toString());
            // pendingText holds the otp value that runTask read from the last row of the reply.
            login.prefs.putString(login.getApplicationContext(), "otp", pendingText);
            // Clearing the static list stops a later run from saving this reply's item again.
            sharedItems.clear();
            login.finish();
        }

        // This toast is shown on every run of this type, including runs where nothing was saved.
        AppUtils.showContextToast(login, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd \u0baa\u0bc1\u0ba4\u0bc1\u0baa\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");
    }

    /**
     * Finishes type 12 on the main thread. It moves the parsed rows into the fragment's three
     * lists, closes the first-load dialog and updates the list view. Example: a first load with 10
     * rows builds a new adapter and sets pageStart to 1, page to 0 and adds the footer; the next
     * page of 10 only refreshes the adapter, with the footer taken off and put back.
     */
    private void allVideosDetails(Void obj) {

        super.onPostExecute(obj);

        YoutubeFragment allVideos = (YoutubeFragment) target;
        // The rows are moved before any adapter is created or notified below, so that work happens
        // with this page's rows already in the lists.
        moveRows(allVideos.items, newItems);
        moveRows(allVideos.itemIds, newItemIds);
        moveRows(allVideos.itemNames, newItemNames);
        if (allVideos.pageEnd == 1) {
            allVideos.progressDialog.dismiss();
        }

        // runTask sets loadCount to 1 when a later page comes back as NoData, and to 0 when a
        // first page is empty or replaced. A first page that matches the cache leaves loadCount as
        // it was.
        if (allVideos.loadCount == 0) {

            if (allVideos.pageStart == 0) {

                // A new adapter is built whenever pageStart is 0, that is, before any adapter with
                // rows has been attached.
                allVideos.listAdapter = new EventListAdapter(allVideos, 1);

                // With rows, the footer is added after setAdapter and pageStart becomes 1, so the
                // next result takes the notify branch. With no rows, the footer is removed and
                // page is set to 1.
                if (!allVideos.listAdapter.isEmpty()) {

                    allVideos.page = 0;
                    allVideos.newsList.setAdapter(allVideos.listAdapter);
                    allVideos.swipeRefresh.setRefreshing(false);
                    allVideos.pageStart = 1;
                    allVideos.newsList.addFooterView(allVideos.footerView);
                } else {
                    allVideos.newsList.setAdapter(allVideos.listAdapter);
                    allVideos.swipeRefresh.setRefreshing(false);
                    allVideos.newsList.removeFooterView(allVideos.footerView);
                    allVideos.page = 1;
                }
            } else {
                // The footer is removed and added again around notifyDataSetChanged so that it
                // stays below the new rows.
                allVideos.newsList.removeFooterView(allVideos.footerView);
                allVideos.listAdapter.notifyDataSetChanged();
                allVideos.newsList.addFooterView(allVideos.footerView);
                allVideos.swipeRefresh.setRefreshing(false);
                allVideos.page = 0;
            }
        } else {
            // loadCount is 1 only after a NoData reply for a later page, so no rows were added and
            // only the footer and the refresh state change here.
            allVideos.newsList.removeFooterView(allVideos.footerView);
            allVideos.swipeRefresh.setRefreshing(false);
            if (allVideos.errorCount == 1) {
                allVideos.errorCount = 0;
            }
        }
    }

    /**
     * Follows the same steps as allVideosDetails for TalretecVideoFragment, using its own pageEnd,
     * loadCount and pageStart. The only other difference is the adapter code, 2 instead of 1.
     */
    private void maremDetails(Void obj) {

        super.onPostExecute(obj);

        TalretecVideoFragment maremVideos = (TalretecVideoFragment) target;
        moveRows(maremVideos.items, newItems);
        moveRows(maremVideos.itemIds, newItemIds);
        moveRows(maremVideos.itemNames, newItemNames);
        if (maremVideos.pageEnd == 1) {
            maremVideos.progressDialog.dismiss();
        }

        if (maremVideos.loadCount == 0) {

            if (maremVideos.pageStart == 0) {

                maremVideos.listAdapter = new EventListAdapter(maremVideos, 2);

                if (!maremVideos.listAdapter.isEmpty()) {

                    maremVideos.page = 0;
                    maremVideos.newsList.setAdapter(maremVideos.listAdapter);
                    maremVideos.swipeRefresh.setRefreshing(false);
                    maremVideos.pageStart = 1;
                    maremVideos.newsList.addFooterView(maremVideos.footerView);
                } else {
                    maremVideos.newsList.setAdapter(maremVideos.listAdapter);
                    maremVideos.swipeRefresh.setRefreshing(false);
                    maremVideos.newsList.removeFooterView(maremVideos.footerView);
                    maremVideos.page = 1;
                }
            } else {
                maremVideos.newsList.removeFooterView(maremVideos.footerView);
                maremVideos.listAdapter.notifyDataSetChanged();
                maremVideos.newsList.addFooterView(maremVideos.footerView);
                maremVideos.swipeRefresh.setRefreshing(false);
                maremVideos.page = 0;
            }
        } else {
            maremVideos.newsList.removeFooterView(maremVideos.footerView);
            maremVideos.swipeRefresh.setRefreshing(false);
            if (maremVideos.errorCount == 1) {
                maremVideos.errorCount = 0;
            }
        }
    }

    /**
     * Finishes type 17 from others_str. Any value other than "inserted" shows the failure toast.
     * runTask does not write others_str when the reply is null, empty or unparsable, so in those
     * cases it keeps its earlier value.
     */
    private void talretecRegistration(Void obj) {

        super.onPostExecute(obj);

        Talretec_online_add talretecRegistration = (Talretec_online_add) target;

        talretecRegistration.progressDialog.dismiss();

        if (talretecRegistration.others_str.equals("inserted")) {

            final Dialog dialog = new Dialog(talretecRegistration);
            dialog.setContentView(R.layout.dialog_deactive);
            View close = (ImageView) ViewUtils.getDialogCloseView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView message = (TextView) dialog.findViewById(R.id.text_demo);
            TextView btnOk = (TextView) dialog.findViewById(R.id.ok);
            // TalretecAddFinishListener receives this task as well as the dialog, with 0 for the
            // OK button and 1 for the close view.
            btnOk.setOnClickListener(new TalretecAddFinishListener(this, dialog, 0));
            message.setText(Html.fromHtml("<font color=#cc3300>\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf.. \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4 \u0bae\u0bb0\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0baa\u0bbf\u0ba9\u0bcd <font color=#4F9A4F><b>\u0bae\u0bb0\u0bae\u0bcd \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95</b></font> \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b95\u0bbe\u0ba3\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font>"));
            close.setOnClickListener(new TalretecAddFinishListener(this, dialog, 1));
            dialog.show();

        } else {
            AppUtils.showContextToast(talretecRegistration, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
        }
    }

    /**
     * Finishes type 18 from text, which runTask sets. "active" opens the form screen when a
     * network is available, and "Deactive" shows the dialog_deactive layout with a tappable
     * number. "newnumber" or any other value only closes the progress dialog.
     */
    private void marmUserStatus(Void obj) {

        super.onPostExecute(obj);

        Talretec_online_home talretec_home = (Talretec_online_home) target;

        talretec_home.progressDialog.dismiss();

        if (talretec_home.text.equals("active")) {

            // The network is checked after the status call has returned. Without a network, only a
            // toast shows and this screen stays open.
            if (AppUtils.isNetworkAvailable(talretec_home)) {

                Intent reg = new Intent(talretec_home, Talretec_online_add.class);
                // click_type 8 is the value checkLoginStatus passes in its case 8, so
                // Talretec_online_add receives the same code by either route.
                reg.putExtra("click_type", 8);
                talretec_home.startActivity(reg);
                // finish removes this screen, so pressing Back in the form does not return to it.
                talretec_home.finish();
            } else {
                AppUtils.showContextToast(talretec_home, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
            }

        } else if (talretec_home.text.equals("Deactive")) {

            final Dialog dialog = new Dialog(talretec_home);
            dialog.setContentView(R.layout.dialog_deactive);
            View close = (ImageView) ViewUtils.getDialogCloseView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView message = (TextView) dialog.findViewById(R.id.text_demo);
            TextView btnOk = (TextView) dialog.findViewById(R.id.ok);
            btnOk.setOnClickListener(new DialogDismissListener(dialog, 0));
            message.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbe\u0bb2\u0bcd \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baf\u0bb2\u0bbe\u0ba4\u0bc1. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc0\u0bb4\u0bc7 \u0b89\u0bb3\u0bcd\u0bb3 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd.");
            TextView mobile = (TextView) dialog.findViewById(R.id.text_mobile);
            mobile.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder("9000000000");
            builder.setSpan(new DialNumberSpan(this, 13), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mobile.setText(builder);
            mobile.setMovementMethod(LinkMovementMethod.getInstance());

            close.setOnClickListener(new DialogDismissListener(dialog, 1));
            dialog.show();
        }
    }

    /**
     * Finishes type 20 in the same way as marmUserStatus, but reads statusText. "active" opens
     * Activity_Add_Nursery without finishing this screen, and the dialog's buttons use
     * DismissClickListener.
     */
    private void nurseryUserStatus(Void obj) {

        super.onPostExecute(obj);

        Activity_Nursery nursery = (Activity_Nursery) target;

        nursery.progressDialog.dismiss();

        if (nursery.statusText.equals("active")) {

            if (AppUtils.isNetworkAvailable(nursery)) {
                nursery.startActivity(new Intent(nursery, Activity_Add_Nursery.class));
            } else {
                AppUtils.showContextToast(nursery, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
            }

        } else if (nursery.statusText.equals("Deactive")) {

            final Dialog dialog = new Dialog(nursery);
            dialog.setContentView(R.layout.dialog_deactive);
            View close = (ImageView) ViewUtils.getDialogCloseView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView message = (TextView) dialog.findViewById(R.id.text_demo);
            TextView btnOk = (TextView) dialog.findViewById(R.id.ok);
            btnOk.setOnClickListener(new DismissClickListener(dialog, 0));
            message.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1. \u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbe\u0bb2\u0bcd \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b87\u0baf\u0bb2\u0bbe\u0ba4\u0bc1. \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b95\u0bc0\u0bb4\u0bc7 \u0b89\u0bb3\u0bcd\u0bb3 \u0b8e\u0ba3\u0bcd\u0ba3\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd.");
            TextView mobile = (TextView) dialog.findViewById(R.id.text_mobile);
            mobile.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder = new SpannableStringBuilder("9000000000");
            builder.setSpan(new DialNumberSpan(this, 15), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mobile.setText(builder);
            mobile.setMovementMethod(LinkMovementMethod.getInstance());

            close.setOnClickListener(new DismissClickListener(dialog, 1));
            dialog.show();
        }
    }

    /**
     * Finishes type 19 from pendingText. It starts as "", and runTask sets it only when the last
     * reply line parses to a non-empty array. A failed upload, an exception or an empty array
     * therefore leaves "", and the failure toast shows.
     */
    private void insertNursery(Void obj) {

        super.onPostExecute(obj);

        Activity_Add_Nursery nursery = (Activity_Add_Nursery) target;

        nursery.progressDialog.dismiss();

        if (pendingText.equals("inserted")) {

            final Dialog dialog = new Dialog(nursery);
            dialog.setContentView(R.layout.dialog_deactive);
            View close = (ImageView) ViewUtils.getDialogCloseView(0, dialog.getWindow(), dialog, false, R.id.close_report);
            TextView message = (TextView) dialog.findViewById(R.id.text_demo);
            TextView btnOk = (TextView) dialog.findViewById(R.id.ok);
            // DismissFinishClickListener receives this task and the dialog, with 0 for the OK
            // button and 1 for the close view.
            btnOk.setOnClickListener(new DismissFinishClickListener(this, dialog, 0));
            message.setText(Html.fromHtml("<font color=#cc3300>\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf.. \u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4 \u0ba8\u0bb0\u0bcd\u0b9a\u0bb0\u0bbf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bbe\u0bb2\u0bcd \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0baa\u0bbf\u0ba9\u0bcd <font color=#4F9A4F><b>\u0bae\u0bb0\u0baa\u0bcd\u0baa\u0ba3\u0bcd\u0ba3\u0bc8 (\u0ba8\u0bb0\u0bcd\u0b9a\u0bb0\u0bbf)</b></font> \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0b95\u0bbe\u0ba3\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bae\u0bcd.</font>"));
            close.setOnClickListener(new DismissFinishClickListener(this, dialog, 1));
            dialog.show();

        } else {
            AppUtils.showContextToast(nursery, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8");
        }
    }

    /**
     * Finishes type 22 from status. "otp_wrong" and "otp_sent" only close the dialog. "1" saves
     * the login to preferences, shows a toast and opens the screen chosen by clickType. Any other
     * status does nothing further.
     */
    private void checkLoginStatus(Void obj) {

        super.onPostExecute(obj);

        Activity_Login admin = (Activity_Login) target;

        admin.progressDialog.dismiss();

        if (!admin.status.equals("otp_wrong")) {

            if (!admin.status.equals("otp_sent")) {

                // status is "1" only when the last row's status value in the reply was "1",
                // because runTask copies that value unchanged.
                if (admin.status.equals("1")) {

                    // Unlike loginStatus, only mobile and name come from the edit fields here.
                    // User id and email come from this task's fields, and state, district, taluk,
                    // address and otp come from fields that runTask wrote on the activity.
                    admin.prefs.putString(admin.getApplicationContext(), "mobile_no", admin.mobileEdit.getText().toString());
                    admin.prefs.putString(admin.getApplicationContext(), "user_name", admin.nameEdit.getText().toString());
                    admin.prefs.putString(admin.getApplicationContext(), "user_id", flag);
                    admin.prefs.putString(admin.getApplicationContext(), "email", email);
                    admin.prefs.putInt(admin.getApplicationContext(), "state", admin.stateId);
                    admin.prefs.putInt(admin.getApplicationContext(), "district", admin.districtId);
                    admin.prefs.putInt(admin.getApplicationContext(), "taluk", admin.talukId);
                    admin.prefs.putString(admin.getApplicationContext(), "address", admin.address);
                    admin.prefs.putString(admin.getApplicationContext(), "otp", admin.otp);

                    AppUtils.showContextToast(admin, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0bb5\u0bbf\u0bb5\u0bb0\u0bae\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");

                    // A clickType with no case, for example 9, 10 or 17, still saves and shows the
                    // toast, but opens nothing and leaves the login screen in place.
                    switch (admin.clickType) {
                        case 1:
                            // Whether startActivityWithExtra also closes admin is decided inside
                            // ViewUtils. Only cases 4, 6, 7, 8 and 100 to 102 call finish in this
                            // method.
                            ViewUtils.startActivityWithExtra(admin, Activity_Zenvanor_home.class, "registred", 1);
                            break;

                        case 2:
                            ViewUtils.startActivityWithExtra(admin, Activity_Katurai_home.class, "registred", 1);
                            break;

                        case 3:
                            ViewUtils.startActivityWithExtra(admin, Activity_Kelvi_Pathil_home.class, "registred", 1);
                            break;

                        case 4: {

                            // Reads user_id back from preferences after it was saved above, and
                            // passes registred 1 alongside the address and the heading.
                            String url = "https://app.example/talretec/user_training.php?userid=" + admin.prefs.getString(admin, "user_id");

                            Intent intent = new Intent(admin, Web_Activity_training.class);
                            intent.putExtra("registred", 1);
                            intent.putExtra("title", url);
                            intent.putExtra("head", "\u0ba8\u0bbf\u0b95\u0bb4\u0bcd\u0b9a\u0bcd\u0b9a\u0bbf \u0b9a\u0bc7\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bb2\u0bcd");
                            admin.startActivity(intent);
                            admin.finish();
                            break;
                        }

                        case 5:
                            ViewUtils.startActivityWithExtra(admin, Activity_Nursery.class, "registred", 1);
                            break;

                        case 6: {

                            Intent profile = new Intent(admin, Profile_Activity.class);
                            profile.putExtra("registred", 1);
                            profile.putExtra("click_enable", "yes");
                            profile.putExtra("click_type", admin.clickType);
                            // An Intent keeps one value per key, so this second click_enable
                            // replaces the "yes" put two lines above.
                            profile.putExtra("click_enable", admin.clickEnable);
                            admin.startActivity(profile);
                            admin.finish();

                            break;
                        }

                        case 7: {
                            // Cases 7 and 8 do the same thing: each passes clickType on, so
                            // Talretec_online_add receives 7 or 8.
                            Intent reg = new Intent(admin, Talretec_online_add.class);
                            reg.putExtra("click_type", admin.clickType);
                            admin.startActivity(reg);
                            admin.finish();
                            break;
                        }

                        case 8: {
                            Intent reg = new Intent(admin, Talretec_online_add.class);
                            reg.putExtra("click_type", admin.clickType);
                            admin.startActivity(reg);
                            admin.finish();
                            break;
                        }

                        // Cases 11 to 16 open the all-view and my-view screens through the same
                        // helper and extra as cases 1 to 3.
                        case 11:
                            ViewUtils.startActivityWithExtra(admin, Activity_Zenvanor_all_view.class, "registred", 1);
                            break;

                        case 12:
                            ViewUtils.startActivityWithExtra(admin, Activity_Zenvanor_my_view.class, "registred", 1);
                            break;

                        case 13:
                            ViewUtils.startActivityWithExtra(admin, Activity_Katurai_all_view.class, "registred", 1);
                            break;

                        case 14:
                            ViewUtils.startActivityWithExtra(admin, Activity_Katurai_my_view.class, "registred", 1);
                            break;

                        case 15:
                            ViewUtils.startActivityWithExtra(admin, Activity_Kelvi_pathil_all_view.class, "registred", 1);
                            break;

                        case 16:
                            ViewUtils.startActivityWithExtra(admin, Activity_Kelvi_pathil_my_view.class, "registred", 1);
                            break;

                        // Cases 100, 101 and 102 differ from case 6 only in not putting registred
                        // and the fixed "yes"; each passes its own clickType.
                        case 100: {
                            Intent profile = new Intent(admin, Profile_Activity.class);
                            profile.putExtra("click_type", admin.clickType);
                            profile.putExtra("click_enable", admin.clickEnable);
                            admin.startActivity(profile);
                            admin.finish();
                            break;
                        }

                        case 101: {
                            Intent profile = new Intent(admin, Profile_Activity.class);
                            profile.putExtra("click_type", admin.clickType);
                            profile.putExtra("click_enable", admin.clickEnable);
                            admin.startActivity(profile);
                            admin.finish();
                            break;
                        }

                        case 102: {
                            Intent profile = new Intent(admin, Profile_Activity.class);
                            profile.putExtra("click_type", admin.clickType);
                            profile.putExtra("click_enable", admin.clickEnable);
                            admin.startActivity(profile);
                            admin.finish();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the tree names for the tab at treeList.position from tree_table, where each tab is
     * selected by one flag column. It fills treeList.items and sets a new TreeListAdapter on the
     * class's static recycler view. Example: position 2 selects rows WHERE isAgri = 1, and each
     * row becomes a TreeItem built from column 1, column 17 and the position.
     */
    private void populateTrees(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Tree_list treeList = (Activity_Tree_list) target;
        // The list is cleared first, so a query that finds no rows shows an empty list instead of
        // the previous tab's trees.
        treeList.items.clear();

        // Positions 0 to 4 each select one flag column of tree_table.
        switch (treeList.position) {

            case 0:
                treeList.cursor = treeList.dbHelper.query("SELECT * FROM tree_table WHERE isPublic = 1;");
                break;

            case 1:
                treeList.cursor = treeList.dbHelper.query("SELECT * FROM tree_table WHERE isMooligai = 1;");
                break;

            case 2:
                treeList.cursor = treeList.dbHelper.query("SELECT * FROM tree_table WHERE isAgri = 1;");
                break;

            case 3:
                treeList.cursor = treeList.dbHelper.query("SELECT * FROM tree_table WHERE isReg = 1;");
                break;

            case 4:
                treeList.cursor = treeList.dbHelper.query("SELECT * FROM tree_table WHERE isTemple = 1");
                break;
        }

        // Columns are read by index, 1 for the name and 17 for the other name, so they must match
        // tree_table's column order.
        while (treeList.cursor.moveToNext()) {

            // stringValue is overwritten on each row and ends up holding the last row's name.
            treeList.stringValue = treeList.cursor.getString(1);
            String otherName = treeList.cursor.getString(17);

            treeList.items.add(new TreeItem(treeList.stringValue, otherName, treeList.position));
        }

        // The adapter's items field is the same list object as treeList.items, so later changes to
        // that list appear after a notify.
        TreeListAdapter adapter = new TreeListAdapter();
        adapter.items = treeList.items;
        adapter.context = treeList.getApplicationContext();
        // Both the adapter and the recycler view are static fields of Activity_Tree_list, so this
        // affects whichever instance last assigned recyclerView.
        Activity_Tree_list.adapter = adapter;
        Activity_Tree_list.recyclerView.setAdapter(Activity_Tree_list.adapter);

        // The cursor is closed only after every row has been read. The items keep their own
        // strings, so nothing needs the cursor afterwards.
        treeList.cursor.close();
    }

    /**
     * Groups the favourite rows by position_name and shows one entry per group with its count.
     * Example: three favourites saved under one position name and one under another give two
     * TreeItems, with counts 3 and 1. With no favourites there are no rows, and the empty text
     * shows instead of the list.
     */
    private void populateFav(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Favourite favourite = (Activity_Favourite) target;
        favourite.treeItems.clear();

        String query = "SELECT position_name, count(*) as count_cat from favourite group by position_name";
        Cursor cursor = favourite.database.rawQuery(query, null);

        while (cursor.moveToNext()) {

            // searchText ends up holding the last group's name.
            favourite.searchText = cursor.getString(0);
            int count = cursor.getInt(1);

            TreeItem item = new TreeItem();
            item.name = favourite.searchText;
            item.count = count;
            favourite.treeItems.add(item);
        }

        // TreeAdapter uses mode 4 here; the other local lists use modes 0 to 3.
        Activity_Favourite.adapter = new TreeAdapter(favourite, favourite.treeItems, favourite.getApplicationContext(), 4);
        Activity_Favourite.recyclerView.setAdapter(Activity_Favourite.adapter);

        // getCount is the number of groups. It can still be read after the loop because the cursor
        // is not closed until the end.
        if (cursor.getCount() == 0) {
            favourite.emptyText.setVisibility(View.VISIBLE);
            Activity_Favourite.recyclerView.setVisibility(View.GONE);
        } else {
            favourite.emptyText.setVisibility(View.GONE);
            Activity_Favourite.recyclerView.setVisibility(View.VISIBLE);
        }

        System.out.println("count ; " + cursor.getCount());
        cursor.close();
    }

    /**
     * Lists the favourites saved under favTreeList.catName, taking the name from column 2 and the
     * other name from column 18, and shows the empty text when none match.
     */
    private void populateFavList(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Fav_tree_list favTreeList = (Activity_Fav_tree_list) target;
        favTreeList.treeItems.clear();

        String query = "SELECT * FROM favourite WHERE position_name = ?";

        // catName is bound as a selection argument, so quotes inside it do not need escaping.
        Cursor cursor = favTreeList.database.rawQuery(query, new String[]{String.valueOf(favTreeList.catName)});

        while (cursor.moveToNext()) {

            // This method reads columns 2 and 18, whereas populateTrees reads 1 and 17 of
            // tree_table.
            favTreeList.searchName = cursor.getString(2);
            String otherName = cursor.getString(18);
            favTreeList.treeItems.add(new TreeItem(favTreeList.searchName, otherName, favTreeList.position));
        }

        Context applicationContext = favTreeList.getApplicationContext();
        // This list uses TreeAdapter mode 3.
        Activity_Fav_tree_list.adapter = new TreeAdapter(favTreeList, favTreeList.treeItems, applicationContext, 3);
        Activity_Fav_tree_list.recyclerView.setAdapter(Activity_Fav_tree_list.adapter);

        if (cursor.getCount() == 0) {
            favTreeList.emptyText.setVisibility(View.VISIBLE);
            Activity_Fav_tree_list.recyclerView.setVisibility(View.GONE);
        } else {
            favTreeList.emptyText.setVisibility(View.GONE);
            Activity_Fav_tree_list.recyclerView.setVisibility(View.VISIBLE);
        }

        cursor.close();

    }

    /**
     * Reads every tree's name and image name into GalleryImage items and sets a new ImageAdapter
     * on the grid. The columns are looked up by name, so their order in tree_table does not matter
     * here.
     */
    private void populateGallery(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Image_GridLayout layout = (Activity_Image_GridLayout) target;
        layout.imageList.clear();

        String query = "SELECT tree_name, image_name FROM tree_table";
        layout.cursor = layout.imageAdapter.query(query);

        while (layout.cursor.moveToNext()) {

            Cursor treeCursor = layout.cursor;
            int index = treeCursor.getColumnIndex("tree_name");
            layout.detailed_name = treeCursor.getString(index);

            Cursor imageCursor = layout.cursor;
            String image = imageCursor.getString(imageCursor.getColumnIndex("image_name"));
            layout.imageList.add(new GalleryImage(layout.detailed_name, image));
        }

        // ImageAdapter receives the activity twice, in two parameter roles, plus the freshly
        // filled list.
        ImageAdapter adapter = new ImageAdapter(layout, layout, layout.imageList);
        layout.gridView.setAdapter(adapter);

        layout.cursor.close();
    }

    /**
     * Lists the content_table rows whose cat_id equals list.catId, using columns 2, 3 and 5, with
     * TreeAdapter mode 0.
     */
    private void populateContentList(String obj) {

        // The dialog is dismissed only when AppUtils.progressDialog exists and is showing, so this
        // method also works when no dialog was opened.
        Dialog progress = AppUtils.progressDialog;
        if (progress != null && progress.isShowing()) {
            AppUtils.progressDialog.dismiss();
        }

        Activity_List list = (Activity_List) target;
        list.items.clear();
        list.cursor = list.dbHelper.query("SELECT * FROM content_table  WHERE cat_id = " + list.catId);

        while (list.cursor.moveToNext()) {

            // stringValue and stringValue2 are overwritten on each row and end up holding the last
            // row's values.
            list.stringValue = list.cursor.getString(2);
            list.stringValue2 = list.cursor.getString(3);
            String image = list.cursor.getString(5);
            list.items.add(new ContentItem(list.stringValue, list.stringValue2, image));
        }

        Context applicationContext = list.getApplicationContext();
        Activity_List.adapter = new TreeAdapter(list, list.items, applicationContext, 0);
        Activity_List.recyclerView.setAdapter(Activity_List.adapter);
        list.cursor.close();
    }

    /**
     * Lists the content_table rows whose category equals list.toolbarName, using columns 2 and 3,
     * with TreeAdapter mode 1.
     */
    private void populatePoetList(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Poet_List1 list = (Activity_Poet_List1) target;
        list.items.clear();
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so a
        // name such as Avvai's becomes 'Avvai''s' and stays one SQL string.
        list.cursor = list.dbHelper.query("SELECT * FROM content_table WHERE category = " + DatabaseUtils.sqlEscapeString(String.valueOf(list.toolbarName)));

        while (list.cursor.moveToNext()) {

            list.stringValue = list.cursor.getString(2);
            String content = list.cursor.getString(3);
            list.items.add(new ContentItem(list.stringValue, content));
        }

        Context applicationContext = list.getApplicationContext();
        Activity_Poet_List1.adapter = new TreeAdapter(list, list.items, applicationContext, 1);
        Activity_Poet_List1.recyclerView.setAdapter(Activity_Poet_List1.adapter);
        list.cursor.close();
    }

    /**
     * Works the same way as populatePoetList, except for the target class and TreeAdapter mode 2.
     */
    private void populatePonmozhiList(String obj) {

        AppUtils.progressDialog.dismiss();

        Activity_Ponmozhi_List list = (Activity_Ponmozhi_List) target;
        list.items.clear();
        list.cursor = list.dbHelper.query("SELECT * FROM content_table WHERE category = " + DatabaseUtils.sqlEscapeString(String.valueOf(list.toolbarName)));

        while (list.cursor.moveToNext()) {

            list.stringValue = list.cursor.getString(2);
            String content = list.cursor.getString(3);
            list.items.add(new ContentItem(list.stringValue, content));
        }

        Context applicationContext = list.getApplicationContext();
        Activity_Ponmozhi_List.adapter = new TreeAdapter(list, list.items, applicationContext, 2);
        Activity_Ponmozhi_List.recyclerView.setAdapter(Activity_Ponmozhi_List.adapter);
        list.cursor.close();
    }

    /**
     * Finishes type 14 on the main thread. It moves the parsed rows into the static
     * NurseryFragment.items, closes the first-load dialog and sets the empty message, then either
     * builds a new adapter (catIndex 0) or notifies the old one, keeping the footer last. Example:
     * a first page of 5 rows builds an adapter and sets catIndex 1; a next page of 3 rows makes 8
     * and notifies; a NoData reply sets errorCount 1 and only removes the footer.
     */
    private void populateTabNursery(Void obj) {

        super.onPostExecute(obj);

        NurseryFragment tabNurseryList = (NurseryFragment) target;
        // The static list is shared by every NurseryFragment instance. A first page replaces its
        // contents, and later pages append to it.
        moveRows(NurseryFragment.items, newNurseryItems);

        if (tabNurseryList.recordCount == 1) {
            tabNurseryList.progressDialog.dismiss();
        }

        ArrayList nursery = NurseryFragment.items;

        // This first check sees the list after the move. With no rows it also sets a new adapter,
        // so the list view shows the empty state at once.
        if (nursery.size() != 0) {
            tabNurseryList.emptyMessage.setVisibility(View.GONE);
        } else if (nursery.size() == 0) {
            tabNurseryList.emptyMessage.setVisibility(View.VISIBLE);
            tabNurseryList.emptyMessage.setText("\u0ba8\u0bb0\u0bcd\u0b9a\u0bb0\u0bbf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8. \u0baa\u0bc1\u0ba4\u0bbf\u0baf\u0ba4\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1 (+) \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd.");
            NurseryFragment.adapter = new EventListAdapter(tabNurseryList, 3);
            tabNurseryList.listView.setAdapter(NurseryFragment.adapter);
        }

        // runTask sets errorCount to 1 on a NoData reply and back to 0 only when a first page has
        // rows. A null or unparsable reply leaves it unchanged.
        if (tabNurseryList.errorCount == 0) {

            tabNurseryList.currentPage = 0;

            if (tabNurseryList.catIndex == 0) {

                // The message hidden here is shown again below if the new adapter is empty, so it
                // ends up visible only when there are no rows.
                tabNurseryList.emptyMessage.setVisibility(View.GONE);
                NurseryFragment.adapter = new EventListAdapter(tabNurseryList, 3);

                if (!NurseryFragment.adapter.isEmpty()) {
                    tabNurseryList.listView.setAdapter(NurseryFragment.adapter);
                    tabNurseryList.refreshLayout.setRefreshing(false);
                    // catIndex 1 sends later pages to the notify branch below, and runTask sets it
                    // back to 0 on a first page.
                    tabNurseryList.catIndex = 1;
                    tabNurseryList.listView.addFooterView(tabNurseryList.footerView);
                } else {
                    tabNurseryList.emptyMessage.setVisibility(View.VISIBLE);
                    tabNurseryList.emptyMessage.setText("\u0ba8\u0bb0\u0bcd\u0b9a\u0bb0\u0bbf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8. \u0baa\u0bc1\u0ba4\u0bbf\u0baf\u0ba4\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1 (+) \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd.");
                }

            } else {

                tabNurseryList.listView.removeFooterView(tabNurseryList.footerView);

                BaseAdapter adapter = NurseryFragment.adapter;
                // If the static adapter is null, one is created and set instead of being notified.
                if (adapter == null) {
                    NurseryFragment.adapter = new EventListAdapter(tabNurseryList, 3);
                    tabNurseryList.listView.setAdapter(NurseryFragment.adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                tabNurseryList.listView.addFooterView(tabNurseryList.footerView);
                tabNurseryList.refreshLayout.setRefreshing(false);
            }

        } else {
            // After NoData, removing the footer ends the paging footer, and the refresh spinner
            // stops.
            tabNurseryList.listView.removeFooterView(tabNurseryList.footerView);
            tabNurseryList.refreshLayout.setRefreshing(false);
            if (tabNurseryList.failRefresh == 1) {
                tabNurseryList.failRefresh = 0;
            }
        }
    }

    /**
     * Finishes type 21. It moves the search rows into the static
     * Activity_Nursery_Search.searchResults, reports an end of results, closes the first-load
     * dialog, then builds or notifies the adapter as populateTabNursery does. Here lastPageFlag
     * plays the part of errorCount and visibleThreshold plays the part of catIndex.
     */
    private void populateNurseryDetails(Void obj) {

        super.onPostExecute(obj);
        moveRows(Activity_Nursery_Search.searchResults, newNurseryItems);

        System.out.println(" array nursery : " + Activity_Nursery_Search.searchResults.size());

        Activity_Nursery_Search nursery = (Activity_Nursery_Search) target;

        // lastPageFlag 1 comes from a NoData reply. The saved "check" value chooses between the
        // two toast messages.
        if (nursery.lastPageFlag == 1) {

            nursery.submitText.setVisibility(View.GONE);

            if (nursery.prefs.getInt(nursery, "check") == 1) {
                AppUtils.showContextToast(nursery, "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8");
            } else {
                AppUtils.showContextToast(nursery, "\u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba4\u0bc7\u0b9f\u0bbf\u0baf \u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0bae\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0ba8\u0b95\u0bb0\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0ba8\u0bb0\u0bcd\u0b9a\u0bb0\u0bbf \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8");
            }
        }

        // Both the flag and isShowing are checked, so a dialog that is missing or already
        // dismissed is skipped.
        if (nursery.progressDialogFlag == 1) {
            Dialog dialog = nursery.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                nursery.progressDialog.dismiss();
            }
        }

        // Example: a first page of 4 rows builds an adapter and sets visibleThreshold 1; a next
        // page of 4 makes 8 and notifies; a NoData reply then removes the footer.
        if (nursery.lastPageFlag == 0) {

            nursery.pageNumber = 0;

            // visibleThreshold 0 marks a first page, and runTask sets it to 0 when the cursor was
            // "0".
            if (nursery.visibleThreshold == 0) {

                Activity_Nursery_Search.listAdapter = new EventListAdapter(nursery, 11);

                // When the new adapter is empty, nothing more happens in this branch: the list
                // keeps its current adapter and visibleThreshold stays 0.
                if (!Activity_Nursery_Search.listAdapter.isEmpty()) {
                    nursery.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
                    nursery.swipeRefresh.setRefreshing(false);
                    nursery.visibleThreshold = 1;
                    nursery.nurseryList.addFooterView(nursery.footerView);
                }

            } else {

                nursery.nurseryList.removeFooterView(nursery.footerView);

                BaseAdapter adapter = Activity_Nursery_Search.listAdapter;
                if (adapter == null) {
                    Activity_Nursery_Search.listAdapter = new EventListAdapter(nursery, 11);
                    nursery.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                nursery.nurseryList.addFooterView(nursery.footerView);
                nursery.swipeRefresh.setRefreshing(false);
            }
        } else {

            nursery.nurseryList.removeFooterView(nursery.footerView);
            nursery.swipeRefresh.setRefreshing(false);

            // loadedCount is only reset from 1 to 0 here; other values are left as they are.
            if (nursery.loadedCount == 1) {
                nursery.loadedCount = 0;
            }
        }
    }

    /**
     * Loads every row of tree_table, reading eighteen columns by index, into the static
     * ActivityViewPagerSearch.items. It then sets a new PlantPagerAdapter and turns to page
     * viewPosition2 minus 1.
     */
    private void populateSearchPager(String obj) {

        AppUtils.progressDialog.dismiss();

        // The static list is emptied before the query, so a run that finds no rows leaves an empty
        // pager rather than the previous trees.
        ActivityViewPagerSearch.items.clear();

        ActivityViewPagerSearch search = (ActivityViewPagerSearch) target;
        search.cursor = search.dbHelper.query("SELECT * FROM tree_table");

        while (search.cursor.moveToNext()) {

            // Each pass of the loop overwrites these activity fields, so after the loop they hold
            // the last row's values.
            search.pageCount = search.cursor.getInt(0);
            search.treeName = search.cursor.getString(1);
            search.sciName = search.cursor.getString(2);
            search.family = search.cursor.getString(3);
            search.otherName = search.cursor.getString(4);
            search.imageName = search.cursor.getString(5);
            search.uses = search.cursor.getString(6);
            search.disease = search.cursor.getString(7);
            search.treeCategory = search.cursor.getString(8);
            String positionName = search.cursor.getString(9);
            search.searchQuery = search.cursor.getString(10);
            search.category = search.cursor.getString(11);
            search.viewPosition = search.cursor.getInt(12);
            int favouriteId = search.cursor.getInt(13);
            int isFavourite = search.cursor.getInt(14);
            int totalCount = search.cursor.getInt(15);
            int currentIndex = search.cursor.getInt(16);
            String tamilName = search.cursor.getString(17);

            ActivityViewPagerSearch.items.add(new TreeItem(search.pageCount, search.treeName, search.sciName,
                    search.family, search.otherName, search.imageName,
                    search.uses, search.disease, search.treeCategory,
                    positionName, search.searchQuery, search.category,
                    tamilName, search.viewPosition, favouriteId,
                    isFavourite, totalCount, currentIndex));
        }

        PlantPagerAdapter adapter = new PlantPagerAdapter(search, search, ActivityViewPagerSearch.items);
        search.viewPager.setAdapter(adapter);
        // viewPosition2 is one-based: a value of 5 opens the fifth tree, at index 4. A value of 0
        // gives -1, which ViewPager clamps to the first page.
        search.viewPager.setCurrentItem(search.viewPosition2 - 1);

        System.out.println("current position : 0");

        search.cursor.close();
    }

    /**
     * Picks one random tree with ORDER BY random() LIMIT 1, so the loop runs at most once. The
     * pager gets one page, or none when tree_table is empty, and the title changes only when a row
     * exists.
     */
    private void populateOfflinePager(String obj) {

        AppUtils.progressDialog.dismiss();

        ActivityViewPagerOffline.itemList.clear();

        ActivityViewPagerOffline offline = (ActivityViewPagerOffline) target;
        offline.cursor = offline.dbHelper.query("SELECT * FROM tree_table ORDER BY random() LIMIT 1");

        while (offline.cursor.moveToNext()) {

            offline.treeId = offline.cursor.getInt(0);
            offline.treeName = offline.cursor.getString(1);
            offline.imageName = offline.cursor.getString(2);
            offline.positionName = offline.cursor.getString(3);
            offline.treeCategory = offline.cursor.getString(4);
            offline.uses = offline.cursor.getString(5);
            offline.disease = offline.cursor.getString(6);
            offline.category = offline.cursor.getString(7);
            offline.sciName = offline.cursor.getString(8);
            offline.family = offline.cursor.getString(9);
            offline.otherName = offline.cursor.getString(10);
            offline.nativeName = offline.cursor.getString(11);
            offline.categoryId = offline.cursor.getInt(12);
            offline.favouriteId = offline.cursor.getInt(13);
            offline.isFavourite = offline.cursor.getInt(14);
            offline.totalCount = offline.cursor.getInt(15);
            offline.currentIndex = offline.cursor.getInt(16);
            String imagePath = offline.cursor.getString(17);

            ActivityViewPagerOffline.itemList.add(new TreeItem(offline.treeId, offline.treeName, offline.imageName,
                    offline.positionName, offline.treeCategory, offline.uses,
                    offline.disease, offline.category, offline.sciName,
                    offline.family, offline.otherName, offline.nativeName,
                    imagePath, offline.categoryId, offline.favouriteId,
                    offline.isFavourite, offline.totalCount, offline.currentIndex));

            // The title is set inside the loop, so with no row it keeps whatever text it had.
            offline.titleText.setText(offline.treeName);
        }

        PlantPagerAdapter adapter = new PlantPagerAdapter(offline, offline, ActivityViewPagerOffline.itemList);
        offline.viewPager.setAdapter(adapter);

        System.out.println("current position : 0");

        offline.cursor.close();
    }

    /**
     * Loads the content rows for poet.category into the static ActivityViewPager_Poet.items,
     * builds a PoetPagerAdapter and opens the page at viewPosition.
     */
    private void populatePoetPager(String obj) {

        super.onPostExecute(obj);

        AppUtils.progressDialog.dismiss();

        ActivityViewPager_Poet.items.clear();

        ActivityViewPager_Poet poet = (ActivityViewPager_Poet) target;
        // The category is escaped with sqlEscapeString, as in populatePoetList, so quotes in it
        // cannot break the query.
        poet.cursor = poet.dbHelper.query("SELECT * FROM content_table WHERE category = " + DatabaseUtils.sqlEscapeString(String.valueOf(poet.category)));

        while (poet.cursor.moveToNext()) {

            // poet.category is overwritten by column 2 on each row. The query above was already
            // built, but a later run on the same activity queries with the last row's column 2
            // value.
            poet.category = poet.cursor.getString(2);
            poet.title = poet.cursor.getString(3);
            String content = poet.cursor.getString(4);

            ActivityViewPager_Poet.items.add(new ContentItem(poet.category, poet.title, content));
        }

        PoetPagerAdapter adapter = new PoetPagerAdapter(poet, poet, ActivityViewPager_Poet.items);
        poet.viewPager.setAdapter(adapter);
        // poet.viewPosition is used directly as a zero-based page index.
        poet.viewPager.setCurrentItem(poet.viewPosition);

        poet.cursor.close();
    }

    /**
     * Loads the favourites saved under fav.catName, columns 1 to 18, into the static
     * favouriteItems, and opens the page at viewPosition on a new PlantPagerAdapter.
     */
    private void populateFavPager(String obj) {

        AppUtils.progressDialog.dismiss();
        ActivityViewPager_Fav.favouriteItems.clear();

        ActivityViewPager_Fav fav = (ActivityViewPager_Fav) target;

        String query = "SELECT * FROM favourite WHERE position_name = ?";

        // catName is bound as a selection argument, as in populateFavList.
        Cursor cursor = fav.database.rawQuery(query, new String[]{String.valueOf(fav.catName)});

        while (cursor.moveToNext()) {

            // Column 0 is skipped; the TreeItem is built from columns 1 to 18 in order.
            fav.pageCount = cursor.getInt(1);
            fav.treeName = cursor.getString(2);
            fav.imageName = cursor.getString(3);
            fav.positionName = cursor.getString(4);
            fav.uses = cursor.getString(5);
            fav.disease = cursor.getString(6);
            fav.family = cursor.getString(7);
            fav.nativeName = cursor.getString(8);
            fav.selectedName = cursor.getString(9);
            fav.treeCategory = cursor.getString(10);
            fav.engName = cursor.getString(11);
            fav.sciName = cursor.getString(12);
            fav.currentPage = cursor.getInt(13);
            fav.firstIndex = cursor.getInt(14);
            fav.lastIndex = cursor.getInt(15);
            fav.favouriteCount = cursor.getInt(16);
            fav.exitCount = cursor.getInt(17);

            String otherName = cursor.getString(18);

            ActivityViewPager_Fav.favouriteItems.add(new TreeItem(fav.pageCount, fav.treeName, fav.imageName,
                    fav.positionName, fav.uses, fav.disease, fav.family,
                    fav.nativeName, fav.selectedName, fav.treeCategory,
                    fav.engName, fav.sciName, otherName, fav.currentPage,
                    fav.firstIndex, fav.lastIndex, fav.favouriteCount,
                    fav.exitCount));
        }

        PlantPagerAdapter adapter = new PlantPagerAdapter(fav, fav, ActivityViewPager_Fav.favouriteItems);
        fav.viewPager.setAdapter(adapter);
        fav.viewPager.setCurrentItem(fav.viewPosition);

        cursor.close();

        // This logs fav.position, not the viewPosition just used to choose the page.
        ViewUtils.printValue(new StringBuilder("current position : "), fav.position, System.out);
    }

    /**
     * Loads the trees flagged for the tab at pager.position (0 isPublic, 1 isMooligai, 2 isAgri, 3
     * isReg, 4 isTemple) into the static ActivityViewPager.itemList, and opens the page at
     * viewPosition.
     */
    private void populatePager(String obj) {

        AppUtils.progressDialog.dismiss();
        ActivityViewPager.itemList.clear();

        ActivityViewPager pager = (ActivityViewPager) target;
        int position = pager.position;

        if (position == 0) {
            pager.cursor = pager.dbHelper.query("SELECT * FROM tree_table WHERE isPublic = 1");
        } else if (position == 1) {
            pager.cursor = pager.dbHelper.query("SELECT * FROM tree_table WHERE isMooligai = 1");
        } else if (position == 2) {
            pager.cursor = pager.dbHelper.query("SELECT * FROM tree_table WHERE isAgri = 1");
        } else if (position == 3) {
            pager.cursor = pager.dbHelper.query("SELECT * FROM tree_table WHERE isReg = 1");
        } else if (position == 4) {
            pager.cursor = pager.dbHelper.query("SELECT * FROM tree_table WHERE isTemple = 1");
        }

        // Columns 0 to 17 are read by index in the same order that populateOfflinePager uses. That
        // order differs from populateSearchPager's: column 2 is imageName here but sciName there.
        while (pager.cursor.moveToNext()) {

            pager.treeId = pager.cursor.getInt(0);
            pager.treeName = pager.cursor.getString(1);
            pager.imageName = pager.cursor.getString(2);
            pager.positionName = pager.cursor.getString(3);
            pager.treeCategory = pager.cursor.getString(4);
            pager.uses = pager.cursor.getString(5);
            pager.disease = pager.cursor.getString(6);
            pager.category = pager.cursor.getString(7);
            pager.sciName = pager.cursor.getString(8);
            pager.family = pager.cursor.getString(9);
            pager.otherName = pager.cursor.getString(10);
            pager.nativeName = pager.cursor.getString(11);
            pager.categoryId = pager.cursor.getInt(12);
            pager.favouriteId = pager.cursor.getInt(13);
            pager.isFavourite = pager.cursor.getInt(14);
            pager.totalCount = pager.cursor.getInt(15);
            pager.currentIndex = pager.cursor.getInt(16);
            String imagePath = pager.cursor.getString(17);

            ActivityViewPager.itemList.add(new TreeItem(pager.treeId, pager.treeName, pager.imageName,
                    pager.positionName, pager.treeCategory, pager.uses,
                    pager.disease, pager.category, pager.sciName,
                    pager.family, pager.otherName, pager.nativeName,
                    imagePath, pager.categoryId, pager.favouriteId,
                    pager.isFavourite, pager.totalCount, pager.currentIndex));
        }

        PlantPagerAdapter adapter = new PlantPagerAdapter(pager, pager, ActivityViewPager.itemList);
        pager.viewPager.setAdapter(adapter);
        // viewPosition is used as a zero-based index, unlike viewPosition2 in populateSearchPager.
        pager.viewPager.setCurrentItem(pager.viewPosition);

        ViewUtils.printValue(new StringBuilder("current position : "), pager.position, System.out);

        pager.cursor.close();
    }

    /**
     * Finishes type 16 in the same way as populateTabNursery. page (set to 1 on NoData) plays the
     * part of errorCount, flagA the part of catIndex and count the part of failRefresh, and
     * ShareAppAdapter takes the place of EventListAdapter.
     */
    private void populateNewPerson(Void obj) {

        super.onPostExecute(obj);

        Activity_talretec_person talretecPerson = (Activity_talretec_person) target;
        // The rows go into the static Activity_talretec_person.items and replace its contents on a
        // first page.
        moveRows(Activity_talretec_person.items, newNurseryItems);
        if (talretecPerson != null) {
            if (talretecPerson.flagB == 1) {
                talretecPerson.progressDialog.dismiss();
            }

            ArrayList items = Activity_talretec_person.items;

            // This first check sees the list after the move. With no rows it sets a new adapter,
            // so the empty state shows at once.
            if (items.size() != 0) {
                talretecPerson.emptyMessage.setVisibility(View.GONE);
            } else if (items.size() == 0) {
                talretecPerson.emptyMessage.setVisibility(View.VISIBLE);
                talretecPerson.emptyMessage.setText("\u0bae\u0bb0\u0bae\u0bcd \u0b86\u0bb0\u0bcd\u0bb5\u0bb2\u0bb0\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0ba4\u0bb1\u0bcd\u0baa\u0bcb\u0ba4\u0bc1 \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8. \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                Activity_talretec_person.adapter = new ShareAppAdapter(talretecPerson);
                talretecPerson.listView.setAdapter(Activity_talretec_person.adapter);
            }

            // runTask sets page to 1 only on NoData and back to 0 on a first page with rows; a
            // null reply leaves it unchanged.
            if (talretecPerson.page == 0) {

                talretecPerson.pageNumber = 0;

                if (talretecPerson.flagA == 0) {

                    talretecPerson.emptyMessage.setVisibility(View.GONE);
                    Activity_talretec_person.adapter = new ShareAppAdapter(talretecPerson);

                    // When the new adapter is empty, the message hidden just above is shown again
                    // and flagA stays 0, so the next result also builds a new adapter.
                    if (!Activity_talretec_person.adapter.isEmpty()) {

                        talretecPerson.listView.setAdapter(Activity_talretec_person.adapter);
                        talretecPerson.swipeRefresh.setRefreshing(false);
                        talretecPerson.flagA = 1;
                        talretecPerson.listView.addFooterView(talretecPerson.footerView);
                    } else {
                        talretecPerson.emptyMessage.setVisibility(View.VISIBLE);
                        talretecPerson.emptyMessage.setText("\u0bae\u0bb0\u0bae\u0bcd \u0b86\u0bb0\u0bcd\u0bb5\u0bb2\u0bb0\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0ba4\u0bb1\u0bcd\u0baa\u0bcb\u0ba4\u0bc1 \u0b8f\u0ba4\u0bc1\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8. \u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1 \u0b95\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...");
                    }
                } else {

                    // The footer is taken off and put back around the refresh so that it stays
                    // below the appended rows.
                    talretecPerson.listView.removeFooterView(talretecPerson.footerView);

                    BaseAdapter adapter = Activity_talretec_person.adapter;
                    if (adapter == null) {
                        Activity_talretec_person.adapter = new ShareAppAdapter(talretecPerson);
                        talretecPerson.listView.setAdapter(Activity_talretec_person.adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    talretecPerson.listView.addFooterView(talretecPerson.footerView);
                    talretecPerson.swipeRefresh.setRefreshing(false);
                }
            } else {
                talretecPerson.listView.removeFooterView(talretecPerson.footerView);
                talretecPerson.swipeRefresh.setRefreshing(false);

                if (talretecPerson.count == 1) {
                    talretecPerson.count = 0;
                }
            }
        }
    }

    /**
     * The worker-thread part of the network types. It writes only to fields of target or of this
     * task and to static lists of the target classes; views are changed later, in onPostExecute.
     * When the reply is null, no result field is written.
     */
    public final void runTask(Void... objects) {

        // Each branch casts target, calls the server and, when the reply is not null, parses it as
        // a JSON array. A JSONException is logged and ends the parse, keeping whatever had already
        // been written before it.
        switch (type) {

            case 8: {

                Activity_Event event = (Activity_Event) target;

                TalretecApi httpRequest = new TalretecApi(event.getApplicationContext());

                // The saved mobile number and the fixed action user_status_check are the two
                // values sent; types 18 and 20 send the same pair.
                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", event.preferenceHelper.getString(event.getApplicationContext(), "mobile_no"), "user_status_check");

                Log.e(event.tag, "Response from url user_status_check: " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        // Only the first object's status is read, and an empty array leaves
                        // selectedState as it was.
                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // Server statuses map to local words: "Active" becomes "active",
                            // "Deactive" stays "Deactive" and "NoUser" becomes "newnumber". Any
                            // other status leaves the field unchanged.
                            if (obj.getString("status").equals("Active")) {
                                event.selectedState = "active";
                            } else if (obj.getString("status").equals("Deactive")) {
                                event.selectedState = "Deactive";
                            } else if (obj.getString("status").equals("NoUser")) {
                                event.selectedState = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), event.tag);
                    }
                } else {
                    Log.e(event.tag, "Couldn't get json from server.");
                }
                break;
            }

            case 12: {

                final YoutubeFragment tabVideos = (YoutubeFragment) target;

                // The selected district is passed to the TalretecApi constructor, while lastId and
                // channelKey are sent with the request.
                TalretecApi httpRequest = new TalretecApi(tabVideos.getActivity(), tabVideos.selectedDistrict);

                System.out.println("lastid_studio: " + tabVideos.lastId);
                System.out.println("category_studio: " + tabVideos.selectedDistrict);

                // A lastId of "0" asks for the first page. After rows arrive, it holds the last
                // row's id, which the next call sends to get the following page.
                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", tabVideos.lastId, tabVideos.channelKey);

                Log.e(tabVideos.logTag, "Response from url studio: " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // The first object's NoData value decides the branch. getString throws
                            // JSONException when that key is absent, and the catch below then logs
                            // it and no rows are read.
                            if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                // An empty first page empties the shown lists (clearItems with no
                                // rows) and resets loadCount. An empty later page sets loadCount
                                // to 1, which allVideosDetails treats as the end.
                                if (tabVideos.lastId.equals("0")) {
                                    clearItems = true;
                                    tabVideos.itemsCopy.clear();
                                    tabVideos.loadCount = 0;
                                } else {
                                    tabVideos.loadCount = 1;
                                }
                            } else {

                                // On a first page, the ids cached in itemsCopy decide whether
                                // anything changed. If the newest id equals the first cached id,
                                // the shown lists are kept and lastId jumps to the last cached id
                                // so paging resumes after them.
                                if (tabVideos.lastId.equals("0")) {

                                    if (tabVideos.itemsCopy.size() > 0) {

                                        JSONObject json = jsonArray.getJSONObject(0);
                                        // Example: with itemsCopy holding 42, 41 and 40, a reply
                                        // whose first id is 43 reloads every row. A first id of 42
                                        // keeps the three rows and sets lastId to "40".
                                        if (Integer.parseInt(tabVideos.itemsCopy.get(0)) != json.getInt("id")) {
                                            clearItems = true;
                                            tabVideos.itemsCopy.clear();
                                            tabVideos.loadCount = 0;

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                json = jsonArray.getJSONObject(i);

                                                // lastId is overwritten on every row, so after the
                                                // loop it holds the last row's id.
                                                tabVideos.lastId = json.getString("id");

                                                tabVideos.itemsCopy.add(json.getString("id"));
                                                newItems.add(json.getString("title"));
                                                newItemIds.add(json.getString("description"));
                                                newItemNames.add(json.getString("youtube_id"));
                                            }
                                        } else {
                                            tabVideos.lastId = String.valueOf(tabVideos.itemsCopy.get(tabVideos.itemsCopy.size() - 1));
                                        }

                                    } else {
                                        // With no cache yet, a fresh load clears and then fills
                                        // both the cache and the new-row lists.
                                        clearItems = true;
                                        tabVideos.itemsCopy.clear();

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);

                                            tabVideos.lastId = json.getString("id");

                                            tabVideos.itemsCopy.add(json.getString("id"));
                                            newItems.add(json.getString("title"));
                                            newItemIds.add(json.getString("description"));
                                            newItemNames.add(json.getString("youtube_id"));
                                        }
                                    }

                                } else {
                                    // Later pages append to itemsCopy and to the new-row lists
                                    // without setting clearItems, so moveRows adds them after the
                                    // rows already shown.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);

                                        tabVideos.lastId = json.getString("id");

                                        tabVideos.itemsCopy.add(json.getString("id"));
                                        newItems.add(json.getString("title"));
                                        newItemIds.add(json.getString("description"));
                                        newItemNames.add(json.getString("youtube_id"));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tabVideos.logTag);
                    }
                } else {
                    Log.e(tabVideos.logTag, "Couldn't get json from server.");
                }


                break;
            }

            case 13: {

                // Type 13 repeats type 12's parsing line for line on TalretecVideoFragment, using
                // that fragment's own lastId, itemsCopy, loadCount and channelKey.
                final TalretecVideoFragment tabMaremVideos = (TalretecVideoFragment) target;

                TalretecApi httpRequest = new TalretecApi(tabMaremVideos.getActivity(), tabMaremVideos.selectedDistrict);

                System.out.println("lastid_others: " + tabMaremVideos.lastId);
                System.out.println("category_others: " + tabMaremVideos.selectedDistrict);

                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", tabMaremVideos.lastId, tabMaremVideos.channelKey);

                Log.e(tabMaremVideos.logTag, "Response from url others: " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                if (tabMaremVideos.lastId.equals("0")) {
                                    clearItems = true;
                                    tabMaremVideos.itemsCopy.clear();
                                    tabMaremVideos.loadCount = 0;
                                } else {
                                    tabMaremVideos.loadCount = 1;
                                }
                            } else {

                                if (tabMaremVideos.lastId.equals("0")) {

                                    if (tabMaremVideos.itemsCopy.size() > 0) {

                                        JSONObject json = jsonArray.getJSONObject(0);
                                        if (Integer.parseInt(tabMaremVideos.itemsCopy.get(0)) != json.getInt("id")) {
                                            clearItems = true;
                                            tabMaremVideos.itemsCopy.clear();
                                            tabMaremVideos.loadCount = 0;

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                json = jsonArray.getJSONObject(i);

                                                tabMaremVideos.lastId = json.getString("id");

                                                tabMaremVideos.itemsCopy.add(json.getString("id"));
                                                newItems.add(json.getString("title"));
                                                newItemIds.add(json.getString("description"));
                                                newItemNames.add(json.getString("youtube_id"));
                                            }
                                        } else {
                                            tabMaremVideos.lastId = String.valueOf(tabMaremVideos.itemsCopy.get(tabMaremVideos.itemsCopy.size() - 1));
                                        }

                                    } else {
                                        clearItems = true;
                                        tabMaremVideos.itemsCopy.clear();

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject json = jsonArray.getJSONObject(i);

                                            tabMaremVideos.lastId = json.getString("id");

                                            tabMaremVideos.itemsCopy.add(json.getString("id"));
                                            newItems.add(json.getString("title"));
                                            newItemIds.add(json.getString("description"));
                                            newItemNames.add(json.getString("youtube_id"));
                                        }
                                    }

                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);

                                        tabMaremVideos.lastId = json.getString("id");

                                        tabMaremVideos.itemsCopy.add(json.getString("id"));
                                        newItems.add(json.getString("title"));
                                        newItemIds.add(json.getString("description"));
                                        newItemNames.add(json.getString("youtube_id"));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tabMaremVideos.logTag);
                    }
                } else {
                    Log.e(tabMaremVideos.logTag, "Couldn't get json from server.");
                }


                break;
            }

            case 14: {

                final NurseryFragment tabNurseryList = (NurseryFragment) target;

                // An empty saved user_id gives userId 0. A non-empty value must be digits, because
                // Integer.parseInt throws NumberFormatException otherwise.
                if (!tabNurseryList.requestHelper.getString(tabNurseryList.getActivity(), "user_id").equals("")) {
                    tabNurseryList.userId = Integer.parseInt(tabNurseryList.requestHelper.getString(tabNurseryList.getActivity(), "user_id"));
                } else {
                    tabNurseryList.userId = 0;
                }

                TalretecApi httpRequest = new TalretecApi(tabNurseryList.getActivity());

                // limit serves as the paging cursor: "0" asks for the first page, and each row
                // read sets it to that row's id, so the next call continues after the last row.
                String response = httpRequest.fetchNursery(tabNurseryList.limit, tabNurseryList.LIST_STATE_KEY, "", "");

                Log.e(tabNurseryList.tag, "Response from url: nursery details " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // NoData sets errorCount to 1, which populateTabNursery reads as no
                            // more rows, and adds nothing.
                            if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                tabNurseryList.errorCount = 1;
                            } else {

                                // A first page resets catIndex so that populateTabNursery builds a
                                // new adapter, and clears any errorCount left by an earlier
                                // NoData.
                                if (tabNurseryList.limit.equals("0")) {
                                    clearItems = true;
                                    tabNurseryList.catIndex = 0;
                                    tabNurseryList.errorCount = 0;
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);

                                    try {
                                        NurseryItem item = new NurseryItem();

                                        // Each row has its own try, so a row with a missing key is
                                        // skipped and the loop continues. limit has already moved
                                        // to that row's id when only a later key is missing.
                                        tabNurseryList.limit = "" + json.getInt("id");

                                        item.id = json.getInt("id");
                                        item.userId = json.getInt("userid");
                                        item.name = json.getString("nurseryname");
                                        item.mobile = json.getString("mobile");
                                        item.address = json.getString("address");
                                        item.description = json.getString("descrption");
                                        item.imageUrl = json.getString("img");
                                        item.districtName = json.getString("districtname");
                                        item.cityName = json.getString("cityname");

                                        newNurseryItems.add(item);

                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), tabNurseryList.tag);
                    }
                } else {
                    Log.e(tabNurseryList.tag, "Couldn't get json from server.");
                }


                break;
            }

            case 16: {

                Activity_talretec_person talretecPerson = (Activity_talretec_person) target;

                // api_action is sent with lastId. Unlike type 14, this branch does not read
                // user_id.
                TalretecApi httpRequest = new TalretecApi(talretecPerson);

                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", talretecPerson.lastId, talretecPerson.api_action);

                Log.e(talretecPerson.tag, "Response from url: nursery details " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // NoData sets page to 1, the value populateNewPerson treats as the
                            // end. Rows on a first page reset flagA and page to 0.
                            if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                talretecPerson.page = 1;
                            } else {

                                if (talretecPerson.lastId.equals("0")) {
                                    clearItems = true;
                                    talretecPerson.flagA = 0;
                                    talretecPerson.page = 0;
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);

                                    try {
                                        NurseryItem item = new NurseryItem();

                                        // lastId is overwritten on each row and ends up holding
                                        // the last row's id, which the next request sends.
                                        talretecPerson.lastId = "" + json.getInt("id");

                                        item.id = json.getInt("id");
                                        item.name = json.getString("title");
                                        item.description = json.getString("description");
                                        item.imageUrl = json.getString("image");

                                        newNurseryItems.add(item);

                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), talretecPerson.tag);
                    }
                } else {
                    Log.e(talretecPerson.tag, "Couldn't get json from server.");
                }


                break;
            }

            case 17: {

                final Talretec_online_add talretecRegistration = (Talretec_online_add) target;

                // title_str is passed to the TalretecApi constructor, and details_str is sent with
                // the fixed action insert_talretec_registration.
                TalretecApi httpRequest = new TalretecApi(talretecRegistration.getApplicationContext(), talretecRegistration.title_str);

                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", talretecRegistration.details_str, "insert_talretec_registration");

                Log.e(talretecRegistration.tag, "Response from url: " + response);
                Log.e(talretecRegistration.tag, "Response from url: " + talretecRegistration.details_str);
                Log.e(talretecRegistration.tag, "Response from url: " + talretecRegistration.title_str);


                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // Any status other than "Inserted" counts as failure. A null, empty or
                            // unparsable reply writes nothing, so others_str keeps its earlier
                            // value.
                            if (obj.getString("status").equals("Inserted")) {
                                talretecRegistration.others_str = "inserted";
                            } else {
                                talretecRegistration.others_str = "unsuccess";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), talretecRegistration.tag);
                    }

                } else {
                    Log.e(talretecRegistration.tag, "Couldn't get json from server.");
                }


                break;
            }

            case 18: {

                final Talretec_online_home talretec_home = (Talretec_online_home) target;

                TalretecApi httpRequest = new TalretecApi(talretec_home.getApplicationContext());

                // This is the same status check as type 8, with the number taken from
                // talretec_home.prefs; the result goes into talretec_home.text for marmUserStatus.
                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", talretec_home.prefs.getString(talretec_home.getApplicationContext(), "mobile_no"), "user_status_check");

                Log.e(talretec_home.tag, "Response from url user_status_check: " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // The mapping is the same as in type 8, and an unknown status leaves
                            // text unchanged.
                            if (obj.getString("status").equals("Active")) {
                                talretec_home.text = "active";
                            } else if (obj.getString("status").equals("Deactive")) {
                                talretec_home.text = "Deactive";
                            } else if (obj.getString("status").equals("NoUser")) {
                                talretec_home.text = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), talretec_home.tag);
                    }
                } else {
                    Log.e(talretec_home.tag, "Couldn't get json from server.");
                }


                break;
            }

            case 19: {

                final Activity_Add_Nursery activityAddNursery = (Activity_Add_Nursery) target;

                try {
                    // The whole branch sits inside one try that catches Exception, so any failure,
                    // from an empty nurseryItems list to a bad reply, leaves pendingText as it
                    // was.
                    String ex_storage = Environment.getExternalStorageDirectory().toString();

                    // mkdirs creates the hidden .saved_images folder and any missing parents under
                    // external storage. If the folder already exists, mkdirs returns false and
                    // nothing changes.
                    File fol = new File(ex_storage + "/.saved_images");
                    fol.mkdirs();

                    // The form values come from the first RegistrationRequest in the static
                    // Activity_Add_Nursery.nurseryItems. get(0) throws IndexOutOfBoundsException
                    // when the list is empty, and the catch below handles it.
                    ArrayList nurseryItems = Activity_Add_Nursery.nurseryItems;

                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).name);
                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).phone);
                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).address);
                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).districtId);
                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).talukId);
                    System.out.println("name : " + ((RegistrationRequest) nurseryItems.get(0)).description);

                    // The field names are sent exactly as written, including descrption, which is
                    // also the key runTask reads back from nursery replies.
                    MultipartRequest req = new MultipartRequest();
                    req.addField("action", "insert_nursery");
                    req.addField("name", ((RegistrationRequest) nurseryItems.get(0)).name);
                    req.addField("phone", ((RegistrationRequest) nurseryItems.get(0)).phone);
                    req.addField("address", ((RegistrationRequest) nurseryItems.get(0)).address);
                    // districtId and talukId are ints, so they are joined to "" to become text
                    // fields, and talukId is sent under the name city.
                    req.addField("district", "" + ((RegistrationRequest) nurseryItems.get(0)).districtId);
                    req.addField("city", "" + ((RegistrationRequest) nurseryItems.get(0)).talukId);
                    req.addField("descrption", ((RegistrationRequest) nurseryItems.get(0)).description);
                    req.addField("userid", activityAddNursery.prefs.getString(activityAddNursery, "user_id"));

                    // Every chosen file is sent under the same name, img. With no files, an empty
                    // img field is sent instead.
                    if (activityAddNursery.filePaths.size() > 0) {
                        for (int i = 0; i < activityAddNursery.filePaths.size(); i++) {
                            req.addFile((File) activityAddNursery.filePaths.get(i), "img");
                        }
                    } else {
                        req.addField("img", "");
                    }

                    // The reply comes back as a list whose entries are read as strings, one per
                    // line.
                    ArrayList responses = req.execute();


                    System.out.println("SERVER REPLIED:" + responses);

                    // the last reply line holds the JSON status
                    Iterator iterator = responses.iterator();
                    String line2 = null;
                    while (iterator.hasNext()) {
                        line2 = (String) iterator.next();
                        System.out.println("==============line" + line2);
                    }

                    // Example: a reply list of two entries whose second is [{"status":"Inserted"}]
                    // leaves line2 as that entry and sets pendingText to "inserted". An empty list
                    // leaves line2 null and pendingText unchanged.
                    if (line2 != null) {
                        JSONArray jsonArray = new JSONArray(line2);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            if (obj.getString("status").equals("Inserted")) {
                                pendingText = "inserted";
                            } else {
                                pendingText = "unsuccess";
                            }
                        }
                        System.out.println("==============line2222" + null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("printf : " + e);
                    activityAddNursery.progressDialog.dismiss();
                }


                break;
            }

            case 20: {

                final Activity_Nursery nursery = (Activity_Nursery) target;

                TalretecApi httpRequest = new TalretecApi(nursery.getApplicationContext());

                // This is the same status check again, reading mobile_no from nursery.prefs and
                // writing nursery.statusText for nurseryUserStatus.
                String response = httpRequest.fetchData("https://app.example/talretec/api/post_page.php", nursery.prefs.getString(nursery.getApplicationContext(), "mobile_no"), "user_status_check");

                Log.e(nursery.logTag, "Response from url user_status_check: " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // The mapping is the same as in types 8 and 18, and an unknown status
                            // leaves statusText as it was.
                            if (obj.getString("status").equals("Active")) {
                                nursery.statusText = "active";
                            } else if (obj.getString("status").equals("Deactive")) {
                                nursery.statusText = "Deactive";
                            } else if (obj.getString("status").equals("NoUser")) {
                                nursery.statusText = "newnumber";
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), nursery.logTag);
                    }
                } else {
                    Log.e(nursery.logTag, "Couldn't get json from server.");
                }


                break;
            }

            case 21: {

                final Activity_Nursery_Search activityNurserySearch = (Activity_Nursery_Search) target;

                // selection gets the saved user id, or 0 when none is saved. A non-empty value
                // must parse as an int.
                if (!activityNurserySearch.prefs.getString(activityNurserySearch, "user_id").equals(""))
                    activityNurserySearch.selection = Integer.parseInt(activityNurserySearch.prefs.getString(activityNurserySearch, "user_id"));
                else
                    activityNurserySearch.selection = 0;

                TalretecApi httpRequest = new TalretecApi(activityNurserySearch);

                // selectedTalukId is sent as the paging cursor together with action,
                // selectedDistrictId and selectedTalukIdText, and "0" asks for the first page.
                String response = httpRequest.fetchNursery(activityNurserySearch.selectedTalukId, activityNurserySearch.action, activityNurserySearch.selectedDistrictId, activityNurserySearch.selectedTalukIdText);

                Log.e(activityNurserySearch.logTag, "Response from url: nursery details " + response);

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            // NoData sets lastPageFlag to 1, which populateNurseryDetails treats
                            // as the end of the results, and adds nothing.
                            if (jsonArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                activityNurserySearch.lastPageFlag = 1;
                            } else {

                                // A first page clears the shown results and resets
                                // visibleThreshold and lastPageFlag, so populateNurseryDetails
                                // builds a new adapter.
                                if (activityNurserySearch.selectedTalukId.equals("0")) {
                                    clearItems = true;
                                    activityNurserySearch.visibleThreshold = 0;
                                    activityNurserySearch.lastPageFlag = 0;
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);

                                    try {
                                        NurseryItem item = new NurseryItem();

                                        // The value is overwritten on each row, so after the loop
                                        // selectedTalukId holds the last row's id, which the next
                                        // request sends. Once rows arrive, the field no longer
                                        // holds a taluk id.
                                        activityNurserySearch.selectedTalukId = "" + json.getInt("id");

                                        item.id = json.getInt("id");
                                        item.userId = json.getInt("userid");
                                        item.name = json.getString("nurseryname");
                                        item.mobile = json.getString("mobile");
                                        item.address = json.getString("address");
                                        item.description = json.getString("descrption");
                                        item.imageUrl = json.getString("img");
                                        item.districtName = json.getString("districtname");
                                        item.cityName = json.getString("cityname");

                                        newNurseryItems.add(item);

                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("Json parsing error: "), activityNurserySearch.logTag);
                    }
                } else {
                    Log.e(activityNurserySearch.logTag, "Couldn't get json from server.");
                }


                break;
            }

            case 22: {

                final Activity_Login login = (Activity_Login) target;

                // This TalretecApi is built without a context, unlike the one in types 8 to 21.
                TalretecApi httpRequest = new TalretecApi();

                // Activity_Login.url is read through the class, so it is a static field, and
                // whichever code set it last decides where this request goes.
                String response = httpRequest.fetchData(Activity_Login.url, login.mobile_no, login.action);

                // the reply carries the OTP, so only its size is logged
                Log.e(login.TAG, "ppppppppp=====Response from url: " + (response != null ? response.length() + " chars" : null));

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // The two OTP statuses only set a marker. Any other first status means
                            // the array holds user rows.
                            if (obj.getString("status").equals("OTP WRONG")) {
                                login.status = "otp_wrong";
                            } else if (obj.getString("status").equals("OTP SENT")) {
                                login.status = "otp_sent";
                            } else {

                                // Each row overwrites the same fields, so when there are several
                                // rows the last one's values are kept.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);

                                    login.status = json.getString("status");
                                    flag = json.getString("id");
                                    // The values of name and phone are discarded. getString still
                                    // throws JSONException when either key is missing, so such a
                                    // row ends the parse with the fields before it already
                                    // written.
                                    json.getString("name");
                                    json.getString("phone");
                                    email = json.getString("email");
                                    login.stateId = json.getInt("stateid");
                                    login.districtId = json.getInt("district");
                                    login.talukId = json.getInt("taluk");
                                    login.address = json.getString("address");
                                    // login.otp and the other activity fields are saved by
                                    // checkLoginStatus only when status is "1".
                                    login.otp = json.getString("otp");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("ppppppppp=====Json parsing error: "), login.TAG);
                    }
                } else {
                    Log.e(login.TAG, "Couldn't get json from server.");
                }


                break;
            }

            default: {

                final Activity_login_rename rename = (Activity_login_rename) target;

                TalretecApi httpRequest = new TalretecApi();

                // Type 22 sends the same two values, but to Activity_Login.url. This
                // branch has the address written in.
                String response = httpRequest.fetchData("https://app.example/talretec/api/register.php", rename.mobile_no, rename.action);

                // the reply carries the OTP, so only its size is logged
                Log.e(rename.TAG, "ppppppppp=====Response from url: " + (response != null ? response.length() + " chars" : null));

                if (response != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(response);

                        if (jsonArray.length() > 0) {

                            JSONObject obj = jsonArray.getJSONObject(0);

                            // Unlike type 22, the two OTP statuses set nothing here, so
                            // loginStatus finds sharedItems as it was before this run.
                            if (!obj.getString("status").equals("OTP WRONG")
                                    && !obj.getString("status").equals("OTP SENT")) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject json = jsonArray.getJSONObject(i);

                                    json.getString("status");
                                    flag = json.getString("id");
                                    // pendingText is written before the keys below are read, so a
                                    // row that fails later still leaves its otp here.
                                    pendingText = json.getString("otp");

                                    // The is_market value is discarded. A missing is_market key
                                    // throws and ends the parse before sharedItems is touched,
                                    // although flag and pendingText are already written.
                                    json.getInt("is_market");

                                    ArrayList sharedItems = Activity_Login.sharedItems;
                                    // The shared list is cleared for every row, so after the loop
                                    // it holds only the last row's request.
                                    sharedItems.clear();

                                    RegistrationRequest item = new RegistrationRequest();

                                    item.name = json.getString("name");
                                    item.phone = json.getString("phone");
                                    item.email = json.getString("email");
                                    item.stateId = json.getInt("stateid");
                                    item.districtId = json.getInt("district");
                                    item.talukId = json.getInt("taluk");
                                    item.address = json.getString("address");

                                    // loginStatus reads state, district and taluk from this item,
                                    // and reads pendingText for the otp.
                                    sharedItems.add(item);

                                }
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError(e, new StringBuilder("ppppppppp=====Json parsing error: "), rename.TAG);
                    }
                } else {
                    Log.e(rename.TAG, "Couldn't get json from server.");
                }


                break;
            }
        }
    }
}
