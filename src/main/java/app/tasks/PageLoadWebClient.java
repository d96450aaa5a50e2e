/*
 * Gives one WebViewClient several behaviors, chosen by an integer kind, each tied to the screen or
 * adapter passed as target. Kinds 4 to 14 and 16 share a two-flag cycle: onPageStarted clears
 * pageDone, and the first onLoadResource sets dialogShown and shows a non-cancellable dialog on
 * the target. Later resources are skipped until onPageFinished dismisses the dialog, clears
 * dialogShown and sets pageDone. Kinds 1 and 3 create their dialog in onPageStarted instead, and
 * kind 0 only dismisses the dialog its adapter owns. Kind 15, kind 17 and unlisted values work
 * through AppUtils dialogs, while kind 2 shows and dismisses nothing.
 */
package app.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Activity_Content_View;
import brinoria.tamil.talretec.trees.plants.forest.Activity.Main_Policy;
import brinoria.tamil.talretec.trees.plants.forest.Events.Activity_Event;
import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Katurai_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_home;
import brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai.Activity_Zenvanor_my_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_Pathil_home;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_all_view;
import brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil.Activity_Kelvi_pathil_my_view;
import brinoria.tamil.talretec.trees.plants.forest.TalretecPerson.Activity_Talretec_Person_Content;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;

/**
 * Routes WebView callbacks by kind, and target must be the type that kind casts it to, or the cast
 * throws ClassCastException (caught only inside a try). Kinds 4 to 14 and 16 show a dialog from
 * the first resource of a page, kinds 0, 1 and 3 work per page, and kinds 15 and 17 hand links to other apps.
 */
public final class PageLoadWebClient extends WebViewClient {
    /**
     * Chooses the branch taken in each callback and never changes after construction.
     */
    public final int kind;
    /**
     * The screen or adapter whose dialog fields the callbacks read and write; it is cast to a
     * different class per kind every time it is used.
     */
    public final Object target;
    /**
     * Set by the first onLoadResource that the flags let through, so later resources of the same
     * page skip the dialog; only onPageFinished for kinds 4 to 14 and 16 clears it.
     */
    private boolean dialogShown;
    /**
     * True from onPageFinished until the next onPageStarted for kinds 4 to 14 and 16, which keeps
     * resources requested after the page finished from reopening the dialog.
     */
    private boolean pageDone;

    public PageLoadWebClient(Object obj, int kind1) {
        kind = kind1;
        target = obj;
    }

    /**
     * Example for kind 6: page start sets pageDone false, and the first stylesheet request finds
     * both flags false, sets dialogShown and shows the dialog. The following image requests return
     * at the first check until onPageFinished resets the flags.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        // This runs for every resource the page requests, so these kinds show one dialog per
        // page load and skip the resources that follow until the page finishes.
        if (dialogShown || pageDone) {
            super.onLoadResource(view, url);
            return;
        }
        // Set before the switch, so even kinds without a dialog branch mark the page; for them
        // nothing clears it again, and every later call takes the early return, which also only
        // calls super.
        dialogShown = true;
        switch (kind) {
            default:
                super.onLoadResource(view, url);
                return;
            // Each dialog branch calls super first, then stores a new dialog in the target's field
            // so that onPageFinished of the same kind can find and dismiss it; this cast is not
            // inside a try.
            case 4:
                super.onLoadResource(view, url);
                ((Activity_Event)target).progressDialog = new ProgressDialog(((Activity_Event)target));
                ((Activity_Event)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Event)target).progressDialog.setCancelable(false);
                ((Activity_Event)target).progressDialog.show();
                return;
            case 5:
                super.onLoadResource(view, url);
                ((Web_Activity_training)target).progressDialog = new ProgressDialog(((Web_Activity_training)target));
                ((Web_Activity_training)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Web_Activity_training)target).progressDialog.setCancelable(false);
                ((Web_Activity_training)target).progressDialog.show();
                return;
            case 6:
                super.onLoadResource(view, url);
                ((Activity_Katurai_all_view)target).progressDialog = new ProgressDialog(((Activity_Katurai_all_view)target));
                ((Activity_Katurai_all_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Katurai_all_view)target).progressDialog.setCancelable(false);
                ((Activity_Katurai_all_view)target).progressDialog.show();
                return;
            case 7:
                super.onLoadResource(view, url);
                ((Activity_Katurai_home)target).progressDialog = new ProgressDialog(((Activity_Katurai_home)target));
                ((Activity_Katurai_home)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Katurai_home)target).progressDialog.setCancelable(false);
                ((Activity_Katurai_home)target).progressDialog.show();
                return;
            case 8:
                super.onLoadResource(view, url);
                ((Activity_Katurai_my_view)target).progressDialog = new ProgressDialog(((Activity_Katurai_my_view)target));
                ((Activity_Katurai_my_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Katurai_my_view)target).progressDialog.setCancelable(false);
                ((Activity_Katurai_my_view)target).progressDialog.show();
                return;
            case 9:
                super.onLoadResource(view, url);
                ((Activity_Zenvanor_all_view)target).progressDialog = new ProgressDialog(((Activity_Zenvanor_all_view)target));
                ((Activity_Zenvanor_all_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Zenvanor_all_view)target).progressDialog.setCancelable(false);
                ((Activity_Zenvanor_all_view)target).progressDialog.show();
                return;
            case 10:
                super.onLoadResource(view, url);
                ((Activity_Zenvanor_home)target).progressDialog = new ProgressDialog(((Activity_Zenvanor_home)target));
                ((Activity_Zenvanor_home)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Zenvanor_home)target).progressDialog.setCancelable(false);
                ((Activity_Zenvanor_home)target).progressDialog.show();
                return;
            case 11:
                super.onLoadResource(view, url);
                ((Activity_Zenvanor_my_view)target).progressDialog = new ProgressDialog(((Activity_Zenvanor_my_view)target));
                ((Activity_Zenvanor_my_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Zenvanor_my_view)target).progressDialog.setCancelable(false);
                ((Activity_Zenvanor_my_view)target).progressDialog.show();
                return;
            case 12:
                super.onLoadResource(view, url);
                ((Activity_Kelvi_Pathil_home)target).progressDialog = new ProgressDialog(((Activity_Kelvi_Pathil_home)target));
                ((Activity_Kelvi_Pathil_home)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Kelvi_Pathil_home)target).progressDialog.setCancelable(false);
                ((Activity_Kelvi_Pathil_home)target).progressDialog.show();
                return;
            case 13:
                super.onLoadResource(view, url);
                ((Activity_Kelvi_pathil_all_view)target).progressDialog = new ProgressDialog(((Activity_Kelvi_pathil_all_view)target));
                ((Activity_Kelvi_pathil_all_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Kelvi_pathil_all_view)target).progressDialog.setCancelable(false);
                ((Activity_Kelvi_pathil_all_view)target).progressDialog.show();
                return;
            case 14:
                super.onLoadResource(view, url);
                ((Activity_Kelvi_pathil_my_view)target).progressDialog = new ProgressDialog(((Activity_Kelvi_pathil_my_view)target));
                ((Activity_Kelvi_pathil_my_view)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Kelvi_pathil_my_view)target).progressDialog.setCancelable(false);
                ((Activity_Kelvi_pathil_my_view)target).progressDialog.show();
                return;
            case 16:
                super.onLoadResource(view, url);
                ((Activity_Nursery)target).progressDialog = new ProgressDialog(((Activity_Nursery)target));
                ((Activity_Nursery)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Nursery)target).progressDialog.setCancelable(false);
                ((Activity_Nursery)target).progressDialog.show();
                return;
        }
    }

    /**
     * A dialog for kinds 4 to 14 and 16 exists only if a resource arrived before the page
     * finished, which is why those kinds go through the null-checking dismissDialog.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Kind 2 neither dismisses a dialog nor calls super here, and kinds 4 to 14 and 16 skip super.
        switch (kind) {
            case 0:
                // Kind 0 targets the pager adapter, whose single dialog field holds the dialog of
                // the page instantiated most recently, so this dismisses that dialog whichever
                // page finished.
                PoetPagerAdapter adapter = (PoetPagerAdapter) target;
                if (adapter.progressDialog != null && adapter.progressDialog.isShowing()) {
                    adapter.progressDialog.dismiss();
                }
                super.onPageFinished(view, url);
                return;
            case 1:
                ((Activity_Content_View)target).progressDialog.dismiss();
                super.onPageFinished(view, url);
                return;
            case 3:
                // Here super runs before the dismissal, and the try also absorbs the
                // NullPointerException raised when onPageStarted never stored a dialog.
                super.onPageFinished(view, url);
                try {
                    ((Main_Policy)target).progressDialog.dismiss();
                } catch (Exception e) {
                    // the dialog may already be gone
                }
                return;
            // Kind 2 returns without calling super and without dismissing anything.
            case 2:
                return;
            case 4:
                // These branches break rather than return, so the flag reset after the switch
                // runs.
                dismissDialog(((Activity_Event)target).progressDialog);
                break;
            case 5:
                dismissDialog(((Web_Activity_training)target).progressDialog);
                break;
            case 6:
                dismissDialog(((Activity_Katurai_all_view)target).progressDialog);
                break;
            case 7:
                dismissDialog(((Activity_Katurai_home)target).progressDialog);
                break;
            case 8:
                dismissDialog(((Activity_Katurai_my_view)target).progressDialog);
                break;
            case 9:
                dismissDialog(((Activity_Zenvanor_all_view)target).progressDialog);
                break;
            case 10:
                dismissDialog(((Activity_Zenvanor_home)target).progressDialog);
                break;
            case 11:
                dismissDialog(((Activity_Zenvanor_my_view)target).progressDialog);
                break;
            case 12:
                dismissDialog(((Activity_Kelvi_Pathil_home)target).progressDialog);
                break;
            case 13:
                dismissDialog(((Activity_Kelvi_pathil_all_view)target).progressDialog);
                break;
            case 14:
                dismissDialog(((Activity_Kelvi_pathil_my_view)target).progressDialog);
                break;
            case 16:
                dismissDialog(((Activity_Nursery)target).progressDialog);
                break;
            // Reached by kinds 15 and 17 and any unlisted value. AppUtils.progressDialog is a
            // static field, so this dismisses whatever dialog it currently holds, and a null field
            // throws inside the try.
            default:
                try {
                    AppUtils.progressDialog.dismiss();
                } catch (Exception e) {
                    // the dialog may already be gone
                }
                super.onPageFinished(view, url);
                return;
        }
        // Reached only by the break branches. Clearing dialogShown lets the next page show a
        // dialog again, while pageDone blocks late resources until onPageStarted clears it.
        dialogShown = false;
        pageDone = true;
    }

    /**
     * Kinds 1 and 3 create a fresh dialog on every start and overwrite the target's field, and
     * kind 15 and the default show an AppUtils dialog; the dialog-on-resource kinds only reopen
     * their cycle here.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 1:
                ((Activity_Content_View)target).progressDialog = new ProgressDialog(((Activity_Content_View)target));
                ((Activity_Content_View)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Activity_Content_View)target).progressDialog.setCancelable(false);
                ((Activity_Content_View)target).progressDialog.show();
                super.onPageStarted(view, url, favicon);
                return;
            case 3:
                super.onPageStarted(view, url, favicon);
                ((Main_Policy)target).progressDialog = new ProgressDialog(((Main_Policy)target));
                ((Main_Policy)target).progressDialog.setMessage("காத்திருக்கவும்...");
                ((Main_Policy)target).progressDialog.setCancelable(false);
                ((Main_Policy)target).progressDialog.show();
                return;
            case 15:
                // The cast sits inside the try, so a target of the wrong class is absorbed along
                // with any failure to show the dialog.
                try {
                    Activity_Talretec_Person_Content mInstance = (Activity_Talretec_Person_Content)target;
                    AppUtils.showProgressDialog(mInstance, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                } catch (Exception e) {
                    // the activity may no longer be able to show a dialog
                }
                super.onPageStarted(view, url, favicon);
                return;
            // These kinds only clear pageDone, which reopens onLoadResource for kinds 4 to 14 and
            // 16; for kinds 0 and 2 nothing ever sets pageDone, so clearing it has no effect.
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
                pageDone = false;
                super.onPageStarted(view, url, favicon);
                return;
            // Covers kind 17 and any value not listed above, for which target must be an
            // ST_Activity; a target of another class raises a ClassCastException that the try
            // catches.
            default:
                try {
                    ST_Activity mInstance = (ST_Activity)target;
                    AppUtils.showProgressDialog(mInstance, "பதிவேற்றப்படுகிறது...", true).show();
                } catch (Exception e) {
                    // the activity may no longer be able to show a dialog
                }
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    /**
     * Every listed kind, including 15 and 17, drops the error; kind 3 and any value outside 0 to
     * 17 pass it to the base class.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }

    /**
     * Only kinds 15 and 17 intercept navigation; the others return the base class result, which
     * lets this WebView load the link itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            // Every link opens in another app via ACTION_VIEW, and returning true stops this
            // WebView from loading it. An ActivityNotFoundException from startActivity is
            // caught and ignored.
            case 15:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    ((Activity_Talretec_Person_Content)target).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            case 17:
                // Every link goes to AppUtils.openCustomTab with the ST_Activity target, and
                // returning true keeps this WebView on its current page; the try also absorbs a
                // ClassCastException from a target of the wrong class.
                try {
                    AppUtils.openCustomTab(((ST_Activity)target), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * The null check covers a page that finished before any resource created the dialog, and the
     * isShowing check makes a second dismissal of the same dialog do nothing.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
