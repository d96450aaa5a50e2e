/*
 * Entry screen for the poem section. It shows two cards, toolbar icons and an add button, and
 * passes each click to ZenvanorHomeClickListener. onCreate reads the "registred" extra and applies
 * the "tc_zenvanor" terms gate, which either opens the terms dialog or starts ZenvanorTask with
 * code 0. After wiring the views, it posts a TaskDispatcher with code 9 to run 300 ms later on the
 * current thread. A static field exposes the add button, and onDestroy clears it only when it
 * still belongs to this instance.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.NoOpDismissListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.keyboard.DialogClickListener;

import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;
import app.tasks.TaskDispatcher;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.zenvanor.ZenvanorHomeClickListener;
import app.zenvanor.ZenvanorTask;

import app.prefs.PrefsHelper;

/**
 * Entry screen for the poem section. Its toolbar icons, cards and button all share one
 * ZenvanorHomeClickListener class with codes 2 to 7.
 */
public class Activity_Zenvanor_home extends AppCompatActivity {

    public Toolbar toolbar;
    public CardView cardView1,cardTwo;
    public int loadedCount = 0;
    public Dialog termsDialog;
    public int registeredFlag = 0;
    public String nameFilter = "", sortOrder = "",categoryName = "", lastSyncTime = "";
    public ProgressDialog progressDialog;
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public final String logTag = "MainActivity";
    public ImageView backarrow;
    public ImageView accountButton,newartical,infoButton;
    public TextView zenvanor_subtitle;
    /**
     * Static, so it is shared by every instance and reassigned on each onCreate. It points to the
     * latest instance's button until that instance is destroyed.
     */
    public static FloatingActionButton addButton;

    @Override
    public final void onBackPressed(){
        // Unlike the list screens, back press here uses the default behaviour and leaves the
        // "exit_add" counter untouched.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_zenvanor);


        toolbar = findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);
        // These views are looked up inside the toolbar, so the toolbar layout must hold the
        // subtitle, back arrow and three icon ids, or later calls on them will fail.
        zenvanor_subtitle = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        accountButton = toolbar.findViewById(R.id.account_button);
        newartical = toolbar.findViewById(R.id.new_articals_icon);
        infoButton = toolbar.findViewById(R.id.information_button);
        // The account and info icons are made visible and the new-articles icon is hidden. Of
        // these three, only the account and info icons get click listeners below.
        accountButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);
        newartical.setVisibility(View.GONE);


        cardView1 = (CardView) findViewById(R.id.cardview1);
        cardTwo = (CardView) findViewById(R.id.cardview2);



        int list_url = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Bundle.getInt gives 0 for a missing or wrongly typed "registred" value, which
                // keeps the terms gate closed.
                list_url = extras.getInt("registred");
            } catch (Exception e) {

            }
        }

        registeredFlag = list_url;

        // Same terms gate as the poems list. A flag of 1 with "tc_zenvanor" at 0 shows the dialog,
        // and otherwise ZenvanorTask starts.
        if (registeredFlag == 1) {
            if (prefs.getInt(this, "tc_zenvanor") == 0) {
                showTermsDialog();
            } else {
                new ZenvanorTask(this, 0).execute();
            }
        }

        LinearLayout ad_layout = findViewById(R.id.ad_layout);

        // The dialog is only created and stored here. showTermsDialog builds its own separate
        // dialog rather than using this field.
        termsDialog = new Dialog(Activity_Zenvanor_home.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);



        cardView1.setOnClickListener(new ZenvanorHomeClickListener(this, 2));
        cardTwo.setOnClickListener(new ZenvanorHomeClickListener(this, 3));
        accountButton.setOnClickListener(new ZenvanorHomeClickListener(this, 4));
        zenvanor_subtitle.setText("\u0b95\u0bb5\u0bbf\u0ba4\u0bc8 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0bcd");
        // The static is reassigned on every onCreate, so it holds the button of whichever instance
        // was created last.
        addButton = (FloatingActionButton) findViewById(R.id.fav_add);
        infoButton.setOnClickListener(new ZenvanorHomeClickListener(this, 5));
        backarrow.setOnClickListener(new ZenvanorHomeClickListener(this, 6));

        addButton.setOnClickListener(new ZenvanorHomeClickListener(this, 7));

        // Looper.myLooper() here is the thread running onCreate, so the dispatcher runs on that
        // thread at least 300 ms later, after onCreate has returned.
        new Handler(Looper.myLooper()).postDelayed(new TaskDispatcher(this, 9), 300);


    }

    @Override
    protected void onDestroy() {
        // The check compares object identity so that destroying an older instance does not clear a
        // newer one's button. For example, if A is created, then B, and then A is destroyed,
        // addButton points to B's button, which is not A's fav_add, so it stays set.
        if (addButton == findViewById(R.id.fav_add)) {
            addButton = null;
        }
        super.onDestroy();
    }

    /**
     * Each call shows a fresh dialog with the poem terms page from bundled assets. The agree
     * button gets DialogClickListener code 27 and the dialog itself, the WebView helpers get code
     * 10, and the dismiss listener gets code 9.
     */
    public final void showTermsDialog() {

        final Dialog dialog = new Dialog(Activity_Zenvanor_home.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);

        View btnOkay = (TextView) dialog.findViewById(R.id.agree);

        WebView webView = dialog.findViewById(R.id.web_terms_condition);
        webView.loadUrl("file:///android_asset/terms_condition_zenvanor.html");
        webView.setOnLongClickListener(new LongClickBlocker(this, 10));
        webView.setWebViewClient(new PageLoadWebClient(this, 10));

        btnOkay.setOnClickListener(new DialogClickListener(this, 27, dialog));

        dialog.setOnDismissListener(new NoOpDismissListener(Activity_Zenvanor_home.this, 9));


        dialog.show();
    }



}
