package events;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brinoria.tamil.talretec.trees.plants.forest.Events.Web_Activity_training;

/**
 * Keeps the add-event form inside the web view and shows a wait dialog while a page loads.
 */
public final class TrainingWebViewClient extends WebViewClient {
    public final Web_Activity_training activity;

    public TrainingWebViewClient(Web_Activity_training activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("காத்திருக்கவும்...");
            activity.progressDialog.setCancelable(true);
        }
        activity.progressDialog.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
