/*
 * Shows one pushed notification: it reads the id, the ad counter, the title and the message from
 * the intent extras and marks the matching row in the noti_cal table as closed. It shows the
 * message in a WebView, either as a loaded URL or as HTML wrapped in a Tamil-font page. While the
 * network is available it also shows a banner and, in a repeating visit cycle, loads an
 * interstitial. The SQLite handle opened in onCreate is shared by its statements and closed in
 * onDestroy. Close and share buttons go to one listener class, and the static helpers build the
 * share intents.
 */
package brinoria.tamil.talretec.trees.plants.forest.Push_notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ScreenBackPressedCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.tasks.AdEventListener;
import app.tasks.LongClickBlocker;
import app.tasks.PageLoadWebClient;

import java.util.ArrayList;
import java.util.List;

import listeners.NotificationButtonListener;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

import app.collect.AppUtils;

public class ST_Activity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy; the create and update statements both run
     * through this handle.
     */
    public SQLiteDatabase database;

    public WebView webView;
    public String title, message;
    public PrefsHelper preferences;
    /**
     * With no extras, notificationId stays 0, so the update in onCreate only matches a row whose
     * id is 0.
     */
    public int notificationId, notiAdd;

    public RelativeLayout adContainer;

    public LinearLayout adLayout;

    public MaxInterstitialAd interstitialAd;


    public String stickyText = "", shareContent = "";

    public ST_Activity() {

    }

    public List list = new ArrayList();
    public List<ResolveInfo> resInfo;
    /**
     * One name for both the CREATE and the UPDATE, so the two statements always address the same
     * table.
     */
    public final String tableName = "noti_cal";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_st_lay);

        preferences = new PrefsHelper(25, null);
        database = openOrCreateDatabase("talretec_db", Context.MODE_PRIVATE, null);
        getPackageManager();
        adContainer = findViewById(R.id.ads_layview);
        adLayout = findViewById(R.id.ads_lay);

        // The callback field is set when the object is built, before onCreate runs, so it is not
        // null here.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // IF NOT EXISTS makes this a no-op after the first run. It must come before the update
        // below, which would fail on a missing table.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR," +
                "message VARCHAR," +
                "date VARCHAR," +
                "time VARCHAR," +
                "isclose INT(4)," +
                "isshow INT(4) default 0," +
                "type VARCHAR," +
                "bm VARCHAR," +
                "ntype VARCHAR," +
                "url VARCHAR" +
                ");");

        webView = findViewById(R.id.web);
        NestedScrollView scrollView = findViewById(R.id.scrool);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int idd = bundle.getInt("idd");
            int Noti_ad = bundle.getInt("Noti_add");
            title = bundle.getString("title");
            message = bundle.getString("message");
            notificationId = idd;
            notiAdd = Noti_ad;
            // Stored on every launch with extras; if the key is absent, getInt returns 0.
            preferences.putInt(getApplicationContext(), "Noti_add", notiAdd);
            stickyText = title;
        }
        if (AppUtils.isNetworkAvailable(this)) {

            AppUtils.initAds(this);
            AppUtils.loadBannerAd(this, "YOUR_BANNER_AD_UNIT_ID", adLayout);
            adLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);


            // Cycle: a stored 0 or 3 resets to 1 and loads an interstitial; any other value is
            // incremented. Trace: 0 → load, 1; then 2; then 3; then load, 1. So an ad loads on the
            // first online visit and every third one after that. Offline visits leave the counter
            // unchanged.
            if (preferences.getInt(this, "NotiContentExit") == 0 || preferences.getInt(this, "NotiContentExit") == 3) {
                preferences.putInt(this, "NotiContentExit", 1);
                AppUtils.initAds(this);
                interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
                interstitialAd.setListener(new AdEventListener(this, 5));
                interstitialAd.loadAd();

            } else {
                preferences.putInt(this, "NotiContentExit", preferences.getInt(this, "NotiContentExit") + 1);
            }
        } else {
            adLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }

        database.execSQL("update " + tableName + " set isclose='1' where id='" + notificationId + "'");
        webView.setOnLongClickListener(new LongClickBlocker(this, 17));
        TextView sticky = findViewById(R.id.sticky);
        sticky.setText(stickyText);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Built before the null check; with a null message, string concatenation puts the text
        // null into the body. The bamini face comes from the bundled font asset.
        String ALTER_TBL1 = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>" + message + "</body></html>";

        if (message != null) {
            if (message.length() > 4) {
                String st = message.substring(0, 4);

                if (st.equals("http")) {
                    webView.loadUrl(message);
                } else {
                    webView.loadDataWithBaseURL("", ALTER_TBL1, "text/html", "utf-8", null);
                }
            } else {
                webView.loadDataWithBaseURL("", ALTER_TBL1, "text/html", "utf-8", null);
            }
        } else {
            webView.loadDataWithBaseURL("", ALTER_TBL1, "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new PageLoadWebClient(this, 17));

        AppCompatButton close = findViewById(R.id.btn_close);
        // The same listener class handles both buttons, told apart by code 0 for close and 1 for
        // share.
        close.setOnClickListener(new NotificationButtonListener(this, 0));


        FloatingActionButton fab_share = findViewById(R.id.fab_share);
        fab_share.setOnClickListener(new NotificationButtonListener(this, 1));

    }

    public static void shareToApp(ST_Activity activity, ResolveInfo resolveInfo, String text_share) {

        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {


            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);

            waIntent.setType("text/*");
            waIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));


            // Uri.encode escapes the newlines and spaces, so the whole message survives as a
            // single text query parameter.
            Uri url = Uri.parse("whatsapp://send?text=" + Uri.encode(activity.getString(R.string.app_header_content_share) + "\n\n"
                + "http://share.example/app" + "\n\n" + text_share + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://share.example/app" + "\n\n"));

            // This overrides the ACTION_SEND set above. setData also clears the type set earlier,
            // so the URI and the package alone decide resolution.
            waIntent.setAction(Intent.ACTION_VIEW);
            waIntent.setData(url);
            waIntent.setPackage("com.whatsapp");
            activity.startActivity(waIntent);


        } else {
            Intent openInChooser = new Intent();
            openInChooser.setAction(Intent.ACTION_SEND);
            openInChooser.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_tamil));
            openInChooser.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_header_content_share) + "\n\n"
                + "http://share.example/app" + "\n\n" + text_share + "\n\n" + activity.getString(R.string.tree_content_share) + "\n\n" + "http://share.example/app" + "\n\n");
            // An explicit component sends the intent straight to the given activity, with no
            // system picker.
            openInChooser.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            openInChooser.setType("text/*");
            activity.startActivity(openInChooser);

        }

    }


    /**
     * Lists every activity that accepts ACTION_SEND with text/plain. Extras play no part in intent
     * matching, so the sample text does not affect the result. Each ResolveInfo carries the
     * package and activity name that shareToApp uses.
     */
    public static List getShareActivities(ST_Activity context) {
        PackageManager pm = context.getPackageManager();
        List resInfo = new ArrayList();
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");
        resInfo = pm.queryIntentActivities(shareIntent, 0);
        return resInfo;
    }

    public final ScreenBackPressedCallback backPressedCallback = new ScreenBackPressedCallback(6, this, true);

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before the database was opened.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
