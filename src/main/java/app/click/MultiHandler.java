/*
 * Acts as one adapter for many unrelated callbacks, where the constructor fixes what target holds
 * and mode picks the branch. The Context constructor wraps a SharedPreferences store and wipes it
 * when a marker file in the no-backup directory is missing but the store already has entries.
 * Other constructors hold a data source, a concurrent registry of connection schemes, an Endpoint,
 * or any object with a mode chosen by the caller. Each callback casts target to the type it
 * expects, so calling a method on an instance built for another role throws ClassCastException.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import analytics.AnalyticsSubscriber;
import analytics.CampaignEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import anim.AnimatedView;
import anim.AnimationEndListener;

import app.collect.AppUtils;
import app.zenvanor.KaturaiRequestTask;
import app.login.handlers.ItemProcessor;

import campaign.ImpressionList;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import data.DataSource;

import device.DeviceUtil;

import emitter.EventEmitter;

import endpoint.Endpoint;
import app.text.StringUtils;

import enums.Ordinals;

import host.TargetHost;

import impression.ImpressionCallbacks;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Answer_activity;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;

import reactive.ArrayFunction;

import relay.CallbackRelay;

import scheme.ConnectionScheme;

import source.EmitterSource;

import transport.PortProvider;

public final class MultiHandler implements ArrayFunction, EmitterSource, PortProvider, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, AnimationEndListener {
    /**
     * Picks the branch in onRefresh (7 versus any other) and in handleImageResult (8 versus any
     * other); the constructors set it to 2, 13, 14, 5 or the caller's value.
     */
    public int mode;
    /**
     * Its runtime type depends on which constructor ran and must match the cast in whichever
     * callback is invoked.
     */
    public final Object target;

    public MultiHandler(Context context) {
        mode = 2;
        // Mode 2: target is the preferences store that isPrefsEmpty reads and clearPrefs wipes.
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        // The marker lives in the no-backup directory, so it is absent after a restore even when
        // the preferences came back; a missing marker with non-empty preferences is treated as a
        // restore.
        File newFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!newFile.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and the &&
                // then skips both the emptiness check and the wipe.
                if (newFile.createNewFile() && !isPrefsEmpty()) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPrefs();
                }
            } catch (IOException e) {
                // A creation failure is not rethrown and the preferences stay as they are; the
                // message is logged only when debug level (3) is loggable for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Hides the animated view and stops its animation; target must be an AnimatedView.
     */
    @Override
    public final void onAnimationEnd() {
        ((AnimatedView) target).setVisibility(View.INVISIBLE);
        ((AnimatedView) target).stopAnimation();
    }

    @Override
    public final Object apply(Object obj) {
        Object[] values = (Object[]) obj;
        // The array must have exactly two elements, a String then an ImpressionList; a wrong
        // length throws before either cast runs.
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        return new CampaignEvent((String) values[0], (ImpressionList) values[1]);
    }

    /**
     * Registers a relay wrapping the emitter under the key "fiam" and stores the returned handle
     * on the subscriber held in target.
     */
    @Override
    public final void subscribeToAnalytics(EventEmitter emitter) {
        com.bumptech.glide.c_2.C("Subscribing to analytics events.");
        ((AnalyticsSubscriber) target).handle = ((AnalyticsSubscriber) target).connector.register("fiam", new CallbackRelay(emitter, 29));
    }

    /**
     * General constructor: the caller must pair the target type with the mode that the
     * switch-based callbacks expect.
     */
    public MultiHandler(Object target2, int i) {
        mode = i;
        target = target2;
    }


    /**
     * Mode 14 holds a data source.
     */
    public MultiHandler(DataSource source) {
        mode = 14;
        target = source;

    }

    /**
     * Mode 13 starts an empty concurrent registry of connection schemes keyed by name, read by
     * getSchemeHandler.
     */
    public MultiHandler() {
        mode =13;
        target = new ConcurrentHashMap();
    }

    /**
     * Delegates with mode 5, so getPort can cast target to Endpoint.
     */
    public MultiHandler(Endpoint endpoint) {
        this(endpoint, 5);
    }

    /**
     * Reports an impression only when the display has both a message and callbacks set; otherwise
     * the end of the timer is ignored.
     */
    public final void onTimerFinish() {
        if (((MessageDisplayHost) target).display.inAppMessage != null && ((MessageDisplayHost) target).display.callbacks != null) {
            com.bumptech.glide.d_2.D("Impression timer onFinish for: " + (String) ((MessageDisplayHost) target).display.inAppMessage.campaignMetadata.campaignId);
            ((ImpressionCallbacks) ((MessageDisplayHost) target).display.callbacks).impressionDetected();
        }
    }

    @Override
    public final int getPort() {
        Endpoint endpoint = (Endpoint) target;
        int scheme = endpoint.scheme;
        // Maps the scheme ordinal to a default port: 0 gives 443 and 1 gives 80, so an endpoint
        // whose scheme has ordinal 1 yields 80. Any other ordinal falls through to an
        // AssertionError that names the scheme.
        int schemeInt = Ordinals.ordinal(scheme);
        switch (schemeInt) {
            case 0:
                return 443;
            case 1:
                return 80;
        }

        throw new AssertionError(StringUtils.nameOf(scheme).concat(" not handled"));
    }

    @Override
    public final void onActivityResult(Object result) {
        // Both branches forward to handleImageResult, which chooses the activity type by mode
        // itself.
        switch (mode) {
            case 8:
                handleImageResult((ActivityResult) result);
                break;
            default:
                handleImageResult((ActivityResult) result);
                break;
        }
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public final void onRefresh() {
        // Mode 7 refreshes the story list of Activity_Katurai_my_view; any other mode resets
        // Activity_Nursery_Search.
        switch (mode) {
            case 7:
                // An empty stored user_id makes the else branch run: it stops the spinner, hides
                // the list and shows a message in its place instead of loading.
                if (!((Activity_Katurai_my_view) target).sharedPreference.getString((Activity_Katurai_my_view) target, "user_id").equals("")) {
                    // When online, the selected id goes back to "0" and the adapter and footer are
                    // cleared before KaturaiRequestTask runs; unlike the other branches,
                    // refreshing is not turned off here.
                    if (AppUtils.isNetworkAvailable((Activity_Katurai_my_view) target)) {
                        ((Activity_Katurai_my_view) target).selectedId = "0";
                        ((Activity_Katurai_my_view) target).adapter = null;
                        ((Activity_Katurai_my_view) target).storyList.setAdapter(null);
                        ((Activity_Katurai_my_view) target).storyList.removeFooterView(((Activity_Katurai_my_view) target).footerView);
                        new KaturaiRequestTask((Activity_Katurai_my_view) target, (Object) null).execute();
                    } else {
                        ((Activity_Katurai_my_view) target).refreshLayout.setRefreshing(false);
                        ((Activity_Katurai_my_view) target).storyList.removeFooterView(((Activity_Katurai_my_view) target).footerView);
                        AppUtils.showContextToast((Activity_Katurai_my_view) target, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                    }
                } else {
                    ((Activity_Katurai_my_view) target).refreshLayout.setRefreshing(false);
                    ((Activity_Katurai_my_view) target).storyList.setVisibility(View.GONE);
                    ((Activity_Katurai_my_view) target).emptyMessageView.setVisibility(View.VISIBLE);
                    ((Activity_Katurai_my_view) target).emptyMessageView.setText("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b85\u0ba9\u0bc1\u0baa\u0bb5\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b95\u0b9f\u0bcd\u0b9f\u0bc1\u0bb0\u0bc8\u0b95\u0bb3\u0bbe\u0b95 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf (+) \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd.");
                }
                break;
            default:
                // An online refresh here fetches nothing: it resets the selected taluk to "0",
                // clears the adapter and the search results, and puts both spinners back on their
                // first entry.
                if (AppUtils.isNetworkAvailable((Activity_Nursery_Search) target)) {
                    ((Activity_Nursery_Search) target).selectedTalukId = "0";
                    ((Activity_Nursery_Search) target).nurseryList.removeFooterView(((Activity_Nursery_Search) target).footerView);
                    // listAdapter and searchResults are static, so this reset reaches every
                    // instance of the activity.
                    Activity_Nursery_Search.listAdapter = null;
                    ((Activity_Nursery_Search) target).nurseryList.setAdapter(null);
                    ((Activity_Nursery_Search) target).districtSpinner.setSelection(0);
                    ((Activity_Nursery_Search) target).talukSpinner.setSelection(0);
                    Activity_Nursery_Search.searchResults.clear();
                    ((Activity_Nursery_Search) target).swipeRefresh.setRefreshing(false);
                } else {
                    ((Activity_Nursery_Search) target).swipeRefresh.setRefreshing(false);
                    ((Activity_Nursery_Search) target).nurseryList.removeFooterView(((Activity_Nursery_Search) target).footerView);
                    AppUtils.showContextToast((Activity_Nursery_Search) target, "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b87\u0ba3\u0bc8\u0baf \u0b87\u0ba3\u0bc8\u0baa\u0bcd\u0baa\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                }
                break;
        }
    }

    /**
     * Synchronized on this instance together with isPrefsEmpty; commit writes synchronously, so
     * the wipe finishes before the constructor returns.
     */
    public final synchronized void clearPrefs() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Rejects null before the lookup, because ConcurrentHashMap.get throws on a null key; an
     * unregistered name throws IllegalStateException instead of returning null.
     */
    public final ConnectionScheme getSchemeHandler(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Name must not be null.");
        }
        ConnectionScheme scheme = (ConnectionScheme) ((ConcurrentHashMap) target).get(str);
        if (scheme != null) {
            return scheme;
        }
        throw new IllegalStateException(ItemProcessor.concat("Scheme '", str, "' not registered."));
    }

    /**
     * Resolves through the host's schemeName, so a host whose schemeName is null fails inside
     * getSchemeHandler with IllegalArgumentException.
     */
    public final ConnectionScheme getSchemeHandlerForHost(TargetHost host) {
        if (host != null) {
            return getSchemeHandler(host.schemeName);
        }
        throw new IllegalArgumentException("Host must not be null.");
    }

    /**
     * getAll includes entries of every type, so any single stored key makes the store count as
     * non-empty.
     */
    public final synchronized boolean isPrefsEmpty() {
        return ((SharedPreferences) target).getAll().isEmpty();
    }

    /**
     * Handles the result of picking an image.
     */
    public final void handleImageResult(ActivityResult result) {

        // Mode 8 targets Activity_Kelvi_pathil_all_view and any other mode targets
        // Answer_activity; both branches follow the same steps.
        switch (mode) {
            case 8:
                // -1 is Activity.RESULT_OK; a cancelled pick does nothing, not even closing the
                // dialog.
                if (result.getResultCode() == -1) {
                    Uri selectedImage = result.getData().getData();
                    // A null URI skips the list and preview updates, but the dialog is still
                    // dismissed below.
                    if (selectedImage != null) {
                        // Clear the history list
                        ((Activity_Kelvi_pathil_all_view) target).history.clear();

                        // Set the placeholder icon to the selected image
                        ((Activity_Kelvi_pathil_all_view) target).placeholderIcon.setImageURI(selectedImage);

                        // The list is cleared first and then given the fixed path
                        // Upload_Image_1.webp, so after a pick it holds that single entry.
                        DeviceUtil.saveUploadImage(selectedImage, ((Activity_Kelvi_pathil_all_view) target));

                        // Add the upload image file to the history list
                        ((Activity_Kelvi_pathil_all_view) target).history.add(new File(((Activity_Kelvi_pathil_all_view) target).getFilesDir() + "/Talretec/Image/Upload_Image_1.webp"));

                    }
                    // Dismiss the secondary dialog
                    Dialog secondaryDialog = ((Activity_Kelvi_pathil_all_view) target).secondaryDialog;
                    // The dialog may be null if it was never created; it is dismissed whether or
                    // not a URI came back.
                    if (secondaryDialog != null) {
                        secondaryDialog.dismiss();
                    }
                }
                break;

            default:
                if (result.getResultCode() == -1) {
                    Uri selectedImage = result.getData().getData();
                    // A null URI skips the list and preview updates, but the image dialog is still
                    // dismissed below.
                    if (selectedImage != null) {
                        // Clear the list of pending questions
                        ((Answer_activity) target).pendingQuestions.clear();

                        // Set the selected image to upload image view
                        ((Answer_activity) target).uploadImage.setImageURI(selectedImage);

                        // As in mode 8, the list is cleared and then refilled with the fixed file
                        // path only.
                        DeviceUtil.saveUploadImage(selectedImage, ((Answer_activity) target));

                        // Add the upload image file to the list
                        ((Answer_activity) target).pendingQuestions.add(new File(((Answer_activity) target).getFilesDir() + "/Talretec/Image/Upload_Image_1.webp"));

                    }
                    // Dismiss the image dialog
                    Dialog secondaryDialog = ((Answer_activity) target).imageDialog;
                    if (secondaryDialog != null) {
                        secondaryDialog.dismiss();
                    }
                }

                break;
        }
    }
}
