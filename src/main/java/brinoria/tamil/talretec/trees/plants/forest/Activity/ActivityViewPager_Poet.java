/*
 * Shows a category's items in a pager that is moved with its own back and next arrows, because the
 * toolbar is hidden. On some opens it also loads a full-screen interstitial ad. onCreate registers
 * a back callback, clears the static item list, reads the position, toolbar name and category from
 * the intent, and advances the ContentExitCommon counter when a network is available. It then
 * starts RequestTask in mode 3 and attaches the arrow and page listeners. Activity_Content_View
 * reads and writes the same counter key.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackPressedCallback;
import androidx.viewpager.widget.ViewPager;

import app.collect.AppUtils;
import app.tasks.AdEventListener;
import app.tasks.PageNavListener;
import app.tasks.PagerPageListener;
import app.tasks.RequestTask;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

import app.prefs.PrefsHelper;

public class ActivityViewPager_Poet extends AppCompatActivity {

    // -----------------------------
// FIELDS
// -----------------------------
    public ViewPager viewPager;
    public List itemList;
    public Cursor cursor;
    public ImageView next, back;
    public TextView count;
    public String title, toolbarName, category;
    // -----------------------------
// INTENT / DATA
// -----------------------------
    public int viewPosition;
    // -----------------------------
// DATA SOURCES
// -----------------------------
    public static final ArrayList items = new ArrayList<>();
    /**
     * Created at the start of onCreate and kept for the activity's life.
     */
    public ActivityInitializer dbHelper;
    public PrefsHelper prefs;
    public MaxInterstitialAd interstitialAd;

    /**
     * Built at construction and registered in onCreate against this activity's lifecycle, so back
     * presses go through it.
     */
    public final ScreenBackPressedCallback backCallback = new ScreenBackPressedCallback(1, ActivityViewPager_Poet.this, true);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager1);
        // -----------------------------
// DATABASE
// -----------------------------
        dbHelper = new ActivityInitializer(this);

        getOnBackPressedDispatcher().addCallback(this, backCallback);
        prefs = new PrefsHelper(25, null);

        // The item list is static and shared by every instance, so it is emptied before this
        // screen fills it again.
        items.clear();


// -----------------------------
// VIEWS
// -----------------------------
        TextView toolbar_text = (TextView) findViewById(R.id.tool_text);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        back = (ImageView) findViewById(R.id.back);
        next = (ImageView) findViewById(R.id.next);
        count = (TextView) findViewById(R.id.count);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is hidden, which leaves the arrows and the pager as the only navigation on
        // this screen.
        toolbar.setVisibility(View.GONE);


// -----------------------------
// INTENT DATA
// -----------------------------
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave viewPosition at 0 and the two strings null.
        if (bundle != null) {
            viewPosition = bundle.getInt("view_position");
            toolbarName = bundle.getString("toolbar_name");
            category = bundle.getString("category");
        }
        // With a network, a counter value of 4 is reset to 0 and an interstitial is loaded; any
        // other value is raised by one. From 0 it takes four opens (1, 2, 3, 4) before the next
        // load, so the ad runs on every fifth networked open. Offline opens do not change the
        // counter.
        if (AppUtils.isNetworkAvailable(this)) {
            if (prefs.getInt(this, "ContentExitCommon") == 4) {
                prefs.putInt(this, "ContentExitCommon", 0);
                AppUtils.initAds(this);

                interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                interstitialAd.setListener(new AdEventListener(this, 0));

                interstitialAd.loadAd();
            } else {
                prefs.putInt(this, "ContentExitCommon", prefs.getInt(this, "ContentExitCommon") + 1);
            }
        }
        // Logs the received extras to standard output.
        System.out.println("category : " + category);
        System.out.println("toolbar_name : " + toolbarName);
        System.out.println("view_position : " + viewPosition);

        // -----------------------------
// RUN WORKER TASK
// -----------------------------
        new RequestTask(this, 3).execute();

// -----------------------------
// NAVIGATION BUTTONS
// -----------------------------
        back.setOnClickListener(new PageNavListener(this, 0));
        // Both arrows share PageNavListener, with 0 for back and 1 for next.
        next.setOnClickListener(new PageNavListener(this, 1));

// -----------------------------
// VIEWPAGER
// -----------------------------
        viewPager.requestDisallowInterceptTouchEvent(true);
        // The line above asks parent views not to intercept the pager's touch events, and the
        // page-change listener below uses mode 3, matching the task mode.
        viewPager.addOnPageChangeListener(new PagerPageListener(this, 3));


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }


}
