/*
 * Hosts the nursery listing screen: a ViewPager backed by NurseryPagerAdapter, kept in step with a
 * hidden TabLayout that holds one tab. Tab selection moves the pager, and page changes move the
 * tab indicator. The static selectedTabIndex carries the chosen tab across instances and decides
 * what back does. The intent extra "registred" drives start-up: a value of 1 shows the terms
 * dialog while the "tc_nursery" preference is 0, and otherwise opens Activity_Add_Nursery
 * directly. The static searchButton exposes the filter button beyond this instance and is cleared
 * when that instance is destroyed.
 */
package brinoria.tamil.talretec.trees.plants.forest.Nursery_Details;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.NoOpDismissListener;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.tasks.TaskDispatcher;
import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;

import app.answer.ActionClickListener;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

import app.nursery.NurseryClickListener;
import app.nursery.NurseryPagerAdapter;

public class Activity_Nursery extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * This field is static, so it survives across instances. It is written by onTabSelected, reset
     * to 0 at the end of every back press, and read in onCreate when needsRegistration is set.
     */
    static public int selectedTabIndex;
    /**
     * This is a static reference to a view of one instance. onDestroy clears it only if it still
     * points at this instance's button.
     */
    static public FloatingActionButton searchButton;
    public final String logTag;
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public Toolbar toolbar;
    public String statusText;
    public TextView subtitle;
    /**
     * This becomes true when extras exist but "registred" is 0 or absent, since Bundle.getInt
     * returns 0 for a missing key.
     */
    public boolean needsRegistration;
    public int registeredValue;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backArrow;
    public ImageView accountButton;
    public ImageView newArticlesIcon;
    public ImageView informationButton;
    public int pageIndex;
    public ProgressDialog progressDialog;

    public Activity_Nursery() {
        this.statusText = "";
        this.needsRegistration = false;
        this.registeredValue = 0;
        this.pageIndex = 0;
        this.logTag = "MainActivity";
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab viewPager) {
        // The parameter named viewPager is the tapped tab, while this.viewPager is the pager
        // field. The pager moves to the tab's position, and that position is kept for later back
        // presses.
        this.viewPager.setCurrentItem(viewPager.getPosition());
        Activity_Nursery.selectedTabIndex = viewPager.getPosition();
    }

    public final void showTermsDialog() {
        // The dialog shows the bundled asset terms_condition_nursery.html in a WebView. The
        // long-click blocker and the page client are attached to that WebView, and the agree text
        // gets a listener that is given the dialog itself.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialogue_info);
        final TextView textView = (TextView) dialog.findViewById(R.id.agree);
        final WebView webView = (WebView) dialog.findViewById(R.id.web_terms_condition);
        webView.loadUrl("file:///android_asset/terms_condition_nursery.html");
        webView.setOnLongClickListener(new LongClickBlocker(this, 16));
        webView.setWebViewClient(new PageLoadWebClient(this, 16));
        textView.setOnClickListener(new ActionClickListener(this, dialog, 11));
        dialog.setOnDismissListener(new NoOpDismissListener(this, 16));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // When selectedTabIndex is 1, back only returns the pager to page 0. Any other value
        // finishes the screen and advances the "exit_add" counter, for example from 3 to 1 or from
        // 2 to 3.
        if (Activity_Nursery.selectedTabIndex == 1) {
            this.viewPager.setCurrentItem(0);
        } else {
            this.finish();
            System.out.println("------xxx exit_add :" + this.prefs.getInt(this, "exit_add"));
            // The exit counter runs through 1, 2, 3 and then starts again
            if (this.prefs.getInt(this, "exit_add") == 0 || this.prefs.getInt(this, "exit_add") == 3) {
                this.prefs.putInt(this, "exit_add", 1);
            } else {
                this.prefs.putInt(this, "exit_add", this.prefs.getInt(this, "exit_add") + 1);
            }
        }
        // The index is reset in both branches, so the next instance starts from tab 0 unless a tab
        // is selected again.
        Activity_Nursery.selectedTabIndex = 0;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_katurai);
        this.setSupportActionBar(toolbar = (Toolbar) this.findViewById(R.id.toolbar_1));
        this.subtitle = (TextView) this.toolbar.findViewById(R.id.subtitle);
        this.backArrow = (ImageView) this.toolbar.findViewById(R.id.backarrow);
        this.accountButton = (ImageView) this.toolbar.findViewById(R.id.account_button);
        this.newArticlesIcon = (ImageView) this.toolbar.findViewById(R.id.new_articals_icon);
        this.informationButton = (ImageView) this.toolbar.findViewById(R.id.information_button);
        this.accountButton.setVisibility(View.VISIBLE);
        this.informationButton.setVisibility(View.VISIBLE);
        this.newArticlesIcon.setVisibility(View.GONE);
        this.accountButton.setImageResource(R.drawable.pluswhite);
        final Bundle extras = this.getIntent().getExtras();
        // With no extras, registeredValue stays 0 and needsRegistration stays false, so neither
        // start-up branch below runs.
        if (extras != null) {
            try {
                this.registeredValue = extras.getInt("registred");
            } catch (Exception ex) {
                this.needsRegistration = true;
            }
            // For example, extras without "registred" give getInt 0, which sets needsRegistration,
            // which then moves the pager to the stored selectedTabIndex.
            if (this.registeredValue == 0) {
                this.needsRegistration = true;
            }
        }
        this.subtitle.setText("நர்சரி தகவல்");
        this.tabLayout = (TabLayout) this.findViewById(R.id.tablayout_id);
        // The tab layout is hidden but still used: its tab count sets the adapter's page count,
        // and it stays linked to the pager.
        this.tabLayout.setVisibility(View.GONE);
        (searchButton = (FloatingActionButton) this.findViewById(R.id.fav_add)).setImageResource(R.drawable.icon_filter);
        final TabLayout.Tab tab = this.tabLayout.newTab();
        tab.setText("மரப்பண்ணைகள்");
        this.tabLayout.addTab(tab);
        this.tabLayout.setTabGravity(0);
        this.tabLayout.setTabTextColors(this.getResources().getColor(R.color.colorWhite), this.getResources().getColor(R.color.colorWhite));
        this.tabLayout.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.colorWhite));
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // Exactly one tab was added above, so tabCount is 1 and the pager gets a single page.
        final int tabCount = this.tabLayout.getTabCount();
        final NurseryPagerAdapter nurseryPagerAdapter = new NurseryPagerAdapter(supportFragmentManager);
        nurseryPagerAdapter.pageCount = tabCount;
        this.viewPager.setAdapter(nurseryPagerAdapter);
        this.informationButton.setOnClickListener(new NurseryClickListener(this, 0));
        // Registering the listener here and the page listener on the next line makes the sync
        // two-way; with only one of them, the tab and the page could disagree.
        this.tabLayout.setOnTabSelectedListener(this);
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.backArrow.setOnClickListener(new NurseryClickListener(this, 1));
        if (this.needsRegistration) {
            this.viewPager.setCurrentItem(Activity_Nursery.selectedTabIndex);
        }
        if (this.registeredValue == 1) {
            // The terms dialog appears while "tc_nursery" is 0; any other stored value skips
            // straight to the add screen.
            if (this.prefs.getInt(this, "tc_nursery") == 0) {
                this.showTermsDialog();
            } else {
                this.startActivity(new Intent(this, Activity_Add_Nursery.class));
            }
        }
        searchButton.setOnClickListener(new NurseryClickListener(this, 2));
        this.accountButton.setOnClickListener(new NurseryClickListener(this, 3));
        // The dispatcher runs at least 300 ms later on this thread's looper, after onCreate has
        // returned.
        new Handler(Looper.myLooper()).postDelayed(new TaskDispatcher(this, 13), 300L);
    }

    @Override
    protected void onDestroy() {
        // This is a reference comparison, so a button set by a newer instance is not wiped when an
        // older instance is destroyed.
        if (searchButton == this.findViewById(R.id.fav_add)) {
            searchButton = null;
        }
        super.onDestroy();
    }
}
