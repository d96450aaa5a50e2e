/*
 * Handles clicks for many screens through a single View.OnClickListener, switching on the action
 * code fixed at construction. target is usually the screen or adapter that owns the click, and
 * data is usually the Dialog the click came from, though some actions take a callback, a menu
 * popup, a string or a gallery image instead. Most actions dismiss a dialog; some first hide the
 * soft keyboard, store a preference flag or start a background task. A few build and show a new
 * dialog: a list of apps that accept plain text, or a full-screen image preview whose back arrow
 * is handled by a new instance of this class. Any code without its own case, negative ones
 * included, runs the default branch.
 */
package app.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import app.answer.QuestionUploadTask;
import app.callback.ConfirmCallback;
import app.click.ClickHandler;
import app.collect.AppUtils;
import app.events.EventListAdapter;
import model.GalleryImage;
import app.image.ImageLoadOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.interaction.BaseSubject;
import app.interaction.ClickType;
import app.zenvanor.ZenvanorAsyncTask;
import app.zenvanor.ZenvanorAsyncTask2;
import app.zenvanor.ZenvanorTask;
import app.zenvanor.KaturaiAsyncTask;
import app.zenvanor.KaturaiRequestTask;
import app.zenvanor.KaturaiTask;
import app.menu.MenuPopup;
import app.observer.ClickObserver;
import app.panel.ShareItemClickListener2;
import app.panel.ViewUtils;
import app.tasks.PoetPagerAdapter;
import app.tasks.RequestTask;
import app.tasks.ShareAppAdapter;
import app.tree.ui.NurseryFragment;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPager_Poet;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Events_Details;
import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;
import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;
import brinoria.tamil.talretec.trees.plants.forest.ImageGallery.Activity_Gallery;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.R;

/** Shared click listener; {@code action} selects what a click does with {@code target} and {@code data}. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Owner of the click: a screen, an adapter, a MenuHolder or another listener, depending on
     * action.
     */
    public final Object target;
    /**
     * Payload for the action; its runtime type must match what that action's case casts it to, or
     * the click throws ClassCastException.
     */
    public final Object data;
    /**
     * Selects the branch in onClick; 0 to 28 have their own cases, and every other value takes the
     * default case.
     */
    public final int action;

    public DialogClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    /**
     * Fixes the action at 1 and creates the MenuPopup once, from the holder's view context and
     * menu, so every click hands the same popup object to the window callback.
     */
    public DialogClickListener(MenuHolder menuHolder) {
        action = 1;
        target = menuHolder;
        data = new MenuPopup(menuHolder.view.getContext(), menuHolder.menu);
    }

    @Override
    public final void onClick(View view) {
        // Read on every click but used only by the two image-preview actions, 13 and 20.
        DiskCacheStrategy imageOptions = ImageLoadOptions.defaultOptions;
        int action = this.action;
        Object target = this.target;
        Object data = this.data;
        switch (action) {
            // Only forwards to the confirm callback in data; target is not used.
            case 0:
                ((ConfirmCallback) data).onConfirm();
                return;
            // Reports the popup as a selection with feature id 0, and only while the holder has a
            // callback and its menu is open; otherwise the click does nothing.
            case 1:
                MenuHolder menuHolder2 = (MenuHolder) target;
                Window.Callback callback = menuHolder2.callback;
                if (callback != null && menuHolder2.menuOpen) {
                    callback.onMenuItemSelected(0, (MenuPopup) data);
                    return;
                }
                return;
            // The observer is told first, and only when the handler has a source; the activity in
            // data is opened either way.
            case 2:
                BaseSubject baseSubject = ((ClickHandler) target).source;
                if (baseSubject != null) {
                    ClickObserver clickObserver = (ClickObserver) baseSubject;
                    clickObserver.onClick(ClickType.CLICK);
                }
                ClickHandler.openActivity((ClickHandler) target, (Activity) data);
                return;
            // Closes the dialog, then stores viewpage_guide as 1 through the pager's prefs; action
            // 6 does the same for the search pager.
            case 3:
                ((Dialog) data).dismiss();
                ActivityViewPager activityViewPager = (ActivityViewPager) target;
                activityViewPager.prefs.putInt(activityViewPager, "viewpage_guide", 1);
                return;
            // Actions 4, 5, 7, 10, 12, 16, 17 and 19 only dismiss the dialog in data; 12 and 19
            // serve the back arrows of the previews that actions 13 and 20 build.
            case 4:
                ((Dialog) data).dismiss();
                return;
            case 5:
                ((Dialog) data).dismiss();
                return;
            case 6:
                ((Dialog) data).dismiss();
                ActivityViewPagerSearch activityViewPagerSearch = (ActivityViewPagerSearch) target;
                activityViewPagerSearch.prefs.putInt(activityViewPagerSearch, "viewpage_guide", 1);
                return;
            case 7:
                ((Dialog) data).dismiss();
                return;
            // Builds a share dialog for the text in data: it asks the package manager for every
            // activity that handles a plain-text SEND intent and shows them in a list, with the
            // chosen row handled by ShareItemClickListener2 in mode 4.
            case 8:
                ActivityViewPager_Poet activityViewPager_Poet2 = ((PoetPagerAdapter) target).activity;
                String str = (String) data;
                ArrayList list = ActivityViewPager_Poet.items;
                Dialog dialog = new Dialog(activityViewPager_Poet2, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView view2 = (ListView) dialog.findViewById(R.id.share_list);
                new ArrayList<>();
                Intent intent = new Intent("android.intent.action.SEND", null);
                intent.putExtra("android.intent.extra.TEXT", "This is my text to send.");
                intent.setType("text/plain");
                PackageManager packageManager = activityViewPager_Poet2.getPackageManager();
                // Stored on the activity before ShareAppAdapter is created, because the adapter is
                // given only the activity.
                activityViewPager_Poet2.itemList = packageManager.queryIntentActivities(intent, 0);
                // The list gets an adapter and item listener only when the query result is
                // non-null; the dialog is shown in both cases.
                if (activityViewPager_Poet2.itemList != null) {
                    view2.setAdapter(new ShareAppAdapter(activityViewPager_Poet2));
                    view2.setOnItemClickListener(new ShareItemClickListener2(activityViewPager_Poet2, str, dialog, 4));
                }
                dialog.show();
                return;
            // tc_event is written only while it reads 0, so an existing nonzero value stays.
            // RequestTask then starts in mode 8 and the dialog closes.
            case 9:
                Activity_Event activity_Event = (Activity_Event) target;
                if (activity_Event.preferenceHelper.getInt(activity_Event, "tc_event") == 0) {
                    activity_Event.preferenceHelper.putInt(activity_Event, "tc_event", 1);
                }
                new RequestTask(activity_Event, 8).execute(new Void[0]);
                ((Dialog) data).dismiss();
                return;
            case 10:
                ((Dialog) data).dismiss();
                return;
            // Hides the keyboard only when some view in the dialog has focus, using the
            // InputMethodManager of the adapter's Activity_Event. It then dismisses only if the
            // dialog is still showing, so a repeated tap does nothing.
            case 11:
                EventListAdapter eventListAdapter2 = (EventListAdapter) target;
                Dialog dialog2 = (Dialog) data;
                if (dialog2.getCurrentFocus() != null) {
                    ViewUtils.hideSoftInput(dialog2, (InputMethodManager) ((Activity_Event) eventListAdapter2.activity).getSystemService(Context.INPUT_METHOD_SERVICE), 0);
                }
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 12:
                ((Dialog) data).dismiss();
                return;
            // Opens a translucent full-screen preview that closes on an outside touch or back, or
            // on its back arrow. The arrow gets a new listener with action 12 and this listener as
            // target.
            case 13:
                Activity_Events_Details activity_Events_Details = (Activity_Events_Details) target;
                Dialog dialog3 = new Dialog(activity_Events_Details, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog3.setContentView(R.layout.image_preview);
                dialog3.setCanceledOnTouchOutside(true);
                dialog3.setCancelable(true);
                // The URL string in data is loaded into the zoomable view with default_pic as the
                // placeholder and error image. The load passes false to
                // ViewUtils.setSkipMemoryCache and uses the shared disk strategy.
                ImageView original = (ImageView) dialog3.findViewById(R.id.backarrow);
                TouchImageView touchImageView = (TouchImageView) dialog3.findViewById(R.id.imageview);
                original.setOnClickListener(new DialogClickListener(this, 12, dialog3));
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.setSkipMemoryCache((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity_Events_Details)
                        .load((String) data).placeholder(R.drawable.default_pic)).error(R.drawable.default_pic), false)).diskCacheStrategy(imageOptions)).into(touchImageView);
                dialog3.show();
                return;
            // Same keyboard-then-dismiss steps as 11, but the InputMethodManager comes from target
            // itself, the details screen.
            case 14:
                Dialog dialog4 = (Dialog) data;
                if (dialog4.getCurrentFocus() != null) {
                    ViewUtils.hideSoftInput(dialog4, (InputMethodManager) ((Activity_Events_Details) target).getSystemService(Context.INPUT_METHOD_SERVICE), 0);
                }
                if (dialog4.isShowing()) {
                    dialog4.dismiss();
                    return;
                }
                return;
            // With a network connection, stores tc_event as 1; without one, shows a fixed toast
            // and leaves the flag unchanged. The dialog closes in both cases.
            case 15:
                Web_Activity_training activity_training = (Web_Activity_training) target;
                if (AppUtils.isNetworkAvailable(activity_training)) {
                    activity_training.prefs.putInt(activity_training, "tc_event", 1);
                } else {
                    AppUtils.showContextToast(activity_training,
                            "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                }
                ((Dialog) data).dismiss();
                return;
            case 16:
                ((Dialog) data).dismiss();
                return;
            case 17:
                ((Dialog) data).dismiss();
                return;
            // Same as 11, except the adapter's activity is a NurseryFragment, so the service is
            // looked up through its host activity.
            case 18:
                EventListAdapter eventListAdapter4 = (EventListAdapter) target;
                Dialog dialog5 = (Dialog) data;
                if (dialog5.getCurrentFocus() != null) {
                    ViewUtils.hideSoftInput(dialog5, (InputMethodManager) ((NurseryFragment) eventListAdapter4.activity).getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE), 0);
                }
                if (dialog5.isShowing()) {
                    dialog5.dismiss();
                    return;
                }
                return;
            case 19:
                ((Dialog) data).dismiss();
                return;
            // Same preview as 13, but for a gallery image. The file name in data becomes a path
            // read through the gallery's bitmap method, e.g. fileName oak gives images/oak.webp.
            // The arrow uses action 19.
            case 20:
                ItemSelectListener itemSelectListener = (ItemSelectListener) target;
                Dialog dialog6 = new Dialog((Activity_Gallery) itemSelectListener.target, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog6.setContentView(R.layout.image_preview);
                dialog6.setCanceledOnTouchOutside(true);
                dialog6.setCancelable(true);
                ImageView original2 = (ImageView) dialog6.findViewById(R.id.backarrow);
                TouchImageView touchImageView2 = (TouchImageView) dialog6.findViewById(R.id.imageview);
                original2.setOnClickListener(new DialogClickListener(this, 19, dialog6));
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.setSkipMemoryCache((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((Activity_Gallery) itemSelectListener.target)
                        .load(((Activity_Gallery) itemSelectListener.target).bitmap("images/" + ((GalleryImage) data).fileName + ".webp"))
                        .placeholder(R.drawable.default_pic)).error(R.drawable.default_pic), false)).diskCacheStrategy(imageOptions)).into(touchImageView2);
                dialog6.show();
                return;
            // Sets tc_katurai to 1 once. It then starts KaturaiAsyncTask only when savedPosition
            // is 0; a nonzero value is just reset to 0 with no load. For example, with
            // savedPosition 3, the first click only resets it, and a later click starts the task.
            case 21:
                Activity_Katurai_all_view activity_Katurai_all_view = (Activity_Katurai_all_view) target;
                if (activity_Katurai_all_view.counterStore.getInt(activity_Katurai_all_view, "tc_katurai") == 0) {
                    activity_Katurai_all_view.counterStore.putInt(activity_Katurai_all_view, "tc_katurai", 1);
                }
                if (activity_Katurai_all_view.savedPosition == 0) {
                    new KaturaiAsyncTask(activity_Katurai_all_view, 0).execute(new Void[0]);
                } else {
                    activity_Katurai_all_view.savedPosition = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Keyboard-then-dismiss steps of 11, with the adapter's activity cast to
            // Activity_Katurai_all_view.
            case 22:
                EventListAdapter eventListAdapter5 = (EventListAdapter) target;
                Dialog dialog7 = (Dialog) data;
                if (dialog7.getCurrentFocus() != null) {
                    ViewUtils.hideSoftInput(dialog7, (InputMethodManager) ((Activity_Katurai_all_view) eventListAdapter5.activity).getSystemService(Context.INPUT_METHOD_SERVICE), 0);
                }
                if (dialog7.isShowing()) {
                    dialog7.dismiss();
                    return;
                }
                return;
            // Pattern of 21, with exitCount deciding whether KaturaiTask mode 0 starts.
            case 23:
                Activity_Katurai_home activity_Katurai_home = (Activity_Katurai_home) target;
                if (activity_Katurai_home.counterStore.getInt(activity_Katurai_home, "tc_katurai") == 0) {
                    activity_Katurai_home.counterStore.putInt(activity_Katurai_home, "tc_katurai", 1);
                }
                if (activity_Katurai_home.exitCount == 0) {
                    new KaturaiTask(activity_Katurai_home, 0).execute(new Void[0]);
                } else {
                    activity_Katurai_home.exitCount = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Pattern of 21, with registeredFlag deciding whether KaturaiRequestTask mode 1
            // starts.
            case 24:
                Activity_Katurai_my_view activity_Katurai_my_view = (Activity_Katurai_my_view) target;
                if (activity_Katurai_my_view.prefs.getInt(activity_Katurai_my_view, "tc_katurai") == 0) {
                    activity_Katurai_my_view.prefs.putInt(activity_Katurai_my_view, "tc_katurai", 1);
                }
                if (activity_Katurai_my_view.registeredFlag == 0) {
                    new KaturaiRequestTask(activity_Katurai_my_view, 1).execute(new Void[0]);
                } else {
                    activity_Katurai_my_view.registeredFlag = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Pattern of 21 under tc_zenvanor, with totalPages deciding whether ZenvanorAsyncTask
            // mode 0 starts.
            case 25:
                Activity_Zenvanor_all_view activity_Zenvanor_all_view = (Activity_Zenvanor_all_view) target;
                if (activity_Zenvanor_all_view.prefs.getInt(activity_Zenvanor_all_view, "tc_zenvanor") == 0) {
                    activity_Zenvanor_all_view.prefs.putInt(activity_Zenvanor_all_view, "tc_zenvanor", 1);
                }
                if (activity_Zenvanor_all_view.totalPages == 0) {
                    new ZenvanorAsyncTask(activity_Zenvanor_all_view, 0).execute(new Void[0]);
                } else {
                    activity_Zenvanor_all_view.totalPages = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Keyboard-then-dismiss steps of 11, with the adapter's activity cast to
            // Activity_Zenvanor_all_view.
            case 26:
                EventListAdapter eventListAdapter6 = (EventListAdapter) target;
                Dialog dialog8 = (Dialog) data;
                if (dialog8.getCurrentFocus() != null) {
                    ViewUtils.hideSoftInput(dialog8, (InputMethodManager) ((Activity_Zenvanor_all_view) eventListAdapter6.activity).getSystemService(Context.INPUT_METHOD_SERVICE), 0);
                }
                if (dialog8.isShowing()) {
                    dialog8.dismiss();
                    return;
                }
                return;
            // Pattern of 25, with loadedCount deciding whether ZenvanorTask mode 0 starts.
            case 27:
                Activity_Zenvanor_home activity_Zenvanor_home = (Activity_Zenvanor_home) target;
                if (activity_Zenvanor_home.prefs.getInt(activity_Zenvanor_home, "tc_zenvanor") == 0) {
                    activity_Zenvanor_home.prefs.putInt(activity_Zenvanor_home, "tc_zenvanor", 1);
                }
                if (activity_Zenvanor_home.loadedCount == 0) {
                    new ZenvanorTask(activity_Zenvanor_home, 0).execute(new Void[0]);
                } else {
                    activity_Zenvanor_home.loadedCount = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Pattern of 25, with registeredFlag deciding whether ZenvanorAsyncTask2 mode 1
            // starts.
            case 28:
                Activity_Zenvanor_my_view activity_Zenvanor_my_view = (Activity_Zenvanor_my_view) target;
                if (activity_Zenvanor_my_view.prefs.getInt(activity_Zenvanor_my_view, "tc_zenvanor") == 0) {
                    activity_Zenvanor_my_view.prefs.putInt(activity_Zenvanor_my_view, "tc_zenvanor", 1);
                }
                if (activity_Zenvanor_my_view.registeredFlag == 0) {
                    new ZenvanorAsyncTask2(activity_Zenvanor_my_view, 1).execute(new Void[0]);
                } else {
                    activity_Zenvanor_my_view.registeredFlag = 0;
                }
                ((Dialog) data).dismiss();
                return;
            // Pattern of 21 under tc_kelvi, with counter and QuestionUploadTask mode 1. Because
            // this is the catch-all, any unhandled action code needs an Activity_Kelvi_Pathil_home
            // target.
            default:
                Activity_Kelvi_Pathil_home activity_Kelvi_Pathil_home = (Activity_Kelvi_Pathil_home) target;
                if (activity_Kelvi_Pathil_home.prefs.getInt(activity_Kelvi_Pathil_home, "tc_kelvi") == 0) {
                    activity_Kelvi_Pathil_home.prefs.putInt(activity_Kelvi_Pathil_home, "tc_kelvi", 1);
                }
                if (activity_Kelvi_Pathil_home.counter == 0) {
                    new QuestionUploadTask(activity_Kelvi_Pathil_home, 1).execute(new Void[0]);
                } else {
                    activity_Kelvi_Pathil_home.counter = 0;
                }
                ((Dialog) data).dismiss();
                return;
        }
    }
}
