/*
 * Displays one HTML content string about a tree in a WebView, under a toolbar that shows the tree
 * name and the section title. When a network is available it adds a banner ad and an occasional
 * interstitial. All the work happens in onCreate: it looks up the views, reads the extras,
 * registers back handling, then builds and loads the page. Finally it either shows and fills the
 * ad area or hides it. How often the interstitial loads depends on the ContentExitCommon counter,
 * whose key ActivityViewPager_Poet also uses.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackPressedCallback;

import app.collect.AppUtils;
import app.panel.BackClickListener;
import app.tasks.AdEventListener;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class Activity_Content_View extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public Toolbar toolbar;
    public WebView webView1;
    public TextView toolbar_text,title;
    public RelativeLayout adsLayout1;
    public LinearLayout adsContainer;
    public String content, toolbar_name, tree_name;

    /**
     * Reads and writes the ContentExitCommon counter that decides when an interstitial is loaded.
     */
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public MaxInterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    /**
     * Registered in onCreate, so back presses on this screen go through this callback.
     */
    public final ScreenBackPressedCallback backCallback = new ScreenBackPressedCallback(2, Activity_Content_View.this, true);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_view);

        AppUtils.initAds(Activity_Content_View.this);

        webView1 = (WebView) findViewById(R.id.webview);
        toolbar_text = (TextView) findViewById(R.id.tool_text);
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        adsLayout1 = (RelativeLayout) findViewById(R.id.ads_layview);
        adsContainer = (LinearLayout) findViewById(R.id.ads_lay);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Bundle bundle = getIntent().getExtras();
        // Without extras all three strings stay null. Concatenating a null content into the page
        // below inserts the literal text null.
        if (bundle != null) {
            content = bundle.getString("content");
            toolbar_name = bundle.getString("toolbar_name");
            tree_name = bundle.getString("tree_name");

        }
        // Registration needs the activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(Activity_Content_View.this, 6));

        toolbar_text.setText(tree_name);
        title.setText(toolbar_name);

        // Long presses on the page go to LongClickBlocker instead of the WebView's default
        // handling.
        webView1.setOnLongClickListener(new LongClickBlocker(Activity_Content_View.this, 1));
        webView1.setWebViewClient(new PageLoadWebClient(this, 1));
        // Wraps the raw content in a minimal HTML page with a fixed 14px font size and 20px line
        // height. It also declares a font family loaded from the app's assets, which the content
        // markup can refer to. The empty base URL and utf-8 encoding make the string itself the
        // whole document.
        webView1.loadDataWithBaseURL("", "<!DOCTYPE html> <html><head><style> body { font-size:14px; LINE-HEIGHT:20px } </style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + content + "</body></html>", "text/html", "utf-8", null);

        // Ads are only set up with a network; otherwise both ad containers are hidden so they take
        // no space.
        if (AppUtils.isNetworkAvailable(Activity_Content_View.this)) {
            AppUtils.initAds(Activity_Content_View.this);
            AppUtils.loadBannerAd(Activity_Content_View.this, "YOUR_BANNER_AD_UNIT_ID", adsContainer);

            adsContainer.setVisibility(View.VISIBLE);
            adsLayout1.setVisibility(View.VISIBLE);

            // When the counter is 4 it is set to 0 and then straight away raised to 1, so the next
            // three networked opens (2, 3, 4) come before the following load. The interstitial
            // therefore loads on every fourth networked open of this screen.
            if (prefs.getInt(Activity_Content_View.this, "ContentExitCommon") == 4) {
                prefs.putInt(Activity_Content_View.this, "ContentExitCommon", 0);
                prefs.putInt(Activity_Content_View.this, "ContentExitCommon", prefs.getInt(Activity_Content_View.this, "ContentExitCommon") + 1);
                // Selects the max mediation provider and initializes the AppLovin SDK with an
                // empty completion callback before the interstitial is created.
                AppLovinSdk.getInstance(Activity_Content_View.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(Activity_Content_View.this, configuration -> {
                });
                interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", Activity_Content_View.this);
                interstitialAd.setListener(new AdEventListener(this, 1));

                interstitialAd.loadAd();
            } else {
                // Any counter value other than 4 is raised by one, including values written by
                // ActivityViewPager_Poet under the same key.
                prefs.putInt(Activity_Content_View.this, "ContentExitCommon", prefs.getInt(Activity_Content_View.this, "ContentExitCommon") + 1);
            }
        } else {
            adsContainer.setVisibility(View.GONE);
            adsLayout1.setVisibility(View.GONE);
        }
    }

}
