package events;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import picker.PickOptionsBuilder;

/**
 * Reports, feedback and the install referrer, each posted as a form on a background thread (the
 * replies are not used); argument checks; and the image picker builder.
 */
public class EventLogger {
    public static final String POST_URL = "https://app.example/talretec/api/post_page.php";

    public static void logEvent(String title, String itemId, String parentId, String reason, String count, String androidId, String tag) {
        post("action", "report", "title", title, "item_id", itemId, "parent_id", parentId, "reason", reason,
                "count", count, "android_id", androidId, "tag", tag);
    }

    public static void sendFeedback(Activity activity, String feedback, String email) {
        post("action", "feedback", "feedback", feedback, "email", email);
    }

    public static void createEventLogger(Activity activity, String referrerUrl) {
        post("action", "referrer", "referrer", referrerUrl,
                "android_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Takes names and values in turn.
     */
    public static void post(final String... fields) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    for (int i = 0; i < fields.length; i += 2) {
                        if (i > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                                .append(URLEncoder.encode(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(POST_URL).openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream os = connection.getOutputStream();
                        try {
                            os.write(body.toString().getBytes("UTF-8"));
                        } finally {
                            os.close();
                        }
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        try {
                            Log.d("EventLogger", fields[1] + ": " + reader.readLine());
                        } finally {
                            reader.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    Log.e("EventLogger", fields[1] + ": " + e.getMessage());
                }
            }
        }).start();
    }

    public static int checkIndex(int index, int size) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
        }
        if (index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static PickOptionsBuilder createPickOptions(Activity activity) {
        return new PickOptionsBuilder(activity);
    }

    public static PickOptionsBuilder pickOptions(Activity activity) {
        return new PickOptionsBuilder(activity);
    }

    public static PickOptionsBuilder newImagePicker(Activity activity) {
        return new PickOptionsBuilder(activity);
    }
}
