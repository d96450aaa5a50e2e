/*
 * Runs the home screen of the question-and-answer section. It sets up the toolbar and two cards,
 * sends their clicks to ActivityClickListener, and opens the ask screen from a floating button.
 * When the intent carries registred = 1, it either shows the terms dialog, whose agree button sets
 * tc_kelvi and starts QuestionUploadTask, or starts that task directly once tc_kelvi is set. A
 * picked image reaches the resultLauncher callback, which saves it and records its path in
 * history. The static askButton is set in onCreate and cleared in onDestroy, and a TaskDispatcher
 * runs 300 ms after onCreate.
 */
package brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.answer.ActivityClickListener;
import app.answer.QuestionUploadTask;
import app.tasks.TaskDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;
import device.DeviceUtil;

public class Activity_Kelvi_Pathil_home extends AppCompatActivity {

    public Toolbar toolbar;
    public Dialog dialog;
    public TextView t1, t2;
    public ImageView backArrow, accountButton, new_articals_icon, infoButton, info1, infoIcon;
    public TextView subtitle;
    public CardView cardview1, cardview2;

    public final ArrayList<File> history = new ArrayList<>();
    public final String tag = "MainActivity";
    /**
     * Registered as a field initialiser, so registration happens before the activity is started,
     * as the Activity Result API requires. A picked image becomes the form's one upload file;
     * Activity_QArticals_pathil returns no result, so coming back from it triggers nothing here.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData().getData() != null) {
            history.clear();
            infoIcon.setImageURI(result.getData().getData());
            DeviceUtil.saveUploadImage(result.getData().getData(), this);
            // The path is built from getFilesDir(), so it points inside app-private storage;
            // because history is cleared just above, repeated picks never leave more than one
            // entry.
            history.add(new File(getFilesDir() + "/Talretec/Image/Upload_Image_1.webp"));
            // This dismisses the activity's dialog field, not the terms dialog, which terms_dilaog
            // keeps in a local variable of the same name.
            dialog.dismiss();
        }
    });
    public String type = "", title = "", subject = "", query = "";
    /**
     * registred comes from the launching intent and stays 0 when the extra is missing; only 1
     * leads to the terms or upload step in onCreate.
     */
    public int counter = 0, registred = 0;
    public ProgressDialog progressDialog;
    public final PrefsHelper prefs=new PrefsHelper(25, null);


    /**
     * Builds a new dialog on each call and loads the bundled terms page into its WebView; inside
     * this method and its listeners, the local dialog hides the field of the same name.
     */
    public final void terms_dilaog() {
        Dialog dialog = new Dialog(Activity_Kelvi_Pathil_home.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);
        TextView agree = (TextView) dialog.findViewById(R.id.agree);
        WebView webview = (WebView) dialog.findViewById(R.id.web_terms_condition);
        webview.loadUrl("file:///android_asset/" + "terms_condition_kelvi_pathil.html");
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Setting any WebViewClient makes links tapped in the page open inside this WebView
            // instead of being handed to another app; the empty onPageFinished adds nothing.
            public void onPageFinished(WebView view, String url) {

            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Unlike the zenvanor screen, agreeing always starts QuestionUploadTask, with no
                // check for data already loaded.
                new QuestionUploadTask(Activity_Kelvi_Pathil_home.this,1).execute();
                // The write happens only while the flag is 0, so agreeing a second time leaves the
                // stored value unchanged.
                if (prefs.getInt(Activity_Kelvi_Pathil_home.this, "tc_kelvi") == 0) {
                    prefs.putInt(Activity_Kelvi_Pathil_home.this, "tc_kelvi", 1);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {

            }
        });
        dialog.show();

    }
    /**
     * Static, and reassigned on every onCreate, so it refers to the button of the most recently
     * created instance, and is cleared when that instance is destroyed.
     */
    public static FloatingActionButton askButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the zenvanor home screen; the titles set below relabel its two
        // cards for this section.
        setContentView(R.layout.activity_home_zenvanor);
        toolbar = (Toolbar) findViewById(R.id.toolbar_1);

        setSupportActionBar(toolbar);

        subtitle = (TextView) toolbar.findViewById(R.id.subtitle);
        backArrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        accountButton = (ImageView) toolbar.findViewById(R.id.account_button);
        new_articals_icon = (ImageView) toolbar.findViewById(R.id.new_articals_icon);
        infoButton = (ImageView) toolbar.findViewById(R.id.information_button);

        accountButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);
        new_articals_icon.setVisibility(View.GONE);


        t1 = (TextView) findViewById(R.id.textViewName1);
        t2 = (TextView) findViewById(R.id.textViewName2);

        t1.setText("கேள்வி/பதில்");
        t2.setText("எனது கேள்விகள்");


        cardview1 = findViewById(R.id.cardview1);
        cardview2 = findViewById(R.id.cardview2);


        Bundle extras;

        extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bundle.getInt returns 0 for a missing key, and the empty catch also leaves
                // registred at 0 if the read throws.
                registred = extras.getInt("registred");
            } catch (Exception e) {
            }

        }
        // Back, both cards, and the account and info buttons all use ActivityClickListener, told
        // apart only by the integer passed with this activity.
        backArrow.setOnClickListener(new ActivityClickListener(this, 4));
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.ad_layout);
        fullscreenDialog = new Dialog(Activity_Kelvi_Pathil_home.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        cardview1.setOnClickListener(new ActivityClickListener(this, 5));
        cardview2.setOnClickListener(new ActivityClickListener(this, 6));
        accountButton.setOnClickListener(new ActivityClickListener(this, 7));

        subtitle.setText("மரம் சார்ந்த சந்தேகங்கள்");

        askButton = findViewById(R.id.fav_add);
        infoButton.setOnClickListener(new ActivityClickListener(this, 8));
        // On the first registered visit the terms show; once tc_kelvi is 1, the upload task starts
        // at once with no dialog.
        if (registred == 1) {
            if (prefs.getInt(Activity_Kelvi_Pathil_home.this, "tc_kelvi") == 0) {
                terms_dilaog();
            } else {
                new QuestionUploadTask(Activity_Kelvi_Pathil_home.this,1).execute();
            }}
        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Kelvi_Pathil_home.this, Activity_QArticals_pathil.class);
                // Launching through resultLauncher routes any result to the launcher callback
                // above, not to onActivityResult.
                resultLauncher.launch(i);

            }
        });

        // In onCreate, Looper.myLooper() is the main thread's looper, so TaskDispatcher runs on
        // the UI thread no sooner than 300 ms later, after onCreate has returned.
        new Handler(Looper.myLooper()).postDelayed(new TaskDispatcher(Activity_Kelvi_Pathil_home.this, 10), 300);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

    }


    public Dialog fullscreenDialog;

    @Override
    public final void onBackPressed() {
        // Default back handling finishes the activity; unlike the list screens, no exit_add
        // counting happens here.
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The static is cleared only while it still holds this instance's button, so a newer
        // instance that already replaced it keeps its reference.
        if (askButton == findViewById(R.id.fav_add)) {
            askButton = null;
        }
        super.onDestroy();
    }}
