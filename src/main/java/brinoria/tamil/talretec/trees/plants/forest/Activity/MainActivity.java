/*
 * Hosts the home screen. onCreate opens the local SQLite database and creates its tables, then
 * builds the drawer, toolbar, animated background and two-page pager. It then starts background
 * work gated by stored flags: data loads, the install-referrer lookup, ads, the FCM token upload
 * and the update-info request. onResume schedules the daily notification, recounts open
 * notifications for the badge and registers the connectivity receiver that onPause unregisters,
 * while onDestroy closes the database opened in onCreate. The listener, handler and loader objects
 * created here are given the activity itself, so its public fields are the state they share with
 * it.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ScreenBackPressedCallback;
import androidx.recyclerview.widget.DrawerItem;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.ActionBarDrawerToggle;
import app.panel.ConnectivityReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import events.EventLogger;

import app.collect.AppUtils;

import app.keyboard.ItemClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.tasks.ReviewPromptCallbacks;
import app.tasks.MainHandler;
import app.tasks.DataLoaderThread;
import app.tasks.ButtonClickListener;
import app.tasks.DialogDismissListener;
import app.tasks.ResultCaptureListener;
import app.tasks.FcmUpdateTask;
import app.tasks.AdEventListener;
import app.tasks.NavClickListener2;
import app.tasks.PagerPageListener;

import app.tree.ItemArrayAdapter;

import app.api.ViewPagerAdapter;


import brinoria.tamil.talretec.trees.plants.forest.DailyNotification.DaliyNotificationReceiver;
import brinoria.tamil.talretec.trees.plants.forest.R;


import app.prefs.PrefsHelper;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity implements InstallReferrerStateListener {

    /**
     * Static, so every MainActivity instance reads and writes flags through the same helper; the
     * flag keys used below (referrerCheck, DB_MOVED plus version code, district_city plus date,
     * isvalid, fcm_update, review_time) all go through it.
     */
    public static final PrefsHelper prefs = new PrefsHelper(25, null);
    public AppUpdateManager appUpdateManager;
    /**
     * Both are filled in onCreate with the same dd/MMM/yyyy pattern and used only to build the
     * once-per-day district_city flag keys.
     */
    public String yesterdayDate, currentDate;
    public SQLiteDatabase db;
    public ProgressDialog progressDialog;
    public RelativeLayout movingLayout1, movingLayout2, movingLayout3;

    public Button nextButton, skipButton;
    /**
     * The notification table name is shared by the CREATE TABLE in onCreate and the unread-count
     * query in onResume, so both must keep using this field.
     */
    public final String notiTableName = "noti_cal";
    public InstallReferrerClient referrerClient;
    public TextView notificationCountText;
    public static final DaliyNotificationReceiver dailyNotificationReceiver = new DaliyNotificationReceiver();
    /**
     * Static fields written by scheduleDailyNotification on each call: the hour and minute parts
     * of the fixed time and the day value the receiver resolves from them.
     */
    public static String currentHour, currentMinute, todayCheck;
    /**
     * Registered with the back-pressed dispatcher in onCreate against this activity's lifecycle,
     * so it is active only while the activity is at least started.
     */
    public final ScreenBackPressedCallback backPressedCallback = new ScreenBackPressedCallback(3, this, true);

    /**
     * Static and given the activity explicitly, so it can be opened from listener objects that
     * hold a MainActivity reference; the send button's listener gets the two edit fields and the
     * dialog so it can read the input and dismiss it.
     */
    public static void showFeedbackDialog(MainActivity activity) {
        final Dialog feedbackdDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        feedbackdDialog.setContentView(R.layout.feedback);
        // Forces the soft keyboard open as soon as the dialog shows, because the dialog exists
        // only to collect typed feedback.
        feedbackdDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button send = (Button) feedbackdDialog.findViewById(R.id.send);
        EditText email  = (EditText) feedbackdDialog.findViewById(R.id.et_email);
        EditText feedback = (EditText) feedbackdDialog.findViewById(R.id.et_feedback);
        TextView privacy_link = (TextView) feedbackdDialog.findViewById(R.id.privacy_link);

        send.setOnClickListener(new ButtonClickListener(activity, feedback, email, feedbackdDialog, 1));

        privacy_link.setOnClickListener(new NavClickListener2(activity, 2));

        feedbackdDialog.show();

        feedbackdDialog.setOnDismissListener(new DialogDismissListener(activity, 2));
    }


    /**
     * Called from both onCreate and onResume, so on a fresh launch the alarm is set twice; the
     * time is always the fixed string 07:00, which splits into hour 07 and minute 00.
     */
    public static void scheduleDailyNotification(Context context) {
        String notificationTime = "07:00";
        String[] time = notificationTime.split(":");
        currentHour = time[0].trim();
        currentMinute = time[1].trim();
        System.out.println("Hour : " + currentHour);
        System.out.println("Min : " + currentMinute);
        if (dailyNotificationReceiver != null) {
            try {
                // Two distinct ParseException types are caught here: the unchecked android.net one
                // and the checked java.text one. If either is thrown, no alarm is set for this
                // call.
                todayCheck = DaliyNotificationReceiver.resolveDay(currentHour, currentMinute);
                System.out.println("Check_today" + todayCheck);
                dailyNotificationReceiver.setAlarm(1, context, todayCheck, notificationTime);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        }
    }


    public ListView drawerList;
    public TextView versionText;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public LinearLayout dotLayout;
    public Toolbar toolbar;
    public CharSequence title;


    public ImageView searchIcon, notificationIcon;
    public MaxInterstitialAd interstitialAd;




    /**
     * Closes the database that onCreate opened; the null check covers an activity destroyed before
     * that line ran.
     */
    @Override
    public void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    /**
     * The caller passes a one-element array as a shared holder. When the token task completes, the
     * task is executed with the fetched token, or with whatever token[0] holds if the fetch
     * failed. Since an AsyncTask instance can be executed only once, each call must be given a
     * fresh task.
     */
    private void executeWhenTokenReady(final String[] token, int mode, final AsyncTask task) {
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(new ResultCaptureListener(token, mode));
        tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> result) {
                String[] params = new String[1];
                params[0] = result.isSuccessful() ? result.getResult() : token[0];
                task.execute(params);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);

        this.title = getTitle();


        getResources().getStringArray(R.array.navigation_drawer_items_array);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        LinearLayout adView = findViewById(R.id.adView);

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The database and all four tables are created before any other step, because onResume
        // queries noti_cal right after onCreate and the loader threads started below are handed
        // this activity.
        db = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS state_list_table (id integer, state_name varchar);");
        db.execSQL("CREATE TABLE IF NOT EXISTS district_list_table (id integer,state_id varchar, district_name varchar);");
        db.execSQL("CREATE TABLE IF NOT EXISTS taluk_list_table (id integer,state_id varchar, district_id varchar,taluk_name varchar);");

        // noti_cal keeps an autoincrement id plus isclose and isshow flags stored as INT(4);
        // onResume counts rows where isclose is 0 to drive the notification badge.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + notiTableName + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        System.out.println("Android_id ====" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));


        scheduleDailyNotification(MainActivity.this);


        // The referrer lookup runs only while the stored referrerCheck flag is 0. That flag is set
        // to 1 only after a successful connection in onInstallReferrerSetupFinished, so any failed
        // attempt is retried on the next launch that has network.
        if (AppUtils.isNetworkAvailable(this)) {
            int referrerCheck = prefs.getInt(MainActivity.this, "referrerCheck");
            if (referrerCheck == 0) {
                referrerClient = InstallReferrerClient.newBuilder(MainActivity.this).build();
                //---Start Get Referer Details
                try {
                    // startConnection reports back asynchronously through
                    // onInstallReferrerSetupFinished, which is where referrerClient is used and
                    // then disconnected.
                    referrerClient.startConnection(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("RESPONSE ERROR " + e.getMessage());
                }
                //-----END
            } else {
                System.out.println("=== ReferrerDetails Referrer Already Detected");
            }
        }

        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.initAds(this);
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);

            interstitialAd.setListener(new AdEventListener(this, 2));
            interstitialAd.loadAd();
        }

        // The eight entries are positional, and the ItemClickListener attached below receives the
        // activity to act on a tapped row, so reordering this array changes which action each row
        // triggers.
        final DrawerItem[] drawerItems = new DrawerItem[8];

        drawerItems[0] = new DrawerItem(R.drawable.icon_profile, "சுயவிவரம்");
        drawerItems[1] = new DrawerItem(R.drawable.nav_noti, "அறிவிப்புகள்");
        drawerItems[2] = new DrawerItem(R.drawable.nav_fav, "விருப்பமானவைகள்");
        drawerItems[3] = new DrawerItem(R.drawable.nav_rateus, "மதிப்பிடுக");
        drawerItems[4] = new DrawerItem(R.drawable.nav_feedback, "கருத்துக்கள்");
        drawerItems[5] = new DrawerItem(R.drawable.nav_share, "நண்பர்களுக்கு பகிர");
        drawerItems[6] = new DrawerItem(R.drawable.nav_disclimer, "பொறுப்பு துறப்பு");
        drawerItems[7] = new DrawerItem(R.drawable.nav_privacy, "தனியுரிமைக் கொள்கை");



        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().show();

        ItemArrayAdapter adapter = new ItemArrayAdapter(this, R.layout.list_view_item_row, drawerItems, 0);

        drawerList.setAdapter(adapter);

        drawerList.setOnItemClickListener(new ItemClickListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // syncState is called here and again in onPostCreate; the second call aligns the hamburger
        // icon with the drawer's state after any restored instance state is applied.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);


        versionText = findViewById(R.id.version);
        searchIcon = findViewById(R.id.search);
        notificationIcon = findViewById(R.id.notification);
        notificationCountText = findViewById(R.id.noti_count);


        movingLayout1 = (RelativeLayout) findViewById(R.id.layout_moving1);
        movingLayout2 = (RelativeLayout) findViewById(R.id.layout_moving2);
        movingLayout3 = (RelativeLayout) findViewById(R.id.layout_moving3);

        // Each strip slides horizontally forever with a linear speed. Strip 1 covers 2500 px in
        // 25000 ms, which is 100 px per second; strip 2 covers 1600 px in 25000 ms, or 64 px per
        // second; strip 3 covers 1600 px in 30000 ms, about 53 px per second.
        TranslateAnimation transAnimation1 = new TranslateAnimation(
                -1200.0f, 1300.0f, 0.0f, 0.0f);
        transAnimation1.setDuration(25000);
        // A repeat count of -1 is Animation.INFINITE, and RESTART jumps back to the start offset
        // instead of reversing.
        transAnimation1.setRepeatCount(-1);
        transAnimation1.setRepeatMode(Animation.RESTART);
        transAnimation1.setInterpolator(new LinearInterpolator());
        movingLayout1.setAnimation(transAnimation1);

        TranslateAnimation transAnimation2 = new TranslateAnimation(
                -800.0f, 800.0f, 0.0f, 0.0f);
        transAnimation2.setDuration(25000);
        transAnimation2.setRepeatCount(-1);
        transAnimation2.setRepeatMode(Animation.RESTART);
        transAnimation2.setInterpolator(new LinearInterpolator());
        movingLayout2.setAnimation(transAnimation2);

        TranslateAnimation transAnimation3 = new TranslateAnimation(
                -800.0f, 800.0f, 0.0f, 0.0f);
        transAnimation3.setDuration(30000);
        transAnimation3.setRepeatCount(-1);
        transAnimation3.setRepeatMode(Animation.RESTART);
        transAnimation3.setInterpolator(new LinearInterpolator());
        movingLayout3.setAnimation(transAnimation3);

        Animation hyperspaceJump = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        dotLayout = findViewById(R.id.dotLayout);
        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        skipButton = findViewById(R.id.btn_skip);
        ImageView next = findViewById(R.id.next);
        ImageView back = findViewById(R.id.back);



        nextButton.setVisibility(View.VISIBLE);

        nextButton.setOnClickListener(new NavClickListener2(this, 1));

        skipButton.setOnClickListener(new NavClickListener2(this, 3));


        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new PagerPageListener(this, 4));

        // Draws the two indicator dots with page 0 highlighted; later page changes reach
        // updateDots through the PagerPageListener attached above.
        updateDots(0);

        DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");

        Calendar calendar = Calendar.getInstance();
        // Adding 0 days leaves today unchanged, while calendar2 steps back one day, so the two
        // formatted strings differ only by one calendar day.
        calendar.add(Calendar.DATE, 0);


        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -1);

        currentDate = dateFormat.format(calendar.getTime());
        yesterdayDate = dateFormat.format(calendar2.getTime());
        System.out.println("date== current " + currentDate);
        System.out.println("date== yesterday " + yesterdayDate);

        versionText.setText("V.Code : " + AppUtils.getVersionCode(MainActivity.this) + "    V.Name : " + AppUtils.getVersionName(MainActivity.this));


        // The flag key includes the version code, so each new version code starts with a fresh key
        // that reads 0 and triggers the mode-0 loader again until that key is set.
        int dbMoved = prefs.getInt(MainActivity.this, "DB_MOVED" + AppUtils.getVersionCode(MainActivity.this));
        if (dbMoved == 0) {
            MainHandler handler = new MainHandler(this, Looper.myLooper(), 0);
            new DataLoaderThread(this, handler,0).start();
        }



        if (AppUtils.isNetworkAvailable(this)) {
            // This download runs at most once per calendar day with network. Today's key is set to
            // 1 before the work starts, so a second launch on the same day skips it even if the
            // first load has not finished.
            int stateCheck = prefs.getInt(MainActivity.this, "district_city" + currentDate);
            if (stateCheck == 0) {

                prefs.putInt(MainActivity.this, "district_city" + currentDate, 1);

                // If yesterday's key is set, it is removed through a fresh editor that is also
                // stored on the shared prefs helper. This keeps at most the current and previous
                // day's keys from piling up.
                int stateDate = prefs.getInt(MainActivity.this, "district_city" + yesterdayDate);
                if (stateDate != 0) {
                    String yesterdayKey = "district_city" + yesterdayDate;
                    SharedPreferences sharedPreferences = getSharedPreferences("", 0);
                    prefs.sharedPreferences = sharedPreferences;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    prefs.editor = editor;
                    editor.remove(yesterdayKey);
                    ((SharedPreferences.Editor) prefs.editor).commit();
                }

                // The null check stops a second dialog and loader from being started by this
                // activity instance. The mode-1 handler is built on the main looper so the loader
                // thread's results come back on the UI thread.
                if (progressDialog == null) {
                    progressDialog = AppUtils.showProgressDialog(MainActivity.this, "தரவிறக்கம் செய்கிறது காத்திருக்கவும்..", false);
                    progressDialog.show();
                    MainHandler handler = new MainHandler(this, Looper.myLooper(), 1);
                    new DataLoaderThread(this, handler,1).start();
                }
            }
        }

        searchIcon.setOnClickListener(new NavClickListener2(this,4));

        notificationIcon.setOnClickListener(new NavClickListener2(this,5));

        boolean notificationClicked;
        try {
            // A missing extra makes getStringExtra return null, and the resulting exception is
            // caught as "not clicked".
            notificationClicked = getIntent().getStringExtra("notificationClicked").equals("yes");
        } catch (Exception e) {
            notificationClicked = false;
        }
        // Short-circuiting means getExtras is read only when the notificationClicked extra was
        // present, so the extras bundle exists at that point; only notis equal to 1 opens the
        // offline viewer at position 0.
        if (notificationClicked && getIntent().getExtras().getInt("notis") == 1) {
            Intent intent = new Intent(MainActivity.this, ActivityViewPagerOffline.class);
            intent.putExtra("view_position", 0);
            startActivity(intent);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidthInPix = displayMetrics.widthPixels;
        int screenHeightInPix = displayMetrics.heightPixels;
        float scaleFactor = displayMetrics.density;
        // Pixels are divided by density to get dp, and the smaller side is kept as the smallest
        // width. For example, 1080 x 2340 px at density 2.75 gives 392.7 x 850.9 dp, so the
        // smallest width is 392.7.
        float screenWidthDP = screenWidthInPix / scaleFactor;
        float screenHeightDP = screenHeightInPix / scaleFactor;
        float smallestWidth = Math.min(screenWidthDP, screenHeightDP);

        System.out.println("Width Pixels : " + screenWidthInPix);
        System.out.println("Height Pixels : " + screenHeightInPix);
        System.out.println("Dots per inch : " + displayMetrics.densityDpi);
        System.out.println("Scale Factor : " + scaleFactor);
        System.out.println("Smallest Width : " + smallestWidth);

        prefs.putString(getApplicationContext(), "smallestWidth", "" + smallestWidth);
        prefs.putString(getApplicationContext(), "widthPixels", "" + screenWidthInPix);
        prefs.putString(getApplicationContext(), "heightPixels", "" + screenHeightInPix);
        prefs.putString(getApplicationContext(), "density", "" + displayMetrics.densityDpi);



        // Created here but registered only in onResume and unregistered in onPause, so it receives
        // broadcasts only while the activity is in the foreground.
        registrationReceiver = new ConnectivityReceiver(MainActivity.this, 4);

        String token[] = {""};
        AsyncTask fcmUptate = null;

        // When isvalid is 0, the task built with a null second argument runs in mode 0. Otherwise
        // a task runs in mode 1 only when the stored fcm_update is below the current version code,
        // for example 5 below 7. With no stored version older than the current one, no upload
        // runs.
        int isValid = prefs.getInt(MainActivity.this, "isvalid");

        if (isValid == 0) {
            // fetch the FCM token on the messaging executor
            fcmUptate = new FcmUpdateTask(MainActivity.this, null);
            executeWhenTokenReady(token, 0, fcmUptate);
            System.out.println("is_Called");

        } else {
            int update = prefs.getInt(MainActivity.this, "fcm_update");
            if (update < AppUtils.getVersionCode(MainActivity.this)) {
                fcmUptate = new FcmUpdateTask(MainActivity.this);
                executeWhenTokenReady(token, 1, fcmUptate);
                System.out.println("is_Called_update");
            }
        }

        String date = prefs.getString(MainActivity.this, "review_time");
        // The launch time in milliseconds is stored only when the saved value is empty, so
        // review_time keeps the first recorded launch rather than the latest.
        if (date.equals("")) {
            prefs.putString(MainActivity.this, "review_time", "" + Calendar.getInstance().getTimeInMillis());
        }

        // request the app update info for this package
        appUpdateManager = AppUpdateManagerFactory.create(this);
        ReviewPromptCallbacks reviewPromptCallbacks = new ReviewPromptCallbacks(this);
        // The success listener is run on the main thread executor, so ReviewPromptCallbacks can
        // touch the UI when the update info arrives.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, reviewPromptCallbacks);



    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 200 that is anything but RESULT_OK, including a cancel, shows
        // the failure toast; other request codes are left to the superclass.
        if (requestCode == 200 && resultCode != RESULT_OK) {
            Toast.makeText(MainActivity.this, "Update Faild.... Please try again", Toast.LENGTH_SHORT).show();
        }
    }




    public ConnectivityReceiver registrationReceiver;
    public ViewPager viewPager;
    public TextView[] dots;
    public int selectedDot;



    @Override
    public void setTitle(CharSequence title) {
        // The title is kept in the field as well as on the action bar, so the value read in
        // onCreate and any later one stay in sync.
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button toggles the navigation drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            // The toggle consumes the home tap to open or close the drawer; other items fall
            // through to the default handling.
            return drawerToggle.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }


    // closes the navigation drawer
    public final void closeDrawer() {
        // The drawer is looked up from the layout again rather than through the drawerLayout
        // field, so this works from listener objects as soon as the layout is set.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerLayout.closeDrawers();
    }


    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {

        System.out.println("onInstallReferrerSetupFinished");
        System.out.println("InstallReferrerClient responseCode " + responseCode);

        // The cases are the Install Referrer response codes: 0 OK, 1 SERVICE_UNAVAILABLE, 2
        // FEATURE_NOT_SUPPORTED, -1 SERVICE_DISCONNECTED and 3 DEVELOPER_ERROR. Only 0 marks the
        // referrer as handled and logs the referrer string.
        switch (responseCode) {
            case 0:
                // Connection established.
                prefs.putInt(MainActivity.this, "referrerCheck", 1);
                try {
                    String referrerUrl = referrerClient.getInstallReferrer().getInstallReferrer();
                    if (referrerUrl != null) {
                        EventLogger.createEventLogger(MainActivity.this, referrerUrl);
                    } else {
                        System.out.println("=== Referrer URL NULL");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    System.out.println("=== error " + e.getMessage());
                }

                break;
            case 2:
                // API not available on the current Play Store app.
                System.out.println("FEATURE_NOT_SUPPORTED");
                break;
            case 1:
                // Connection couldn't be established.
                System.out.println("SERVICE_UNAVAILABLE");
                break;
            case -1:
                System.out.println("SERVICE_DISCONNECTED");
                break;
            case 3:
                System.out.println("DEVELOPER_ERROR");
                break;
            default:
                System.out.println("RESPONSE CODE NOT FOUND");
                break;
        }
        // The connection is ended after every response code, successful or not, because the
        // referrer is read once per launch and the client is not reused.
        try {
            // end the referrer connection
            referrerClient.endConnection();
        } catch (Exception ex) {
            System.out.println("RESPONSE ERROR " + ex.getMessage());
        }

    }




    @Override
    public void onPause() {

        // Pairs with the registration in onResume, so each foreground period holds exactly one
        // registration of the receiver.
        super.onPause();

        // unregister the registration receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);

    }

    @Override
    public void onResume() {

        super.onResume();

        scheduleDailyNotification(this);

        Cursor cursor = null;
        // Only rows still open (isclose = 0) are counted. The cursor count sets the badge: 0 hides
        // it, 1 to 9 shows the number, and anything above, such as 12, shows "9+".
        cursor = db.rawQuery("Select id from " + notiTableName +  " where isclose='0'", null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            notificationCountText.setVisibility(View.GONE);
        } else {
            if (cursor.getCount() <= 9) {
                notificationCountText.setVisibility(View.VISIBLE);
                notificationCountText.setText("" + cursor.getCount());
            } else if (cursor.getCount() > 9){
                notificationCountText.setVisibility(View.VISIBLE);
                notificationCountText.setText("9+");
            }
        }
        cursor.close();

        // register the registration receiver
        // Each resume registers once more; the removal in onPause keeps this from growing across
        // pause and resume cycles.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));

    }

    /**
     * Rebuilds both dots on every call rather than recoloring them: each is redrawn green, then
     * the one at currentPage is turned white. For example, updateDots(1) leaves dot 0 green and
     * dot 1 white; currentPage must be 0 or 1 because the array always has two entries.
     */
    public final void updateDots(int currentPage) {

        // Clearing the layout first keeps repeated page changes from adding more than two dots.
        dotLayout.removeAllViews();
        dots = new TextView[2];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(Color.parseColor("#4F9A4F"));
            dotLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(Color.parseColor("#FFFFFF"));
        }
    }



}
