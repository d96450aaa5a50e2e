/*
 * Keeps a daily notification going by chaining one-shot alarms at 07:00. scheduleDailyAlarm asks
 * resolveDay whether that time is still ahead today. It then calls setAlarm on the shared static
 * instance, which registers a broadcast back to this receiver carrying id, time and a dd/MM/yyyy
 * date. When the alarm fires, onReceive creates the notification channel on API 26 and later and
 * shows the notification unless the action is BOOT_COMPLETED. It then cancels the pending intent
 * for that id and schedules again. The hour and minute fields are written by setAlarm on the
 * instance it runs on and read by onReceive on its own instance.
 */
package brinoria.tamil.talretec.trees.plants.forest.DailyNotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.Time;

import app.channel.NotificationChannelHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.notify.NotificationHelper;

public class DaliyNotificationReceiver extends BroadcastReceiver {
    /**
     * Lets the static scheduleDailyAlarm call setAlarm without a receiver instance from the
     * system; its hour and minute fields hold the last time it scheduled.
     */
    public static final DaliyNotificationReceiver sharedReceiver = new DaliyNotificationReceiver();
    public NotificationHelper notifier;
    public int alarmId;
    public String time;
    public Boolean bootCompleted;
    public String hour, minute;
    /**
     * Holds the last "today" or "tomorrow" result from scheduleDailyAlarm.
     */
    public static String whenLabel;

    public static void scheduleDailyAlarm(Context context) {
        // The time is fixed here. At 09:30, resolveDay("07","00") returns "tomorrow"; at 06:15 it
        // returns "today".
        String[] timeParts = "07:00".split(":");
        String hourStr = timeParts[0].trim();
        String minuteStr = timeParts[1].trim();
        System.out.println("Hour : " + hourStr);
        System.out.println("Min : " + minuteStr);

        DaliyNotificationReceiver receiver = sharedReceiver;
        if (receiver != null) {
            try {
                whenLabel = resolveDay(hourStr, minuteStr);
                System.out.println("Check_today" + whenLabel);
                receiver.setAlarm(1, context, whenLabel, "07:00");
            } catch (android.net.ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        }
    }

    // Returns "tomorrow" when the given time has already passed today, else "today"
    public static String resolveDay(String targetHour, String targetMinute) throws java.text.ParseException {
        String refTimeString = targetHour + ":" + targetMinute;
        System.out.println("time here1" + refTimeString);

        Time now = new Time();
        now.setToNow();

        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        // Both strings are parsed with "HH:mm" onto the same base day, so compareTo compares only
        // the time of day. An equal time counts as passed, so at exactly 07:00 the result is
        // "tomorrow".
        Date nowDate = parser.parse(now.hour + ":" + now.minute);
        Date targetDate = parser.parse(targetHour + ":" + targetMinute);

        System.out.println("curTime 2 : " + now.hour + ":" + now.minute);
        System.out.println("newTime 2 : " + targetHour + ":" + targetMinute);

        String result = (nowDate.compareTo(targetDate) >= 0) ? "tomorrow" : "today";
        System.out.println("A2----------" + result);
        return result;
    }

    public final void setAlarm(int requestId, Context context, String whenTarget, String timeText) {
        System.out.println("Aleram id" + requestId);

        // Spaces and am/pm markers are removed, so "07:00 AM" becomes "07:00". The marker is
        // discarded without adjusting the hour, so the text is effectively read as 24-hour time.
        String cleaned = timeText.replaceAll(" ", "")
                .replaceAll("am", "")
                .replaceAll("pm", "")
                .replaceAll("AM", "")
                .replaceAll("PM", "");
        // Text without a ':' leaves parts with one element, and reading parts[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = cleaned.split(":");
        hour = parts[0].trim();
        minute = parts[1].trim();

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent targetIntent = new Intent(context, DaliyNotificationReceiver.class);
        // onReceive reads back only "id" and "time"; "onetime" and "res_date" are not read
        // anywhere in this class.
        targetIntent.putExtra("onetime", Boolean.FALSE);
        targetIntent.putExtra("id", requestId);
        targetIntent.putExtra("time", timeText);

        if (whenTarget.equals("tomorrow")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            // res_date is tomorrow's date, padded to two digits, so day 5 of month 3 gives
            // "05/03/" followed by the year.
            String dayStr = "" + c.get(Calendar.DAY_OF_MONTH);
            String monthStr = "" + (c.get(Calendar.MONTH) + 1);
            String yearStr = "" + c.get(Calendar.YEAR);
            if (dayStr.length() == 1) dayStr = "0" + dayStr;
            if (monthStr.length() == 1) monthStr = "0" + monthStr;
            String dateStr = dayStr + "/" + monthStr + "/" + yearStr;
            System.out.println("STR--2--" + dateStr);
            targetIntent.putExtra("res_date", dateStr);
        } else {
            // Same formatting as above, but for today's date.
            Calendar c = Calendar.getInstance();
            String dayStr = "" + c.get(Calendar.DAY_OF_MONTH);
            String monthStr = "" + (c.get(Calendar.MONTH) + 1);
            String yearStr = "" + c.get(Calendar.YEAR);
            if (dayStr.length() == 1) dayStr = "0" + dayStr;
            if (monthStr.length() == 1) monthStr = "0" + monthStr;
            String dateStr = dayStr + "/" + monthStr + "/" + yearStr;
            System.out.println("STR--2--" + dateStr);
            targetIntent.putExtra("res_date", dateStr);
        }

        // The request code is the alarm id, so each id has its own PendingIntent.
        // FLAG_CANCEL_CURRENT drops an existing one for that id, so the new extras take effect.
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, targetIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        context.getSharedPreferences("", 0);
        context.getSharedPreferences("", 0);

        // Starts from now and sets hour, minute and seconds. Milliseconds keep their current
        // value, so the alarm time is off by up to a second.
        Calendar alarmCal = Calendar.getInstance();
        alarmCal.setTimeInMillis(System.currentTimeMillis());
        alarmCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        alarmCal.set(Calendar.MINUTE, Integer.parseInt(minute));
        alarmCal.set(Calendar.SECOND, 0);

        // For "tomorrow", 07:00 today becomes 07:00 the next day.
        if (whenTarget.equals("tomorrow")) {
            alarmCal.add(Calendar.DATE, 1);
        }

        // RTC uses wall-clock time and does not wake the device. From API 19 on, set() is inexact,
        // so delivery may be delayed.
        manager.set(AlarmManager.RTC, alarmCal.getTimeInMillis(), pendingIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getSharedPreferences("", 0);
        NotificationHelper helper = new NotificationHelper(context);
        context.getSharedPreferences("", 0);

        // Notification channels only exist from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            NotificationChannelHelper.configureChannel(channel);
            NotificationChannelHelper.applySound(channel);
            NotificationChannelHelper.applyVibration(channel);
            // The manager is looked up only when the helper does not already hold one.
            if (helper.manager == null) {
                helper.manager = (NotificationManager) helper.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            helper.manager.createNotificationChannel(channel);
        }

        notifier = helper;
        alarmId = intent.getIntExtra("id", 0);
        time = intent.getStringExtra("time");
        System.out.println("id_Here" + alarmId);
        System.out.println("time_Here" + time);
        bootCompleted = Boolean.FALSE;

        String action = intent.getAction();
        // Alarms are cleared by a reboot, so a boot broadcast skips the notification but still
        // reaches the rescheduling below.
        if (action != null && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            bootCompleted = Boolean.TRUE;
        } else {
            bootCompleted = Boolean.FALSE;
        }

        if (!bootCompleted) {
            try {
                // A failure while showing the notification is swallowed, so rescheduling still
                // runs.
                notifier.showNotification(alarmId, context, time);
            } catch (Exception ignored) { }
        }

        // Extras do not take part in PendingIntent matching. With the same component and request
        // code, this matches the intent setAlarm registered under alarmId, and both the alarm and
        // the intent are cancelled.
        Intent clearIntent = new Intent(context, DaliyNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, clearIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
        pendingIntent.cancel();

        try {
            // scheduleDailyAlarm always sets the fixed time under id 1. The following call then
            // uses this instance's hour, minute and the received time, and any ParseException is
            // printed.
            scheduleDailyAlarm(context);
            String whenTarget = resolveDay(hour, minute);
            setAlarm(alarmId, context, whenTarget, time);
            System.out.println("Aleram id" + alarmId);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }
}
