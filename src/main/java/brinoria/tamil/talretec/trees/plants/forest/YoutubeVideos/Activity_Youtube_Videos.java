/*
 * Shows two video tabs under a toolbar whose title comes from the toolbar_name extra. Tab taps
 * move the ViewPager and record currentTab. Swipes select the matching tab through
 * TabLayoutOnPageChangeListener, which in turn calls onTabSelected, so currentTab follows both.
 * Back on the second tab returns to the first; back on the first tab closes the screen and
 * advances the exit_add counter.
 */
package brinoria.tamil.talretec.trees.plants.forest.YoutubeVideos;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.panel.BackClickListener;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

import videos.TabPagerAdapter;

public class Activity_Youtube_Videos extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Index of the visible tab, which onBackPressed uses to choose between switching tabs and
     * closing.
     */
    public int currentTab = 0;
    public String toolbarName;
    public final PrefsHelper preferences = new PrefsHelper(25, null);
    public TextView toolbarTitle;

    @Override
    public void onBackPressed() {
        // Counter cycle: a stored 0 or 3 resets to 1, and any other value is incremented, so the
        // stored values run 1, 2, 3, 1.
        if (currentTab == 0) {
            finish();
            // Logged before the update, so this shows the value left by the previous exit.
            System.out.println("------xxx exit_add :" + preferences.getInt(this, "exit_add"));
            if (preferences.getInt(this, "exit_add") == 0 || preferences.getInt(this, "exit_add") == 3) {
                preferences.putInt(this, "exit_add", 1);
            } else {
                preferences.putInt(this, "exit_add", preferences.getInt(this, "exit_add") + 1);
            }
        } else {
            viewPager.setCurrentItem(0);
            currentTab = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_home);
        Bundle B = getIntent().getExtras();
        if (B != null) {
            // Without extras the title stays null, and setText(null) leaves the toolbar text
            // empty.
            toolbarName = B.getString("toolbar_name");
        }
        toolbarTitle = findViewById(R.id.tool_text);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so the action bar is not null here.
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 28));
        toolbarTitle.setText(toolbarName);
        tabLayout = findViewById(R.id.tablayout_id);
        tabLayout.addTab(tabLayout.newTab().setText("\u0bae\u0bb0\u0bae\u0bcd \u0b95\u0bbe\u0ba3\u0bca\u0bb3\u0bbf\u0b95\u0bb3\u0bcd"));
        tabLayout.addTab(tabLayout.newTab().setText("\u0ba8\u0bbf\u0ba4\u0bcd\u0bb0\u0bbe \u0b95\u0bbe\u0ba3\u0bca\u0bb3\u0bbf\u0b95\u0bb3\u0bcd"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));

        viewPager = findViewById(R.id.viewpager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Read after both tabs are added, so the adapter is told there are two pages.
        int tabCount = tabLayout.getTabCount();
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
        adapter.tabCount = tabCount;
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        currentTab = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
