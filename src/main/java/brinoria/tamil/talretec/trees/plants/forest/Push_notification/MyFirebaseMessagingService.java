/*
 * Receives push messages and turns their data payload into stored rows and system notifications,
 * and reports each new push token. onMessageReceived opens the local database, builds the
 * notification helper and channel, ensures the noti_cal table exists and then passes the payload
 * as JSON to handlePayload. handlePayload drops a repeat of the previous message and then branches
 * on the "type" field to store a row, show a notification, or save update preferences.
 * handlePayload relies on the database, helper and preferences fields that onMessageReceived sets
 * just before calling it. onNewToken saves a refreshed token, registers the device and broadcasts
 * the token inside the app.
 */
package brinoria.tamil.talretec.trees.plants.forest.Push_notification;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.notify.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.channel.NotificationChannelHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PrefsHelper;

import device.DeviceUtil;

import app.collect.AppUtils;

/**
 * Each field is reassigned on every message or token, so its value is only meaningful during the
 * call that set it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public NotificationHelper notificationHelper;
    public PrefsHelper preferences;
    public String androidId, appCode;
    /**
     * Opened at the start of each onMessageReceived and closed by handlePayload or by
     * onMessageReceived after it returns.
     */
    public SQLiteDatabase database;
    /**
     * Holds the noti_cal id of the row most recently inserted; it is used as the notification id
     * so each stored message gets its own notification.
     */
    public int lastNotificationId;

    /**
     * Only the data map of a message is handled here; a message with an empty data map does no
     * more than set up the database, helper, channel and table.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("MyFirebaseMessagingService", "From: " + remoteMessage.getFrom());
        database = openOrCreateDatabase("talretec_db", Context.MODE_PRIVATE, null);
        notificationHelper = new NotificationHelper(this);
        notificationHelper.context = this;

        // On Android 8.0 and later a notification is only displayed if it is posted to a
        // registered channel, so the channel is created before any notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            NotificationChannelHelper.configureChannel(channel);
            NotificationChannelHelper.setChannelLights(channel);
            NotificationChannelHelper.applyVibration(channel);

            notificationHelper.getNotificationManager().createNotificationChannel(channel);
        }

        // Creating the table here means the inserts in handlePayload never meet a missing table,
        // even on the first message after install.
        database.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        preferences = new PrefsHelper(25, null);

        // The payload values are strings, so the JSONObject built from the map carries them as
        // strings for getString in handlePayload.
        if (remoteMessage.getData().size() > 0) {
            try {
                Log.e("Data Payload: ", remoteMessage.getData().toString());
                Map params = remoteMessage.getData();
                JSONObject object = new JSONObject(params);
                Log.e("JSON_OBJECT", object.toString());
                handlePayload(object);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception: ", e.getMessage());
            }
        }
        // Most handlePayload branches have already closed the database; this check closes it for
        // the paths that did not, such as a duplicate message, "h", "ins", "ap", "u" or a missing
        // key.
        if (database.isOpen()) {
            database.close();
        }
    }

    /**
     * Runs whenever a new push token is issued; the token is stored in two preference files, sent
     * to registration, then broadcast.
     */
    @Override
    public final void onNewToken(String refreshedToken) {
        Log.d("MyFirebaseMessagingService", "Refreshed token: " + refreshedToken);
        System.out.println("========Refreshed token: " + refreshedToken);

        Context context = getApplicationContext();
        SharedPreferences pref = context.getSharedPreferences("ah_firebase", 0);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", refreshedToken);
        // commit writes the token synchronously, so it is already saved before the registration
        // and broadcast below.
        editor.commit();
        Log.e("MyFirebaseMessagingService", "sendRegistrationToServer: " + refreshedToken);
        System.out.println("sendRegistrationToServer: " + refreshedToken);

        // A second preferences file keeps the same token under the key "token".
        SharedPreferences regId = getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor regIdEditor = regId.edit();
        regIdEditor.putString("token", refreshedToken);
        regIdEditor.commit();

        // The device id and the app version name and code are sent together with the token when
        // the device is registered.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        appCode = AppUtils.getVersionName(MyFirebaseMessagingService.this);
        int appVersionCode = AppUtils.getVersionCode(MyFirebaseMessagingService.this);
        DeviceUtil.registerDevice(refreshedToken, androidId, appCode, appVersionCode, MyFirebaseMessagingService.this);

        // Notify local receivers that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Only receivers registered through LocalBroadcastManager for the action
        // "registrationComplete" get this token, and only within this app's process.
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }


    /**
     * All nine keys are read with getString, which throws JSONException if one is missing; that is
     * caught at the end, so the message is neither stored nor shown.
     */
    public final void handlePayload(JSONObject json) {
        String message,
                title,
                date,
                time,
                ntype,
                url, type, imageUrl, pac;
        int notificationId;

        try {
            message = json.getString("message");
            title = json.getString("title");
            date = json.getString("date");
            time = json.getString("time");
            type = json.getString("type");
            imageUrl = json.getString("bm");
            ntype = json.getString("ntype");
            url = json.getString("url");
            pac = json.getString("pac");

            // The cast keeps only the low 32 bits of the millisecond time, so the id can be
            // negative; it is used only by branches that store no row.
            notificationId = (int) System.currentTimeMillis();

            // skip a repeat of the last received message
            if (preferences.getString(getApplicationContext(), "old_msg").equals(message) && preferences.getString(getApplicationContext(), "old_tit").equals(title)) {
                return;
            } else {
                // Only the latest pair is kept, and it is compared with the title before URL
                // decoding, so a message is dropped only when it repeats the one just before it.
                preferences.putString(getApplicationContext(), "old_msg", message);
                preferences.putString(getApplicationContext(), "old_tit", title);
            }
            try {
                if (type.equals("s")) {
                }
            } catch (Exception e) {
                type = "s";
            }
            try {
                if (pac.equals("s")) {
                }
            } catch (Exception e) {
                pac = "no";
            }
            try {
                if (imageUrl.equals("s")) {
                }
            } catch (Exception e) {
                imageUrl = "no";
            }
            try {
                if (ntype.equals("s")) {
                }
            } catch (Exception e) {
                ntype = "no";
            }
            // URL decoding turns "%20" and "+" into spaces, for example "Green%20Forest" becomes
            // "Green Forest"; an unsupported charset only logs and keeps the raw title.
            try {
                title = URLDecoder.decode(title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Type "s" stores the message, then shows a custom notification for ntype "bt" or
            // "bi", or an app-named notification for any other ntype.
            if (type.equals("s")) {
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','s',?,?,?);", new Object[]{title, message, date, time, imageUrl, ntype, url});
                preferences.putInt(MyFirebaseMessagingService.this, "typee", 0);
                // The id of the last row the query returns is used as the id of the row just
                // inserted, and it becomes the notification id.
                Cursor cur_id = database.rawQuery("select id from noti_cal", null);
                cur_id.moveToLast();
                lastNotificationId = cur_id.getInt(0);
                cur_id.close();
                // The database is closed before the notification is built, so nothing after this
                // point in the branch may use it.
                database.close();

                if (ntype.equals("bt")) {
                    notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bt", imageUrl, ST_Activity.class);
                } else if (ntype.equals("bi")) {
                    notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bi", imageUrl, ST_Activity.class);
                } else {
                    notificationHelper.showNotificationWithAppName(lastNotificationId, title, message, url, "bt", imageUrl);
                }

            } else if (type.equals("h")) {
                // Type "h" stores nothing and opens MainActivity with notification id 0; for an
                // ntype other than "bt" or "bi" no notification is shown.
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (ntype.equals("bt")) {
                    notificationHelper.showCustomNotification(0, title, message, url, "bt", imageUrl, MainActivity.class);
                } else if (ntype.equals("bi")) {
                    notificationHelper.showCustomNotification(0, title, message, url, "bi", imageUrl, MainActivity.class);
                }

            } else if (type.equals("st")) {
                // Type "st" stores the row and then always shows an app-named notification, with
                // style "bi" only when ntype is "bi".
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','s',?,?,?);", new Object[]{title, message, date, time, imageUrl, ntype, url});
                preferences.putInt(MyFirebaseMessagingService.this, "typee", 0);
                Cursor cur_id = database.rawQuery("select id from noti_cal", null);
                cur_id.moveToLast();
                lastNotificationId = cur_id.getInt(0);
                cur_id.close();
                // Counts the rows not yet marked closed, those with isclose '0'.
                Cursor cur = database.rawQuery("select id from noti_cal where isclose = '0'", null);
                int cnt = cur.getCount();
                cur.close();
                database.close();
                if (ntype.equals("bt")) {
                    notificationHelper.showNotificationWithAppName(lastNotificationId, title, message, url, "bt", imageUrl);
                } else if (ntype.equals("bi")) {
                    notificationHelper.showNotificationWithAppName(lastNotificationId, title, message, url, "bi", imageUrl);
                } else {
                    notificationHelper.showNotificationWithAppName(lastNotificationId, title, message, url, "bt", imageUrl);
                }
            } else if (type.equals("w")) {
                // Type "w" stores the row with type 'w' and shows it the same way as type "s".
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','w',?,?,?);", new Object[]{title, message, date, time, imageUrl, ntype, url});
                preferences.putInt(MyFirebaseMessagingService.this, "typee", 0);
                Cursor cur_id = database.rawQuery("select id from noti_cal", null);
                cur_id.moveToLast();
                lastNotificationId = cur_id.getInt(0);
                cur_id.close();
                Cursor cur = database.rawQuery("select id from noti_cal where isclose = '0'", null);
                int cnt = cur.getCount();
                cur.close();
                database.close();
                if (ntype.equals("bt")) {
                    notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bt", imageUrl, ST_Activity.class);
                } else if (ntype.equals("bi")) {
                    notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bi", imageUrl, ST_Activity.class);
                } else {
                    notificationHelper.showNotificationWithAppName(lastNotificationId, title, message, url, "bt", imageUrl);
                }
            } else if (type.equals("ns")) {

                // Type "ns" only stores the row and shows no notification; the image value is
                // stored before it is URL decoded.
                database.execSQL("INSERT INTO noti_cal(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','ns',?,?,?);", new Object[]{title, message, date, time, imageUrl, ntype, url});
                Cursor cur_id = database.rawQuery("select id from noti_cal", null);
                cur_id.moveToLast();
                lastNotificationId = cur_id.getInt(0);
                cur_id.close();
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Cursor cur = database.rawQuery("select id from noti_cal where isclose = '0'", null);
                int cnt = cur.getCount();
                cur.close();
                database.close();
            } else if (type.equals("ins")) {
                // Type "ins" stores nothing and uses the time-based id, so each such message gets
                // a new notification.
                try {
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                notificationHelper.showNotification(notificationId, title, message, url, "bi", imageUrl);
            } else if (type.equals("ap")) {
                // Type "ap" names an app package in "pac"; getPackageInfo throws
                // NameNotFoundException when that package is not installed.
                final PackageManager pm = getPackageManager();
                try {
                    // If the package is found, nothing happens; a notification is shown only in
                    // the catch branch for a package that is absent.
                    pm.getPackageInfo(pac, PackageManager.GET_ACTIVITIES);

                } catch (final PackageManager.NameNotFoundException e) {
                    // app is not on device and show notification

                    if (ntype.equals("n")) {
                        // For ntype "n" and "bt" the style "bt" is used, for "bi" and "w" the
                        // style "bi"; any other ntype shows nothing.
                        try {
                            imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }

                        notificationHelper.showNotification(notificationId, title, message, url, "bt", imageUrl);

                    } else if (ntype.equals("bt")) {
                        try {
                            imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                        notificationHelper.showNotification(notificationId, title, message, url, "bt", imageUrl);

                    } else if (ntype.equals("bi")) {
                        try {
                            imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e3) {
                            e3.printStackTrace();
                        }
                        notificationHelper.showNotification(notificationId, title, message, url, "bi", imageUrl);

                    } else if (ntype.equals("w")) {
                        try {
                            imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e4) {
                            e4.printStackTrace();
                        }
                        notificationHelper.showNotification(notificationId, title, message, url, "bi", imageUrl);

                    }
                }
            } else if (type.equals("u")) {
                // Type "u" carries a version code as its message, for example "42" stores 42 under
                // "gcmvcode" and sets "isvupdate" to 1; a non-numeric message throws before either
                // value is saved.
                preferences.putInt(MyFirebaseMessagingService.this, "gcmvcode", Integer.parseInt(message));
                preferences.putInt(MyFirebaseMessagingService.this, "isvupdate", 1);
            }

        } catch (JSONException e) {
            // A missing key ends handling silently after the stack trace, leaving the
            // duplicate-check preferences unchanged.
            e.printStackTrace();
        }
    }
}
