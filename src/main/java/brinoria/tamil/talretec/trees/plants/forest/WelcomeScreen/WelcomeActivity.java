/*
 * Runs the first-launch intro slider. onCreate reads FirstTimeStartFlag from the IntroSliderApp
 * preferences, which defaults to true. If the flag is false, it goes straight to MainActivity;
 * otherwise it records the first-start date and builds a full-screen four-slide pager. updateDots
 * redraws the page indicators, and completeIntro clears the flag and opens MainActivity. Skip,
 * next and page-change events go to listener classes created with codes 0, 1 and 6.
 */
package brinoria.tamil.talretec.trees.plants.forest.WelcomeScreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.tasks.PagerPageListener;

import intro.IntroClickListener;
import intro.IntroPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class WelcomeActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public int[] layouts;
    public TextView[] dots;
    public Button skipButton, nextButton;
    public Toolbar toolbar;
    public RelativeLayout relativeLayout;

    public final PrefsHelper preferences = new PrefsHelper(25, null);


    /**
     * Rebuilds every dot on each call, one per layout, all white, then turns the current one
     * green. currentPage must lie in 0 to layouts.length - 1. Example: with four layouts and page
     * 2, the third dot is green.
     */
    public void updateDots(int currentPage) {
        dotsLayout.removeAllViews();
        dots = new TextView[layouts.length];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(Color.parseColor("#ffffff"));
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(Color.parseColor("#4F9A4F"));
    }


    /**
     * commit writes synchronously, so the flag is stored before MainActivity starts. finish then
     * removes the intro from the back stack.
     */
    public void completeIntro() {
        SharedPreferences getSharedPreferences = getApplicationContext().getSharedPreferences("IntroSliderApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("FirstTimeStartFlag", false);
        editor.commit();

        startActivity(new Intent(this, MainActivity.class));
        finish();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The thread policy is built with permitAll, and the VM policy comes from an empty
        // builder; both replace whatever policy was set before.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        SharedPreferences clSharedPreferences = getApplicationContext().getSharedPreferences("IntroSliderApp",
                Context.MODE_PRIVATE);
        boolean Firsttime = clSharedPreferences.getBoolean("FirstTimeStartFlag", true);

        // finish does not return from onCreate, so the layout and pager setup below still run for
        // a returning user.
        if (!Firsttime) {
            completeIntro();
            finish();
        } else {
            Calendar calendar = Calendar.getInstance();
            Date currentTime = calendar.getTime();
            // Day, abbreviated month name and year in the device's default locale, stored under
            // the indroScreen key.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String currentTime1 = dateFormat.format(currentTime);
            System.out.println("----Current time FirstTimeStartApp => " + currentTime1);
            preferences.putString(this, "indroScreen", currentTime1);
        }

        // These flags let the slides draw behind the status bar, which is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Window window = this.getWindow();

// let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);


        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.dotLayout);
        nextButton = findViewById(R.id.btn_next);
        skipButton = findViewById(R.id.btn_skip);
        toolbar = findViewById(R.id.toolbar);
        relativeLayout = findViewById(R.id.relative);

        toolbar.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.GONE);

        skipButton.setOnClickListener(new IntroClickListener(this, 0));

        //Next Button

        nextButton.setOnClickListener(new IntroClickListener(this, 1));


        // The slide order is not numeric: 1, 4, 2, 3. The adapter and the dot count both follow
        // this array's length.
        layouts = new int[]{
                R.layout.slider_1,
                R.layout.slider_4,
                R.layout.slider_2,
                R.layout.slider_3
        };


        Context applicationContext = getApplicationContext();
        // The adapter's fields are set directly before it is attached, so it has its layouts and
        // context from the first bind.
        IntroPagerAdapter adapter = new IntroPagerAdapter();
        adapter.layouts = layouts;
        adapter.context = applicationContext;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PagerPageListener(this, 6));
        // The page listener is not called for the starting page, so the first dot is highlighted
        // here.
        updateDots(0);
    }


}
