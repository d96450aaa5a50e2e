/*
 * Handles every click for one view by running one of fifteen switch branches, chosen by an integer
 * kind; three untyped slots hold objects whose types depend on that kind. Kind 0 records a message
 * click through MessageCallbacks and then opens the action's URL, trying a Chrome Custom Tab
 * first. Kinds 1, 2, 4, 5 and 6 start list or detail activities with extras taken from an adapter,
 * a view holder and an item. Kind 3 swaps one dialog for another and saves a preference. Kinds 7
 * to 13 and the default check two EditText fields, URL-encode them into fields of the owning
 * activity and show a confirmation dialog. Each of those dialogs' buttons gets a new listener
 * built around this instance.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import action.ClickAction;
import async.Work;
import callbacks.MessageCallbacks;
import app.collect.AppUtils;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import display.KaturaiUploadTask;
import app.events.EventListAdapter;
import app.zenvanor.KaturaiDeleteConfirmListener;
import app.zenvanor.KaturaiDialogConfirmListener;
import app.zenvanor.KaturaiEditConfirmListener;
import app.zenvanor.KaturaiShareDialogClickListener;
import app.zenvanor.KaturaiViewClickListener2;
import app.zenvanor.ZenvanorDeleteConfirmListener;
import app.zenvanor.ZenvanorDialogConfirmListener;
import app.zenvanor.ZenvanorEditConfirmListener;
import app.zenvanor.ZenvanorShareDialogClickListener;
import app.zenvanor.ZenvanorViewClickListener2;
import loaders.AdapterLoadTask;
import loaders.SchedulerHolder;
import model.ContentItem;
import app.model.TreeItem;
import app.panel.ViewUtils;
import runner.RunnableWork;
import app.tasks.TreeAdapter;
import app.tree.CardViewHolder;
import app.tree.TreeListAdapter;
import app.tree.TreeViewHolder;
import app.tree2.TreeCardViewHolder;
import app.tree2.TreeListViewHolder;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.ActivityViewPager_Fav;
import brinoria.tamil.talretec.trees.plants.forest.Favourite.Activity_Fav_tree_list;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Every field is final and set once in the constructor, so one instance stays bound to the same
 * kind and the same three objects for its whole life.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. Values 0 to 13 have their own case, and any other value,
     * negatives included, runs the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: PostReplyTask for 0, an adapter for 1, 2, 4, 5 and 6, MainActivity
     * for 3, the owning activity for 7, 8, 9, 11, 12 and 13, and a view-click listener for 10 and
     * the default.
     */
    public final Object primary;
    /**
     * Its type depends on kind: the ClickAction for 0, a view holder for 1, 2, 4, 5 and 6, the
     * dialog to close for 3, and the title EditText for 7 and above.
     */
    public final Object secondary;
    /**
     * Its type depends on kind: the Activity that launches the URL for 0, the list item for 1, 2,
     * 4, 5 and 6, the dialog to show for 3, and the second EditText for 7 and above.
     */
    public final Object tertiary;

    /**
     * Stores the slots as given, with no checks. Nothing is cast until onClick, so a slot of the
     * wrong type only fails, with ClassCastException, when the view is clicked.
     */
    public MultiClickListener(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Every case ends in return, so no branch falls into the next. In the submission branches an
     * early return leaves the activity's fields unchanged, because encoding happens only after all
     * checks pass.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PostReplyTask postReplyTask = (PostReplyTask) primary;
                // Metrics are recorded only when a callback is attached. The URL below is opened
                // whether or not a callback exists.
                if (postReplyTask.callback != null) {
                    com.bumptech.glide.d_2.D("Calling callback for click action");
                    MessageCallbacks displayCallbacks = (MessageCallbacks) postReplyTask.callback;
                    ClickAction clickAction = (ClickAction) secondary;
                    // Until the load task reports ready, the click is not recorded at all; the
                    // else branch only logs that it was skipped.
                    if (((AdapterLoadTask) displayCallbacks.loadTask).isReady()) {
                        // A click with no URL is recorded at once as a plain CLICK event. A click
                        // with a URL takes the deferred path below, which runs on a scheduler.
                        if (clickAction.url == null) {
                            displayCallbacks.recordEvent(KaturaiUploadTask.CLICK);
                        } else {
                            com.bumptech.glide.c_2.C("Attempting to record: message click to metrics logger");
                            // Packs the callbacks and the ClickAction into one deferred callback.
                            // It is then wrapped as Work, so the recording can run later on the
                            // scheduler and not inside the click handler.
                            androidx.fragment.app.DeferredActionCallback recordClick = new androidx.fragment.app.DeferredActionCallback(displayCallbacks, 17, clickAction);
                            Work work = new RunnableWork(recordClick, 1);
                            // The initialized flag lets initialize run before the first subscribe
                            // and skips it once the flag is set.
                            if (!displayCallbacks.initialized) {
                                displayCallbacks.initialize();
                            }
                            // Hands the wrapped work to the scheduler from schedulerHolder.
                            // onClick does not wait for it and goes straight on to opening the
                            // URL.
                            MessageCallbacks.subscribe(work.wrap(), ((SchedulerHolder) displayCallbacks.schedulerHolder).scheduler);
                        }
                    } else {
                        displayCallbacks.logNotRecorded("message click to metrics logger");
                        new TaskCompletionSource<>().getTask();
                    }
                }

                Activity activity = (Activity) tertiary;
                // A ClickAction with a null url gives a null Uri. That skips the Custom Tab
                // attempt and reaches the fallback with no data on the intent.
                Uri uri = ((ClickAction) secondary).url == null ? null : Uri.parse(((ClickAction) secondary).url);

                if (uri != null) {
                    String scheme = uri.getScheme();
                    // Only http and https go to a Custom Tab, compared without case, so HTTPS
                    // matches too. Any other scheme, or a URI with no scheme, uses the plain VIEW
                    // fallback.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        // Queries whether the Chrome package exposes a Custom Tabs service. A null
                        // or empty result means no such service is installed there, and the
                        // fallback is used.
                        Intent customTabsIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        customTabsIntent.setPackage("com.android.chrome");

                        PackageManager pm = activity.getPackageManager();
                        List<ResolveInfo> acts = pm.queryIntentServices(customTabsIntent, 0);
                        if (acts != null && !acts.isEmpty()) {
                            Intent localIntent = new Intent("android.intent.action.VIEW");
                            Bundle localBundle = new Bundle();
                            // Putting a null binder under the session extra marks the intent as a
                            // Custom Tabs launch with no bound session. The instant-apps extra is
                            // set to true next to it.
                            BundleCompat.putBinder(localBundle, "android.support.customtabs.extra.SESSION", null);
                            localIntent.putExtras(localBundle);
                            localIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY and 268435456 is
                            // Intent.FLAG_ACTIVITY_NEW_TASK. The fallback intent below adds the
                            // same two flags.
                            localIntent.addFlags(1073741824);
                            localIntent.addFlags(268435456);
                            localIntent.setData(uri);

                            // No package is set on this VIEW intent, so the system chooses the
                            // handler. The Custom Tabs extras only change anything in a browser
                            // that reads them.
                            ContextCompat.startActivity(activity, localIntent, null);

                            // Dismisses the message, then clears pendingItem and callback. A later
                            // click on the same PostReplyTask then skips metrics, because the
                            // callback check above fails.
                            postReplyTask.dismiss(activity);
                            postReplyTask.pendingItem = null;
                            postReplyTask.callback = null;
                            return;
                        }
                    }
                }

                // Fallback
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // resolveActivity returns null when no installed app handles the intent. Checking
                // first avoids the ActivityNotFoundException that startActivity would throw, and
                // logs the failure instead.
                ResolveInfo resolvedActivity = activity.getPackageManager().resolveActivity(intent, 0);
                intent.addFlags(1073741824);
                intent.addFlags(268435456);

                if (resolvedActivity != null) {
                    activity.startActivity(intent);
                } else {
                    com.bumptech.glide.d_2.C("Device cannot resolve intent for: android.intent.action.VIEW");
                }

                // The message is dismissed and its state cleared even when no app could open the
                // link, so a failed open still closes it.
                postReplyTask.dismiss(activity);
                postReplyTask.pendingItem = null;
                postReplyTask.callback = null;
                return;
            }
            // Opens ActivityViewPager_Poet at the clicked row, passing the holder's adapter
            // position and the item's toolbar name and category. setFlags replaces any earlier
            // flags with FLAG_ACTIVITY_NEW_TASK alone, which allows the launch from the adapter's
            // context even if it is not an Activity.
            case 1: {
                TreeAdapter treeAdapter = (TreeAdapter) primary;
                CardViewHolder holder = (CardViewHolder) secondary;
                ContentItem item = (ContentItem) tertiary;
                Intent intent = new Intent(treeAdapter.context, ActivityViewPager_Poet.class);
                intent.setFlags(268435456);
                intent.putExtra("view_position", holder.getAdapterPosition());
                intent.putExtra("toolbar_name", item.toolbarName);
                intent.putExtra("category", item.category);
                treeAdapter.context.startActivity(intent);
                return;
            }
            // Runs exactly the same steps as kind 1. Changing one case without the other makes the
            // two kinds behave differently.
            case 2: {
                TreeAdapter treeAdapter = (TreeAdapter) primary;
                CardViewHolder holder = (CardViewHolder) secondary;
                ContentItem item = (ContentItem) tertiary;
                Intent intent = new Intent(treeAdapter.context, ActivityViewPager_Poet.class);
                intent.setFlags(268435456);
                intent.putExtra("view_position", holder.getAdapterPosition());
                intent.putExtra("toolbar_name", item.toolbarName);
                intent.putExtra("category", item.category);
                treeAdapter.context.startActivity(intent);
                return;
            }
            // Sets selectedDot to 1 on the activity, closes the dialog in secondary and then opens
            // the one in tertiary. Dismissing first means the two dialogs are never shown
            // together.
            case 3: {
                MainActivity mainActivity = (MainActivity) primary;
                mainActivity.selectedDot = 1;
                Dialog dialog = (Dialog) secondary;
                Dialog newDialog = (Dialog) tertiary;
                dialog.dismiss();
                newDialog.show();
                // Writes 1 under this key through the static MainActivity.prefs, so the value
                // outlives the activity. Every click stores the same value, so repeated clicks
                // change nothing further.
                MainActivity.prefs.saveInt(mainActivity, "exit_like_dailogue_disable", 1);
                return;
            }
            // Prints the clicked position and tree name to standard output, then opens
            // ActivityViewPager. The two positions are separate values: view_position is the
            // holder's row, for example 3, while position is the item's own field, for example 17.
            case 4: {
                PrintStream out = System.out;
                TreeViewHolder holder = (TreeViewHolder) secondary;
                out.println("position : " + holder.getAdapterPosition());
                TreeItem treeItem = (TreeItem) tertiary;
                out.println("tree_name : " + treeItem.name);
                TreeListAdapter listAdapter = (TreeListAdapter) primary;
                Intent intent = new Intent(listAdapter.context, ActivityViewPager.class);
                intent.setFlags(268435456);
                intent.putExtra("view_position", holder.getAdapterPosition());
                intent.putExtra("tree_name", treeItem.name);
                intent.putExtra("position", treeItem.position);
                listAdapter.context.startActivity(intent);
                // For holder position 3 this builds the prefix "view_position, position : 3 " and
                // passes it, with the item's position and the stream, to ViewUtils.printPosition
                // after the launch.
                ViewUtils.printPosition(new StringBuilder("view_position, position : ").append(holder.getAdapterPosition()).append(" "), treeItem.position, out);
                return;
            }
            // Same flow as kind 4, but it opens ActivityViewPager_Fav and also sends cat_name.
            case 5: {
                PrintStream out = System.out;
                TreeListViewHolder holder = (TreeListViewHolder) secondary;
                out.println("position : " + holder.getAdapterPosition());
                TreeItem treeItem = (TreeItem) tertiary;
                out.println("tree_name : " + treeItem.name);
                TreeAdapter treeAdapter = (TreeAdapter) primary;
                Intent intent = new Intent(treeAdapter.context, ActivityViewPager_Fav.class);
                intent.setFlags(268435456);
                intent.putExtra("view_position", holder.getAdapterPosition());
                intent.putExtra("tree_name", treeItem.name);
                // cat_name is read from the adapter's activity, which must be an
                // Activity_Fav_tree_list. If this kind is attached to an adapter hosted by any
                // other activity, the click throws ClassCastException.
                intent.putExtra("cat_name", ((Activity_Fav_tree_list) treeAdapter.activity).catName);
                intent.putExtra("position", treeItem.position);
                treeAdapter.context.startActivity(intent);
                ViewUtils.printPosition(new StringBuilder("view_position, position : ").append(holder.getAdapterPosition()).append(" "), treeItem.position, out);
                return;
            }
            // Opens Activity_Fav_tree_list for a category, not a detail page. The item's name is
            // sent as cat_name, and the holder and item positions are only printed, never passed.
            case 6: {
                PrintStream out = System.out;
                TreeCardViewHolder holder = (TreeCardViewHolder) secondary;
                out.println("position : " + holder.getAdapterPosition());
                TreeItem treeItem = (TreeItem) tertiary;
                out.println("tree_name : " + treeItem.name);
                TreeAdapter adapter = (TreeAdapter) primary;
                Intent intent = new Intent(adapter.context, Activity_Fav_tree_list.class);
                intent.setFlags(268435456);
                intent.putExtra("cat_name", treeItem.name);
                adapter.context.startActivity(intent);
                ViewUtils.printPosition(new StringBuilder("view_position, position : ").append(holder.getAdapterPosition()).append(" "), treeItem.position, out);
                return;
            }
            // The checks run in a fixed order and stop at the first failure, each with its own
            // toast: network available, title not blank, second field not blank, then no
            // apostrophe in either field. Only input that passes all four is encoded.
            case 7: {
                Activity_Katurai_all_view allView = (Activity_Katurai_all_view) primary;
                if (!AppUtils.isNetworkAvailable(allView)) {
                    AppUtils.showContextToast(allView, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(allView, "தங்களது கட்டுரையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText categoryField = (EditText) tertiary;
                if (ViewUtils.isBlank(categoryField, "")) {
                    AppUtils.showContextToast(allView, "தங்களது கட்டுரையை பதிவிடவும்");
                    return;
                }

                // The apostrophe check covers both fields, so a quote in the title blocks the
                // submission just as one in the second field does.
                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(categoryField, "'")) {
                    AppUtils.showContextToast(allView, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                // URLEncoder gives form encoding. For example, "my tree" becomes "my+tree", and
                // each non-ASCII character becomes its UTF-8 bytes as %XX escapes, so the stored
                // strings hold no raw spaces or non-ASCII text.
                try {
                    allView.storyAuthor = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    allView.storyCategory = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                // A new confirmation Dialog is built from the dialog_add layout on every valid
                // click. setupDialog prepares its window with the close_report view, and the
                // heading is set before the dialog is shown.
                Dialog confirmDialog = new Dialog(allView);
                confirmDialog.setContentView(R.layout.dialog_add);
                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, confirmDialog.getWindow(), confirmDialog, false, R.id.close_report);
                TextView cancelBtn = (TextView) confirmDialog.findViewById(R.id.cancle);
                TextView agreeBtn = (TextView) confirmDialog.findViewById(R.id.agree);
                ((TextView) confirmDialog.findViewById(R.id.texthead)).setText("தங்களது கட்டுரையை சமர்ப்பிக்கலாமா?");
                // Both buttons get a listener holding this instance and the dialog. Flag 0 marks
                // the agree button and 1 the cancel button, so one listener class serves both.
                agreeBtn.setOnClickListener(new KaturaiShareDialogClickListener(this, confirmDialog, 0));
                cancelBtn.setOnClickListener(new KaturaiShareDialogClickListener(this, confirmDialog, 1));
                confirmDialog.show();
                return;
            }
            // Same checks, encoding and dialog as kind 7, for Activity_Katurai_home. The encoded
            // texts go into lastFilter and lastTag, and both buttons use
            // KaturaiDialogConfirmListener.
            case 8: {
                Activity_Katurai_home home = (Activity_Katurai_home) primary;
                if (!AppUtils.isNetworkAvailable(home)) {
                    AppUtils.showContextToast(home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(home, "தங்களது கட்டுரையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText tagField = (EditText) tertiary;
                if (ViewUtils.isBlank(tagField, "")) {
                    AppUtils.showContextToast(home, "தங்களது கட்டுரையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(tagField, "'")) {
                    AppUtils.showContextToast(home, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                try {
                    home.lastFilter = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    home.lastTag = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                // Built on the home activity, so the dialog's lifetime is tied to that screen.
                Dialog namesquero = new Dialog(home);
                namesquero.setContentView(R.layout.dialog_add);
                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, namesquero.getWindow(), namesquero, false, R.id.close_report);

                TextView cancle = (TextView) namesquero.findViewById(R.id.cancle);
                TextView ok = (TextView) namesquero.findViewById(R.id.agree);
                ((TextView) namesquero.findViewById(R.id.texthead)).setText("தங்களது கட்டுரையை சமர்ப்பிக்கலாமா?");

                ok.setOnClickListener(new KaturaiDialogConfirmListener(this, namesquero, 0));
                cancle.setOnClickListener(new KaturaiDialogConfirmListener(this, namesquero, 1));
                namesquero.show();
                return;
            }
            // Same steps as kind 7, for Activity_Katurai_my_view. The texts are stored in
            // nameFilter and categoryName, and KaturaiDeleteConfirmListener is wired to both
            // buttons.
            case 9: {
                Activity_Katurai_my_view myView = (Activity_Katurai_my_view) primary;
                if (!AppUtils.isNetworkAvailable(myView)) {
                    AppUtils.showContextToast(myView, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(myView, "தங்களது கட்டுரையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText tagField = (EditText) tertiary;
                if (ViewUtils.isBlank(tagField, "")) {
                    AppUtils.showContextToast(myView, "தங்களது கட்டுரையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(tagField, "'")) {
                    AppUtils.showContextToast(myView, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                // These are the same two fields that kind 10 writes when it reaches this activity
                // through a listener's holder.
                try {
                    myView.nameFilter = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    myView.categoryName = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                Dialog dialog = new Dialog(myView);
                dialog.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, dialog.getWindow(), dialog, false, R.id.close_report);

                TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancle);
                TextView confirmBtn = (TextView) dialog.findViewById(R.id.agree);

                ((TextView) dialog.findViewById(R.id.texthead)).setText("தங்களது கட்டுரையை சமர்ப்பிக்கலாமா?");

                confirmBtn.setOnClickListener(new KaturaiDeleteConfirmListener(this, dialog, 0));
                cancelBtn.setOnClickListener(new KaturaiDeleteConfirmListener(this, dialog, 1));

                dialog.show();
                return;
            }
            // Same steps again, but the activity is reached through the KaturaiViewClickListener2
            // in primary. Its holder's activity must be an Activity_Katurai_my_view.
            case 10: {
                KaturaiViewClickListener2 listener = (KaturaiViewClickListener2) primary;
                if (!AppUtils.isNetworkAvailable((Activity_Katurai_my_view) listener.holder.activity)) {
                    AppUtils.showContextToast((Activity_Katurai_my_view) listener.holder.activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    // The toasts cast holder to EventListAdapter before reading activity, while
                    // the network check reads it without that cast. Both lead to the same object,
                    // so the holder must also be an EventListAdapter or these lines throw.
                    AppUtils.showContextToast((Activity_Katurai_my_view) ((EventListAdapter) listener.holder).activity, "தங்களது கட்டுரையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText tagField = (EditText) tertiary;
                if (ViewUtils.isBlank(tagField, "")) {
                    AppUtils.showContextToast((Activity_Katurai_my_view) ((EventListAdapter) listener.holder).activity, "தங்களது கட்டுரையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(tagField, "'")) {
                    AppUtils.showContextToast((Activity_Katurai_my_view) ((EventListAdapter) listener.holder).activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                // Encodes into nameFilter and categoryName on that activity, the same fields kind
                // 9 fills, reached here through primary rather than the local listener variable.
                try {
                    ((Activity_Katurai_my_view) ((KaturaiViewClickListener2) primary).holder.activity).nameFilter = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    ((Activity_Katurai_my_view) ((KaturaiViewClickListener2) primary).holder.activity).categoryName = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                // The dialog is built on the holder's activity, not on the view that was clicked.
                Dialog popup = new Dialog((Activity_Katurai_my_view) ((EventListAdapter) listener.holder).activity);
                popup.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, popup.getWindow(), popup, false, R.id.close_report);

                TextView cancel = (TextView) popup.findViewById(R.id.cancle);
                TextView confirm = (TextView) popup.findViewById(R.id.agree);

                ((TextView) popup.findViewById(R.id.texthead)).setText("தங்களது கட்டுரையை சமர்ப்பிக்கலாமா?");

                // KaturaiEditConfirmListener gets 0 for agree and 1 for cancel, matching the other
                // submission branches.
                confirm.setOnClickListener(new KaturaiEditConfirmListener(this, popup, 0));
                cancel.setOnClickListener(new KaturaiEditConfirmListener(this, popup, 1));

                popup.show();
                return;
            }
            // Zenvanor counterpart of kind 7, for Activity_Zenvanor_all_view. It runs the same
            // four checks with its own toast texts, encodes into categoryName and sortOrder, and
            // wires ZenvanorShareDialogClickListener to each button.
            case 11: {
                Activity_Zenvanor_all_view allView = (Activity_Zenvanor_all_view) primary;
                if (!AppUtils.isNetworkAvailable(allView)) {
                    AppUtils.showContextToast(allView, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(allView, "தங்களது கவிதையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText contentField = (EditText) tertiary;
                if (ViewUtils.isBlank(contentField, "")) {
                    AppUtils.showContextToast(allView, "தங்களது கவிதையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(contentField, "'")) {
                    AppUtils.showContextToast(allView, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                try {
                    // The title goes into categoryName and the second field into sortOrder; these
                    // fields hold whatever the user typed, URL-encoded.
                    allView.categoryName = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    allView.sortOrder = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                Dialog namesquero = new Dialog(allView);
                namesquero.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, namesquero.getWindow(), namesquero, false, R.id.close_report);

                TextView cancle = (TextView) namesquero.findViewById(R.id.cancle);
                TextView ok = (TextView) namesquero.findViewById(R.id.agree);

                ((TextView) namesquero.findViewById(R.id.texthead)).setText("தங்களது கவிதையை சமர்ப்பிக்கலாமா?");

                ok.setOnClickListener(new ZenvanorShareDialogClickListener(this, namesquero, 0));
                cancle.setOnClickListener(new ZenvanorShareDialogClickListener(this, namesquero, 1));

                namesquero.show();
                return;
            }
            // Same flow for Activity_Zenvanor_home: the title is stored in lastSyncTime and the
            // second field in categoryName, and both buttons use ZenvanorDialogConfirmListener.
            case 12: {
                Activity_Zenvanor_home home = (Activity_Zenvanor_home) primary;
                if (!AppUtils.isNetworkAvailable(home)) {
                    AppUtils.showContextToast(home, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(home, "தங்களது கவிதையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText contentField = (EditText) tertiary;
                if (ViewUtils.isBlank(contentField, "")) {
                    AppUtils.showContextToast(home, "தங்களது கவிதையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(contentField, "'")) {
                    AppUtils.showContextToast(home, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                try {
                    home.lastSyncTime = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    home.categoryName = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                Dialog namesquero = new Dialog(home);
                namesquero.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, namesquero.getWindow(), namesquero, false, R.id.close_report);

                TextView cancle = (TextView) namesquero.findViewById(R.id.cancle);
                TextView ok = (TextView) namesquero.findViewById(R.id.agree);

                ((TextView) namesquero.findViewById(R.id.texthead)).setText("தங்களது கவிதையை சமர்ப்பிக்கலாமா?");

                ok.setOnClickListener(new ZenvanorDialogConfirmListener(this, namesquero, 0));
                cancle.setOnClickListener(new ZenvanorDialogConfirmListener(this, namesquero, 1));

                namesquero.show();
                return;
            }
            // Same flow for Activity_Zenvanor_my_view: the texts are stored in titleText and
            // category, and ZenvanorDeleteConfirmListener is wired to both buttons.
            case 13: {
                Activity_Zenvanor_my_view myView = (Activity_Zenvanor_my_view) primary;
                if (!AppUtils.isNetworkAvailable(myView)) {
                    AppUtils.showContextToast(myView, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText titleField = (EditText) secondary;
                if (ViewUtils.isBlank(titleField, "")) {
                    AppUtils.showContextToast(myView, "தங்களது கவிதையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText contentField = (EditText) tertiary;
                if (ViewUtils.isBlank(contentField, "")) {
                    AppUtils.showContextToast(myView, "தங்களது கவிதையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(titleField, "'") || ViewUtils.containsText(contentField, "'")) {
                    AppUtils.showContextToast(myView, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                try {
                    // These two fields are also written by the default branch, through a
                    // ZenvanorViewClickListener2 holder.
                    myView.titleText = URLEncoder.encode(((EditText) secondary).getText().toString(), "UTF-8");
                    myView.category = URLEncoder.encode(((EditText) tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

                Dialog namesquero = new Dialog(myView);
                namesquero.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, namesquero.getWindow(), namesquero, false, R.id.close_report);

                TextView cancle = (TextView) namesquero.findViewById(R.id.cancle);
                TextView ok = (TextView) namesquero.findViewById(R.id.agree);

                ((TextView) namesquero.findViewById(R.id.texthead)).setText("தங்களது கவிதையை சமர்ப்பிக்கலாமா?");

                ok.setOnClickListener(new ZenvanorDeleteConfirmListener(this, namesquero, 0));
                cancle.setOnClickListener(new ZenvanorDeleteConfirmListener(this, namesquero, 1));

                namesquero.show();
                return;
            }
            // Also handles every kind not listed above. It expects primary to be a
            // ZenvanorViewClickListener2 whose holder is an EventListAdapter belonging to an
            // Activity_Zenvanor_my_view.
            default: {
                // Reaches Activity_Zenvanor_my_view through the holder of the
                // ZenvanorViewClickListener2, as kind 10 does for its activity. It writes the same
                // titleText and category fields as kind 13.
                ZenvanorViewClickListener2 zenvanorClickAction = (ZenvanorViewClickListener2) primary;
                if (!AppUtils.isNetworkAvailable((Activity_Zenvanor_my_view) zenvanorClickAction.holder.activity)) {
                    AppUtils.showContextToast((Activity_Zenvanor_my_view) ((EventListAdapter) zenvanorClickAction.holder).activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                    return;
                }

                EditText nameSquero = (EditText) secondary;
                if (ViewUtils.isBlank(nameSquero, "")) {
                    AppUtils.showContextToast((Activity_Zenvanor_my_view) ((EventListAdapter) zenvanorClickAction.holder).activity, "தங்களது கவிதையின் தலைப்பை பதிவிடவும்");
                    return;
                }

                EditText SquaremeterterEditText = (EditText) tertiary;
                if (ViewUtils.isBlank(SquaremeterterEditText, "")) {
                    AppUtils.showContextToast((Activity_Zenvanor_my_view) ((EventListAdapter) zenvanorClickAction.holder).activity, "தங்களது கவிதையை பதிவிடவும்");
                    return;
                }

                if (ViewUtils.containsText(nameSquero, "'") || ViewUtils.containsText(SquaremeterterEditText, "'")) {
                    AppUtils.showContextToast((Activity_Zenvanor_my_view) ((EventListAdapter) zenvanorClickAction.holder).activity, "தங்கள் பதிவில் உள்ள (') குறியீடை நீக்கவும்");
                    return;
                }

                // Reads the slots through this rather than the locals. The fields are final, so
                // the text encoded is the same text checked above.
                try {
                    ((Activity_Zenvanor_my_view) ((ZenvanorViewClickListener2) this.primary).holder.activity).titleText = URLEncoder.encode(((EditText) this.secondary).getText().toString(), "UTF-8");
                    ((Activity_Zenvanor_my_view) ((ZenvanorViewClickListener2) this.primary).holder.activity).category = URLEncoder.encode(((EditText) this.tertiary).getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // As in kind 10, the holder must be an EventListAdapter whose activity is an
                // Activity_Zenvanor_my_view, or this cast throws before the dialog exists.
                Dialog popup = new Dialog((Activity_Zenvanor_my_view) ((EventListAdapter) zenvanorClickAction.holder).activity);
                popup.setContentView(R.layout.dialog_add);

                ImageView closeButton = (ImageView) ViewUtils.setupDialog(0, popup.getWindow(), popup, false, R.id.close_report);

                TextView cancle = (TextView) popup.findViewById(R.id.cancle);
                TextView ok = (TextView) popup.findViewById(R.id.agree);

                ((TextView) popup.findViewById(R.id.texthead)).setText("தங்களது கவிதையை சமர்ப்பிக்கலாமா?");

                // ZenvanorEditConfirmListener gets 0 for the agree button and 1 for cancel. The
                // dialog is shown only after both are set, so neither button can be pressed
                // without a listener.
                ok.setOnClickListener(new ZenvanorEditConfirmListener(this, popup, 0));
                cancle.setOnClickListener(new ZenvanorEditConfirmListener(this, popup, 1));

                popup.show();
                return;
            }
        }
    }
}
