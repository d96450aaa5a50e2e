package service;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.prefs.PrefsHelper;

/**
 * Request helper of the event list: holds the calling screen and its options, and reads a reply
 * body to text.
 */
public final class ServiceHandler {
    public final Context context;
    public PrefsHelper options;

    public ServiceHandler(Context context) {
        this.context = context;
    }

    public static String readResponse(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            in.close();
        }
        return sb.toString();
    }
}
