/*
 * Decides at launch whether to show a splash layout or go straight to MainActivity. It formats
 * today's date as dd-MMM-yyyy and compares it with the string stored under the "indroScreen"
 * preference. When the two differ, the splash layout is shown and a delayed task receives that
 * date string. Otherwise MainActivity starts and this activity finishes, so it is not left on the
 * back stack.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import app.items.ItemListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.prefs.PrefsHelper;

public class OpeningSplashScreen extends AppCompatActivity {
    public final PrefsHelper pref = new PrefsHelper(25, null);
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * posted tasks run on the UI thread.
     */
    public final Handler hand = new Handler(Looper.myLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Date d = Calendar.getInstance().getTime();
        // The month is the locale's abbreviation, so a value stored under another locale never
        // matches and the splash shows again.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String date = df.format(d);
        System.out.println("----Current time => "+date);
        System.out.println("----Current indroScreen => "+pref.getStringPref(this, "indroScreen"));
        // The intro splash is shown only once per day
        if (!pref.getStringPref(this, "indroScreen").equals(date))
        {
            setContentView(R.layout.splash_screenbackground);
            // One second later the ItemListAdapter task runs with this activity, today's date and
            // the value 2.
            hand.postDelayed(new ItemListAdapter(this, date, 2), 1000);
        }else
        {
            startActivity(new Intent(OpeningSplashScreen.this, MainActivity.class));
            finish();
        }
    }


}
