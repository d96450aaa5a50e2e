/*
 * Article hub screen: two cards, an account button, an info button, a back arrow and a floating
 * button, each wired to KaturaiHomeClickListener with its own code from 2 to 7. As on the list
 * screen, a "registred" extra of 1 shows the terms dialog while "tc_katurai" is 0, and otherwise
 * starts KaturaiTask with code 0. 300 ms after onCreate, a TaskDispatcher with code 7 runs on the
 * main thread. The floating button is also published through three static fields, which onDestroy
 * clears.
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

import app.keyboard.DialogClickListener;
import app.zenvanor.KaturaiHomeClickListener;
import app.zenvanor.KaturaiTask;
import app.prefs.PrefsHelper;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;
import app.tasks.TaskDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Activity_Katurai_home extends AppCompatActivity{
    public Toolbar toolbar;
    public CardView c1,c2;

    public String status = "";
    public String srclink = "";
    public String hashTag = "";
    public String category = "";
    /**
     * Static, so these references outlive this activity; onCreate assigns all three to the same
     * view and onDestroy clears them together.
     */
    public static FloatingActionButton favAddButton, addButton, fab;

    public ProgressDialog progressDialog;

    public Dialog translucentDialog;

    public int registered=0;
    public int exitCount=0;

    public final String logTag = "MainActivity";
    public String lastQuery = "", lastSort = "", lastFilter = "", lastTag = "";
    public final PrefsHelper ss = new PrefsHelper(25, null);
    public final PrefsHelper counterStore = ss;


    public TextView all_kav,all_kat,toolbar_name;
    public ImageView backButton,accountButton,new_articals_icon,infoButton;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_zenvanor);

        toolbar = findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);
        // These views are looked up inside the toolbar rather than in the whole layout.
        toolbar_name = (TextView) toolbar.findViewById(R.id.subtitle);
        backButton = (ImageView) toolbar.findViewById(R.id.backarrow);
        accountButton = (ImageView) toolbar.findViewById(R.id.account_button);
        new_articals_icon = (ImageView) toolbar.findViewById(R.id.new_articals_icon);
        infoButton = (ImageView) toolbar.findViewById(R.id.information_button);

        accountButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);
        new_articals_icon.setVisibility(View.GONE);

        all_kav = findViewById(R.id.textViewName1);
        all_kat = findViewById(R.id.textViewName2);

        all_kav.setText("கட்டுரைகள்");
        all_kat.setText("எனது கட்டுரைகள்");

        c1 = findViewById(R.id.cardview1);
        c2 = findViewById(R.id.cardview2);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            try {
                // A missing key gives 0, which leaves registered at 0 and skips the terms/task
                // branch below.
                registered = b.getInt("registred");
            } catch (Exception ignored) {
            }
        }


        LinearLayout ad_layout = findViewById(R.id.ad_layout);

        translucentDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);



        c1.setOnClickListener(new KaturaiHomeClickListener(this,2));


        c2.setOnClickListener(new KaturaiHomeClickListener(this,3));

        accountButton.setOnClickListener(new KaturaiHomeClickListener(this,4));

        toolbar_name.setText("கட்டுரை பகுதி");
        favAddButton = addButton = fab = findViewById(R.id.fav_add);


        infoButton.setOnClickListener(new KaturaiHomeClickListener(this,5));


        backButton.setOnClickListener(new KaturaiHomeClickListener(this,6));



        if(registered == 1){
            if (ss.getInt(this, "tc_katurai") == 0)
                showTermsDialog();
            else
                new KaturaiTask(this, 0).execute();
        }



        favAddButton.setOnClickListener(new KaturaiHomeClickListener(this,7));
        // onCreate runs on the main thread, so myLooper() is the main looper and the dispatcher
        // runs there 300 ms later, after this method has returned.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new TaskDispatcher(this,7), 300);



    }


    /**
     * Same terms dialog as on the list screen, loading the bundled HTML page; here the agree
     * listener gets code 23 and the dismiss listener code 4.
     */
    public void showTermsDialog() {
        final Dialog d_help = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        d_help.setContentView(R.layout.dialogue_info);

        final TextView agree = d_help.findViewById(R.id.agree);

        WebView web_terms_condition = d_help.findViewById(R.id.web_terms_condition);
        web_terms_condition.loadUrl("file:///android_asset/terms_condition_katurai.html");

        web_terms_condition.setOnLongClickListener(new LongClickBlocker(this,7));

        web_terms_condition.setWebViewClient(new PageLoadWebClient(this,7));

        agree.setOnClickListener(new DialogClickListener(this,23,d_help));

        d_help.setOnDismissListener(new NoOpDismissListener(this,4));
        d_help.show();
    }


    @Override
    protected void onDestroy() {
        // Clears the static references only while they still point at this activity's button. A
        // newer instance that has already replaced them keeps its own, and the destroyed view is
        // not held by a static field.
        if (fab != null && fab == findViewById(R.id.fav_add)) {
            favAddButton = addButton = fab = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Default back handling; unlike the list and gallery screens, this does not update the
        // "exit_add" counter.
        super.onBackPressed();

    }
}
