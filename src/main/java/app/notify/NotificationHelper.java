/*
 * Builds and posts push notifications from a title, message, image address and link, plus a fixed
 * daily reminder. Each show method uses the platform Notification.Builder on Android O and above
 * and NotificationCompat below. Position "bt" selects a text layout, and any other value selects
 * an image layout. Tap targets come from createActivityIntent, which reopens an activity with
 * extras, or createUrlIntent, which views the link. The shared context field is assigned only by
 * the daily reminder, yet every builder and intent reads it, so it must be set before the other
 * methods run; the manager is looked up once and cached.
 */
package app.notify;

import app.channel.NotificationChannelHelper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;
import brinoria.tamil.talretec.trees.plants.forest.Push_notification.ST_Activity;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Posts notifications under the id `seed`, so a later call with the same seed replaces the one on
 * screen. Android O (API 26) and above use the platform builder on the app channel; older versions fill a
 * NotificationCompat builder step by step.
 */
public final class NotificationHelper extends ContextWrapper {
    /**
     * Null until the daily showNotification(int, Context, String) stores its argument here; the
     * constructor leaves it unset.
     */
    public Context context;
    /**
     * Filled by getNotificationManager on first use.
     */
    public NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);

    }

    /**
     * Returns the app logo for any string of five characters or fewer, such as "" or "http",
     * without touching the network. Longer strings are opened as a URL and decoded on the calling
     * thread, so the caller blocks for the whole download. An IOException falls back to the logo,
     * a null string throws, and a response that is not an image yields null from decodeStream.
     */
    public final Bitmap loadBitmap(String url) {
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        if (url.length() <= 5) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        }
        // try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream in = (InputStream) new URL(url).getContent()) {
            Bitmap image2 = BitmapFactory.decodeStream(in);
            return image2;
        } catch (IOException e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        }
    }


    /**
     * Uses title as the heading with empty body text. With position "bt" a tap reopens
     * ST_Activity; otherwise the big picture comes from packegeName and a tap views url. message
     * only reaches the activity intent's extras, and a null position throws inside the try, so
     * nothing is posted.
     */
    @SuppressLint("ObsoleteSdkInt")
    public final void showNotification(int seed, String title, String message, String packegeName, String position, String url) {

        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            int currentapiVersion = Build.VERSION.SDK_INT;
            // Only O and above pass the channel id from NotificationChannelHelper; the compat
            // builders below pass a null channel because older versions have no channels.
            if (currentapiVersion >= Build.VERSION_CODES.O) {
                Notification.Builder builder = null;

                if (position.equals("bt")) {
                    // url is passed as createActivityIntent's title argument, so the "title" extra
                    // carries the url, not this notification's title.
                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setContentTitle(title)
                            .setSound(alarmSound)
                            .setContentText("").setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class))
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadBitmap(packegeName))
                            .setGroup(title + "")
                            .setStyle(new Notification.BigTextStyle().setBigContentTitle(title).setSummaryText(getString(R.string.app_name_tamil)).bigText(""))

                            .setAutoCancel(true)


                    ;
                } else {

                    // loadBitmap(packegeName) runs twice in this chain, once for the large icon
                    // and once for the big picture, so a long address is downloaded twice. The
                    // group key title + "" turns a null title into "null" and groups notifications
                    // with equal titles.
                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setContentTitle(title)
                            .setSound(alarmSound)
                            .setContentText("").setContentIntent(createUrlIntent(url))
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadBitmap(packegeName))
                            .setGroup(title + "")
                            .setStyle(new Notification.BigPictureStyle().setBigContentTitle(title).setSummaryText(getString(R.string.app_name_tamil)).bigPicture(loadBitmap(packegeName)))

                            .setAutoCancel(true);

                }


                getNotificationManager().notify(seed, builder.build());

            } else {
                // Below O the large icon is always the bundled logo, so only the picture branch
                // downloads.
                if (position.equals("bt")) {

                    // compat builder: sound, icons, colour, auto cancel, priority, intent, title, text and group
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                    builder.setSound(alarmSound);
                    builder.setSmallIcon(R.drawable.app_logo_trans);
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
                    builder.setAutoCancel(true);
                    // 2 equals NotificationCompat.PRIORITY_MAX, the highest priority these older
                    // versions accept.
                    builder.setPriority(2);
                    builder.setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class));
                    builder.setContentTitle(title);
                    builder.setContentText("");
                    builder.setGroup(title + "");
                    // The app name becomes the summary line under the expanded text.
                    String appName = getString(R.string.app_name_tamil);
                    // big text style: title, summary, summary flag and text
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.setBigContentTitle(title);
                    style.setSummaryText(appName);
                    style.bigText("");
                    builder.setStyle(style);


                    getNotificationManager().notify(seed, builder.build());
                } else {


                    // Same as the text branch, except that a tap views url and the style is a big
                    // picture with no summary line.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                    builder.setSound(alarmSound);
                    builder.setSmallIcon(R.drawable.app_logo_trans);
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
                    builder.setAutoCancel(true);
                    builder.setPriority(2);
                    builder.setContentIntent(createUrlIntent(url));
                    builder.setContentTitle(title);
                    builder.setGroup(title + "");
                    builder.setContentText("");
                    getString(R.string.app_name_tamil);
                    // big picture style: title and picture wrapped as a bitmap icon
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle(title);
                    Bitmap bitmap = loadBitmap(packegeName);
                    style.bigPicture(bitmap);
                    builder.setStyle(style);

                    getNotificationManager().notify(seed, builder.build());
                }


            }


        } catch (Exception e) {
            // Any failure, such as a null argument, an unparsable colour or a builder error, is
            // printed and the notification is skipped.
            e.printStackTrace();
        }

    }

    /**
     * Variant that shows the app name or url in place of title. title only becomes the group key.
     * url is the big text for "bt", and for other positions it is the heading (and the summary on
     * O and above). All four paths open ST_Activity when tapped, never the link itself.
     */
    @SuppressLint("ObsoleteSdkInt")
    public final void showNotificationWithAppName(int seed, String title, String message, String packegeName, String position, String url) {

        try {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            int currentapiVersion = Build.VERSION.SDK_INT;

            if (currentapiVersion >= Build.VERSION_CODES.O) {

                Notification.Builder builder = null;

                if (position.equals("bt")) {
                    // As in showNotification, url ends up in the intent's "title" extra.
                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setContentTitle(getString(R.string.app_name_tamil))
                            .setSound(alarmSound)
                            .setContentText("").setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class))
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadBitmap(packegeName))
                            .setGroup(title + "")
                            .setStyle(new Notification.BigTextStyle().setBigContentTitle(getString(R.string.app_name_tamil)).setSummaryText(getString(R.string.app_name_tamil)).bigText(url))

                            .setAutoCancel(true);
                } else {
                    // For any other position the url becomes the visible heading, and the image is
                    // fetched twice, once per loadBitmap call.
                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setContentTitle(url)
                            .setSound(alarmSound)
                            .setContentText("")
                            .setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class))
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(loadBitmap(packegeName))
                            .setGroup(title + "")
                            .setStyle(new Notification.BigPictureStyle().setBigContentTitle(getString(R.string.app_name_tamil)).setSummaryText(url).bigPicture(loadBitmap(packegeName)))

                            .setAutoCancel(true);

                }


                getNotificationManager().notify(seed, builder.build());

            } else {
                // The compat branches mirror the O ones, with the bundled logo as large icon and
                // priority 2.
                if (position.equals("bt")) {


                    // compat builder: sound, icons, colour, auto cancel, priority, intent, title, text and group
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                    builder.setSound(alarmSound);
                    builder.setSmallIcon(R.drawable.app_logo_trans);
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
                    builder.setAutoCancel(true);
                    builder.setPriority(2);
                    builder.setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class));
                    builder.setContentTitle(getString(R.string.app_name_tamil));
                    builder.setContentText("");
                    builder.setGroup(title + "");
                    String appName = getString(R.string.app_name_tamil);
                    String appName2 = getString(R.string.app_name_tamil);
                    // big text style: title, summary, summary flag and text
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.setBigContentTitle(appName);
                    style.setSummaryText(appName2);
                    style.bigText(url);
                    builder.setStyle(style);

                    getNotificationManager().notify(seed, builder.build());
                } else {


                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
                    builder.setSound(alarmSound);
                    builder.setSmallIcon(R.drawable.app_logo_trans);
                    builder.setColor(Color.parseColor("#6460AA"));
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo));
                    builder.setAutoCancel(true);
                    builder.setPriority(2);
                    // Unlike showNotification, even the picture branch opens ST_Activity here.
                    builder.setContentIntent(createActivityIntent(url, message, seed, ST_Activity.class));
                    builder.setContentTitle(url);
                    builder.setContentText("");
                    builder.setGroup(title + "");
                    String appName = getString(R.string.app_name_tamil);
                    // big picture style: title and picture wrapped as a bitmap icon
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle(appName);
                    Bitmap bitmap = loadBitmap(packegeName);
                    style.bigPicture(bitmap);
                    builder.setStyle(style);

                    getNotificationManager().notify(seed, builder.build());
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows custom RemoteViews layouts: a collapsed one with the logo and url as its title text,
     * plus, for positions other than "bt", an expanded one that adds the downloaded image. The
     * builder gets no text or intent. Priority, lights, auto cancel and the tap intent to cls are
     * written onto the built Notification afterwards.
     */
    @SuppressLint({"RemoteViewLayout", "ObsoleteSdkInt"})
    public final void showCustomNotification(int seed, String title, String message, String packegeName, String position, String url, Class<?> cls) {
        Notification notification;
        NotificationCompat.Builder builder2;
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int currentapiVersion = Build.VERSION.SDK_INT;


            if (currentapiVersion >= Build.VERSION_CODES.O) {

                // R.id.title receives url, not the title argument; title only becomes the group
                // key.
                RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.push_notification_shown_st);
                notificationView.setImageViewResource(R.id.image, R.drawable.app_logo);
                notificationView.setTextViewText(R.id.title, url);
                Notification.Builder builder = null;

                if (position.equals("bt")) {
                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title + "").setCustomContentView(notificationView);
                } else {
                    RemoteViews notificationViewbig = new RemoteViews(getPackageName(), R.layout.push_notification_shown_bi);
                    notificationViewbig.setImageViewResource(R.id.image, R.drawable.app_logo);
                    notificationViewbig.setTextViewText(R.id.title, url);
                    // R.id.imgg holds the image downloaded from packegeName; loadBitmap falls back
                    // to the logo for short strings or IO failures.
                    notificationViewbig.setImageViewBitmap(R.id.imgg, loadBitmap(packegeName));


                    builder = new Notification.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                            .setSmallIcon(R.drawable.app_logo_trans)
                            .setGroup(title + "")
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(notificationView)
                            .setCustomBigContentView(notificationViewbig)
                    ;

                }

                // Applied only on Android 12 (S, API 31) and above: the decorated custom view
                // style.
                if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.S) {
                    builder.setStyle(new Notification.DecoratedCustomViewStyle());
                }


                notification = builder.build();


                // The builder set no priority, so the default 0 OR 2 gives 2, the maximum priority
                // constant.
                notification.priority |= 0x00000002;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                // Auto cancel is added here because the builder never asked for it, so a tap
                // removes the notification.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // The tap target is assigned directly on the built object; like every intent here,
                // it needs the context field already set.
                notification.contentIntent = createActivityIntent(url, message, seed, cls);


                getNotificationManager().notify(seed, notification);
            } else {
                RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.push_notification_shown_st);
                notificationView.setImageViewResource(R.id.image, R.drawable.app_logo);
                notificationView.setTextViewText(R.id.title, url);
                if (position.equals("bt")) {
                    // compat builder: small icon, colour, group and collapsed view
                    builder2 = new NotificationCompat.Builder(context, (String) null);
                    builder2.setSmallIcon(R.drawable.app_logo_trans);
                    builder2.setColor(Color.parseColor("#6460AA"));
                    builder2.setGroup(title + "");
                    // setContent installs the collapsed custom view on the compat builder.
                    builder2.setContent(notificationView);
                } else {

                    RemoteViews notificationViewbig = new RemoteViews(getPackageName(), R.layout.push_notification_shown_bi);
                    notificationViewbig.setImageViewResource(R.id.image, R.drawable.app_logo);
                    notificationViewbig.setTextViewText(R.id.title, url);

                    notificationViewbig.setImageViewBitmap(R.id.imgg, loadBitmap(packegeName));


                    // as above, plus the expanded view
                    builder2 = new NotificationCompat.Builder(context, (String) null);
                    builder2.setSmallIcon(R.drawable.app_logo_trans);
                    builder2.setColor(Color.parseColor("#6460AA"));
                    builder2.setGroup(title + "");
                    builder2.setContent(notificationView);
                    builder2.setCustomBigContentView(notificationViewbig);


                }

                if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.S) {
                    builder2.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                }

                notification = builder2.build();

                // Only this pre-O path requests the default sound; the O branch sets none and
                // leaves sound to the channel.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.priority |= 0x00000002;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.contentIntent = createActivityIntent(url, message, seed, cls);


                getNotificationManager().notify(seed, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The daily reminder: a tap opens MainActivity, which then shows a random tree.
     */
    public final void showNotification(int seed, Context context, String time) {
        // Stores the context that the other show methods and both intent helpers read.
        this.context = context;
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already on the stack, the activities above it are
        // closed and it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notificationClicked", "yes");
        intent.putExtra("notis", 1);
        // Request code seed keys the PendingIntent: the same seed reuses it, and
        // FLAG_UPDATE_CURRENT replaces its extras. FLAG_IMMUTABLE supplies the mutability flag
        // that Android 12 and above require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, seed, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The compat builder is given the channel id, so on O and above the reminder lands on the
        // app channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo_trans)
                .setColor(Color.parseColor("#6460AA"))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo))
                .setContentTitle(getString(R.string.app_name_tamil))
                .setContentText("இன்றைய மரம்")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        getNotificationManager().notify(seed, builder.build());
    }

    /**
     * Looks the service up on the first call and returns the cached instance afterwards.
     */
    public final NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Every tap intent carries message, title, idd (= seed) and Noti_add = 1. It is wrapped in a
     * PendingIntent through a TaskStackBuilder.
     */
    public final PendingIntent createActivityIntent(String title, String message, int seed, Class<?> activity) {
        // context must already be set, since both the intent and the task stack are built from it.
        Intent resultIntent = new Intent(context, activity);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("message", message);
        resultIntent.putExtra("title", title);
        resultIntent.putExtra("idd", seed);
        resultIntent.putExtra("Noti_add", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // addParentStack adds the parent activities declared for activity in the manifest, so Back
        // from the opened screen goes to its parent instead of leaving the app.
        stackBuilder.addParentStack(new ComponentName(context, activity));
        stackBuilder.addNextIntent(resultIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the current millisecond count cut to int, which keeps its low 32
            // bits and may be negative. Calls in different milliseconds get separate
            // PendingIntents, so a newer notification does not overwrite an older one's extras;
            // two calls in the same millisecond share one. On S and above the intent is immutable;
            // below S, FLAG_UPDATE_CURRENT refreshes a matching one.
            return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE);
        }
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Views url in whatever app handles it. No parent stack is added, and the request code follows
     * the same millisecond scheme as createActivityIntent.
     */
    public final PendingIntent createUrlIntent(String url) {
        Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(resultIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE);
        }
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
