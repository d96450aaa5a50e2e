package app.channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

/**
 * The one notification channel (API 26+) used by push messages and the daily reminder, built step
 * by step.
 */
public final class NotificationChannelHelper {
	public static final String CHANNEL_ID = "talretec_notification";

	public static NotificationChannel createChannel() {
		return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
	}

	public static void configureChannel(NotificationChannel channel) {
		channel.setShowBadge(true);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
	}

	public static void setChannelLights(NotificationChannel channel) {
		channel.enableLights(true);
		channel.setLightColor(Color.GREEN);
	}

	public static void applySound(NotificationChannel channel) {
		channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
	}

	public static void applyVibration(NotificationChannel channel) {
		channel.enableVibration(true);
	}
}
