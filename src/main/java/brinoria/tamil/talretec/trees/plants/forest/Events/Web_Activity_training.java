/*
 * Hosts a WebView that loads a page address handed in through the intent, under a toolbar with a
 * back arrow and an information icon. onCreate sets the WebView to load from the cache first, with
 * JavaScript and file access, and attaches the page and chrome clients before loading the address.
 * It shows a terms dialog when the user is registered and the "tc_event" preference is still 0.
 * onActivityResult answers a pending file-chooser callback held in mUploadMessage, falling back to
 * the path in cam_file_data. onBackPressed closes the screen and steps an exit counter kept
 * through PrefsHelper.
 */
package brinoria.tamil.talretec.trees.plants.forest.Events;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;

import app.keyboard.DialogClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;

import brinoria.tamil.talretec.trees.plants.forest.R;

import events.TrainingClickListener;
import events.TrainingWebViewClient;
import events.KaturaiUploadTask;

import app.prefs.PrefsHelper;

public class Web_Activity_training extends AppCompatActivity {


    public Toolbar toolbar;
    public WebView webView;
    public WebSettings webSettings;
    public TextView tv_title;
    public ImageView backarrow, filter_icon;
    public String url;

    /**
     * Pending WebView file-chooser callback; onActivityResult answers it once and then sets it
     * back to null.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that onActivityResult checks to recognise a file-picker result; other codes go
     * to the superclass.
     */
    private static final int PICKER = 1;
    /**
     * Location of a camera picture, used as the chooser answer when the picker returns no intent
     * data.
     */
    public String cam_file_data;
    public ProgressDialog progressDialog;
    /**
     * Stays 0 when the intent has no extras or no "registred" key, which keeps the terms dialog
     * from showing.
     */
    public int registred_user_id = 0;
    public final PrefsHelper prefsHelper = new PrefsHelper(25, null);
    /**
     * Refers to the very same helper object as prefsHelper.
     */
    public final PrefsHelper prefs = prefsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview_layout);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "title" extra holds the address that loadUrl opens, while "head" supplies the
            // visible toolbar text.
            url = bundle.getString("title");

            registred_user_id = bundle.getInt("registred");
        }


        webView = findViewById(R.id.web);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        tv_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        filter_icon = toolbar.findViewById(R.id.searchbutton);
        filter_icon.setVisibility(View.VISIBLE);
        filter_icon.setImageResource(R.drawable.information_outline);

        // The title is set only when the intent carries extras.
        if (bundle != null) {
            tv_title.setText(bundle.getString("head"));
        }

        backarrow.setOnClickListener(new TrainingClickListener(this, 0));

        webSettings = webView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even if stale, and
        // goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);

        webView.setWebViewClient(new TrainingWebViewClient(this));
        webView.setWebChromeClient(new KaturaiUploadTask(this));

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.loadUrl(url);
        // The terms dialog appears only for registered users (value 1) whose "tc_event" preference
        // has not yet been set to a nonzero value.
        if(registred_user_id == 1&&prefsHelper.getInt(Web_Activity_training.this,"tc_event") == 0){
            showTermsDialog();
        }

        filter_icon.setOnClickListener(new TrainingClickListener(this, 1));
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        // finish only schedules the close, so the counter update below still runs.
        finish();
        System.out.println("------xxx exit_add :" + prefsHelper.getInt(Web_Activity_training.this, "exit_add"));
        // Keeps "exit_add" cycling through 1, 2, 3: 0 or 3 becomes 1, and any other value goes up
        // by one, so 1 becomes 2 and 2 becomes 3.
        if (prefsHelper.getInt(Web_Activity_training.this, "exit_add") == 0 || prefsHelper.getInt(Web_Activity_training.this, "exit_add") == 3) {
            prefsHelper.putInt(Web_Activity_training.this, "exit_add", 1);

        } else if (prefsHelper.getInt(Web_Activity_training.this, "exit_add") != 0 || prefsHelper.getInt(Web_Activity_training.this, "exit_add") != 3) {
            prefsHelper.putInt(Web_Activity_training.this, "exit_add", prefsHelper.getInt(Web_Activity_training.this, "exit_add") + 1);

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for this request only while a chooser callback is pending; a cancelled or empty
        // pick answers it with null, so the page sees that nothing was chosen.
        if (requestCode == PICKER && mUploadMessage != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture can come back with no intent data, so the prepared camera file
                // path is used instead.
                if (data == null) {
                    if (cam_file_data != null) {
                        results = new Uri[]{Uri.parse(cam_file_data)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The callback gets exactly one answer and is then cleared, so a later result cannot
            // reach a finished request.
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the shared Pictures directory with a prefix of the
     * form JPEG_yyyyMMdd_HHmmss_. createTempFile adds random digits before the suffix and throws
     * IOException if the file cannot be made.
     */
    public static File createImageFile(Web_Activity_training activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  // prefix
                ".jpg",         // suffix
                storageDir      // directory
        );
        return imageFile;
    }


    /**
     * Builds the terms dialog from a bundled HTML asset. The integer codes passed to the listener
     * classes pick their behaviour, and tapping agree hands the dialog itself to
     * DialogClickListener.
     */
    public final void showTermsDialog() {


        Dialog dialog = new Dialog(Web_Activity_training.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);

        TextView agree = (TextView) dialog.findViewById(R.id.agree);

        WebView wb_conditions = (WebView) dialog.findViewById(R.id.web_terms_condition);
        wb_conditions.loadUrl("file:///android_asset/terms_condition_events.html");
        wb_conditions.setOnLongClickListener(new LongClickBlocker(this, 5));

        wb_conditions.setWebViewClient(new PageLoadWebClient(this, 5));

        agree.setOnClickListener(new DialogClickListener(this, 15, dialog));

        dialog.setOnDismissListener(new NoOpDismissListener(this, 1));
        dialog.show();
    }

}
