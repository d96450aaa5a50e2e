/*
 * Shows the details of one nursery passed in through intent extras. Name, mobile, address,
 * description, district, city and image URL are copied into fields and then into text views. The
 * mobile number is made tappable through a DialNumberSpan with LinkMovementMethod, and the image
 * is loaded with Glide, with default_pic as placeholder and fallback. When the network is
 * available it shows a banner ad and, on a counter kept in the "ContentExitCommon" preference,
 * loads an interstitial. Back presses go through a ScreenBackPressedCallback registered with the
 * dispatcher.
 */
package brinoria.tamil.talretec.trees.plants.forest.Nursery_Details;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.panel.ViewUtils;

import app.collect.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.image.ImageLoadOptions;

import java.util.List;

import app.tasks.AdEventListener;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.events.DialNumberSpan;

import app.nursery.NurseryViewClickListener;

import app.prefs.PrefsHelper;

public class Activity_Nursery_View extends AppCompatActivity {
    /**
     * This constant is assigned once in the static initializer, so its value is 0.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final PrefsHelper prefs;
    /**
     * The callback is built in the constructor with this activity and true, and is only registered
     * with the dispatcher in onCreate.
     */
    public final ScreenBackPressedCallback backPressedCallback;
    public Toolbar toolbar;
    public int nurseryId;
    public int regUserId;
    public String name;
    public String mobile;
    public String address;
    public String description;
    public String district;
    public String city;
    public String imageUrl;
    public TextView nurseryNameText;
    public TextView mobileText;
    public TextView locationText;
    public TextView location2Text;
    public TextView addressText;
    public TextView detailText;
    public ImageView expandedImage;
    public ImageView reportImage;
    public RelativeLayout adsLayView;
    public LinearLayout adsLayout;
    public MaxInterstitialAd interstitialAd;
    public String emptyText;
    public List items;

    public Activity_Nursery_View() {
        this.emptyText = "";
        this.prefs = new PrefsHelper(25, null);
        this.backPressedCallback = new ScreenBackPressedCallback(5, this, true);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_nursery_view);
        this.adsLayView = (RelativeLayout) this.findViewById(R.id.ads_layview);
        this.adsLayout = (LinearLayout) this.findViewById(R.id.ads_lay);
        final Bundle extras = this.getIntent().getExtras();
        // Without extras every string field stays null and both ids stay 0; setText then shows
        // empty views.
        if (extras != null) {
            this.name = extras.getString("name");
            // getInt returns 0 when "nursery_id" or "reg_user_id" is missing.
            this.nurseryId = extras.getInt("nursery_id");
            this.regUserId = extras.getInt("reg_user_id");
            this.mobile = extras.getString("mobile");
            this.address = extras.getString("address");
            this.description = extras.getString("description");
            this.district = extras.getString("district");
            this.city = extras.getString("city");
            this.imageUrl = extras.getString("image_url");
            ViewUtils.printLog(new StringBuilder("id userid ").append(this.nurseryId).append(" "), this.regUserId, System.out);
        }
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // drops it automatically when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
        // Only the online branch shows the ad containers and loads ads.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.initAds(this);
            AppUtils.loadBannerAd(this, "YOUR_BANNER_AD_UNIT_ID", this.adsLayout);
            this.adsLayout.setVisibility(View.VISIBLE);
            this.adsLayView.setVisibility(View.VISIBLE);
            // An interstitial is loaded on every fifth visit
            if (this.prefs.getInt(this, "ContentExitCommon") == 4) {
                this.prefs.putInt(this, "ContentExitCommon", 0);
                AppUtils.initAds(this);
                this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                // The listener is attached before loadAd so that it receives the load events.
                this.interstitialAd.setListener(new AdEventListener(this, 4));
                this.interstitialAd.loadAd();
            } else {
                this.prefs.putInt(this, "ContentExitCommon", this.prefs.getInt(this, "ContentExitCommon") + 1);
            }
        } else {
            // Offline, both ad containers are removed from layout with GONE rather than INVISIBLE,
            // so they take no space.
            this.adsLayout.setVisibility(View.GONE);
            this.adsLayView.setVisibility(View.GONE);
        }
        this.setSupportActionBar(this.toolbar = (Toolbar) this.findViewById(R.id.toolbar1));
        this.getSupportActionBar().show();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new NurseryViewClickListener(this, 0));
        this.toolbar.setTitle("நர்சரி விபரம்");
        this.nurseryNameText = (TextView) this.findViewById(R.id.Nursery_name);
        this.mobileText = (TextView) this.findViewById(R.id.Nursery_mobile);
        this.locationText = (TextView) this.findViewById(R.id.Nursery_location);
        this.location2Text = (TextView) this.findViewById(R.id.Nursery_location2);
        this.addressText = (TextView) this.findViewById(R.id.Nursery_address);
        this.detailText = (TextView) this.findViewById(R.id.Nursery_detail);
        this.expandedImage = (ImageView) this.findViewById(R.id.expandedImage);
        this.reportImage = (ImageView) this.findViewById(R.id.img_report);
        this.nurseryNameText.setText(this.name);
        this.mobileText.setText(this.mobile);
        this.locationText.setText(this.city);
        this.location2Text.setText(this.district);
        this.addressText.setText(this.address);
        this.detailText.setText(this.description);
        final SpannableStringBuilder text = new SpannableStringBuilder("" + this.mobile);
        // The span covers the whole text from 0 to its length, and flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not added to the span.
        text.setSpan(new DialNumberSpan(this, 16), 0, text.length(), 33);
        this.mobileText.setText(text);
        // LinkMovementMethod is what passes taps on the text to click-handling spans; without it
        // the span would not respond.
        this.mobileText.setMovementMethod(LinkMovementMethod.getInstance());
        // Both null and "" count as no image and take the fallback branch.
        final boolean isEmptyUrl = this.imageUrl == null || this.imageUrl.equals("");
        final DiskCacheStrategy cacheOption = ImageLoadOptions.DEFAULT_OPTIONS;
        if (!isEmptyUrl) {
            this.expandedImage.setVisibility(View.VISIBLE);
            // default_pic shows while the image loads and again if loading fails. Memory caching
            // stays on, and the disk cache uses the shared DEFAULT_OPTIONS strategy.
            Glide.with(this).load(this.imageUrl).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(cacheOption).into(this.expandedImage);
        } else {
            this.expandedImage.setVisibility(View.VISIBLE);
            // The fallback loads a drawable resource id looked up by name in this package, with
            // the same placeholder, error image and cache settings as the URL branch.
            Glide.with(this).load(this.getResources().getIdentifier("default_pic".replaceAll(".webp", ""), "drawable", this.getPackageName())).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).skipMemoryCache(false).diskCacheStrategy(cacheOption).into(this.expandedImage);
        }
        // The report icon, the expanded image and the share button share one listener class, told
        // apart by the integers 1, 2 and 3; the toolbar navigation uses 0.
        this.reportImage.setOnClickListener(new NurseryViewClickListener(this, 1));
        this.expandedImage.setOnClickListener(new NurseryViewClickListener(this, 2));
        ((FloatingActionButton) this.findViewById(R.id.content_share)).setOnClickListener(new NurseryViewClickListener(this, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
