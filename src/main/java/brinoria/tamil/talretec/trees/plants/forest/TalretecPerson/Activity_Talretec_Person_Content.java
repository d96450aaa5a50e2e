/*
 * Shows one article: a title, an optional header image loaded with Glide, and a body in a WebView.
 * The body is either loaded as a URL or wrapped in an HTML page, and all of it comes from the
 * launching intent's extras. With a connection it shows a banner ad and keeps a counter in the
 * "ContentExitCommon" preference that loads an interstitial on every fifth open. The navigation
 * arrow, the share button and the header image go to ContentActionListener codes 0, 1 and 2. Back
 * presses go to backCallback, which is registered in onCreate.
 */
package brinoria.tamil.talretec.trees.plants.forest.TalretecPerson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.collect.AppUtils;

import app.image.ImageLoadOptions;

import java.util.List;

import app.tasks.AdEventListener;
import app.tasks.PageLoadWebClient;
import app.tasks.LongClickBlocker;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.person.ContentActionListener;

import app.prefs.PrefsHelper;

public class Activity_Talretec_Person_Content extends AppCompatActivity {

    public String title, toolbar_name, description, imageUrl = "";
    public static final int adMode = 0;
    public PrefsHelper prefs;
    public WebView webView;
    public TextView titleView;
    public MaxInterstitialAd interstitialAd;
    public LinearLayout ad_containerr;
    public RelativeLayout adLay;
    public List list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_talretec_person);

        // The helper is built in onCreate here, while the other activities build theirs as a
        // field.
        prefs = new PrefsHelper(25, null);

        final Intent intent = getIntent();
        Bundle b = intent.getExtras();

        // The intent must carry extras. The code then calls startsWith on "description" and equals
        // on "imgurl", so both must be present and not null for onCreate to finish.
        title = b.getString("title");
        description = b.getString("description");
        imageUrl = b.getString("imgurl");
        toolbar_name = b.getString("toolbar_name");
        adLay = findViewById(R.id.ads_layview);
        ad_containerr = findViewById(R.id.ads_lay);

        b.getInt("id");

        b.getString("type");

        ImageView expandedImageView = (ImageView) findViewById(R.id.expandedImage);

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        webView = (WebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//for back press
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new ContentActionListener(this, 0));
        toolbar.setTitle(toolbar_name);//toolbar title is string value of toolbar_name

        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle. The field is set during construction, so it already exists here.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.initAds(this);
            AppUtils.loadBannerAd(this, "YOUR_BANNER_AD_UNIT_ID", ad_containerr);

            ad_containerr.setVisibility(View.VISIBLE);
            adLay.setVisibility(View.VISIBLE);

            //for interstitial ad loading
            int i_Ad = prefs.getInt(this, "ContentExitCommon");
            // The count runs only while online. Starting from 0, the first four opens store 1 to
            // 4, and the fifth reads 4, loads an interstitial and resets to 0.
            if (i_Ad == 4) {
                prefs.putInt(this, "ContentExitCommon", 0);
                AppUtils.initAds(this);
                interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                interstitialAd.setListener(new AdEventListener(this, 3));
                interstitialAd.loadAd();
            } else {
                prefs.putInt(this, "ContentExitCommon", i_Ad + 1);
            }
        } else {
            ad_containerr.setVisibility(View.GONE);
            adLay.setVisibility(View.GONE);
        }

        titleView.setText(title);
        webView.setOnLongClickListener(new LongClickBlocker(this, 15));
        String mimeType = "text/html";
        String encoding = "utf-8";
        webView.getSettings().setJavaScriptEnabled(true);
        // The body is placed in a minimal page with a 14px font, an 18px line height and a
        // @font-face that points at a font file in the app's assets.
        String text = "<!DOCTYPE html> <html><head><style> body { font-size:14px; LINE-HEIGHT:18px } </style>" + "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> " + "</head> <body ><br>" + description + "</body></html>";


        // A description that starts with "http" is a link to load directly
        if (description.startsWith("http")) {
            webView.loadUrl(description);
        } else {
            webView.loadDataWithBaseURL("", text, mimeType, encoding, null);
        }


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.content_share);

        fab.setOnClickListener(new ContentActionListener(this, 1));
        webView.setWebViewClient(new PageLoadWebClient(this, 15));
        // The header image is made visible only for a non-empty URL. Glide shows default_pic while
        // loading and when loading fails.
        if (!imageUrl.equals("")) {
            expandedImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(ImageLoadOptions.CACHE_STRATEGY)
                    .into(expandedImageView);

        }

        expandedImageView.setOnClickListener(new ContentActionListener(this, 2));

    }




    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The callback is created at construction time, before onCreate, so it can be passed to the
     * back-press dispatcher there.
     */
    public final ScreenBackPressedCallback backCallback = new ScreenBackPressedCallback(4, this, true);
}
