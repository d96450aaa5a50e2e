package brinoria.tamil.talretec.trees.plants.forest.Kelvi_Pathil;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefsHelper;
import brinoria.tamil.talretec.trees.plants.forest.Profile.OTP;

/**
 * Started by the "+" button of the question/answer home. Without a stored mobile number it sends
 * the user to OTP (click_type 3, which comes back to the home with "registred" 1); otherwise it
 * reopens the home with "registred" 1, which shows the terms or the question form.
 */
public class Activity_QArticals_pathil extends AppCompatActivity {
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (prefs.getString(this, "mobile_no").equals("")) {
            intent = new Intent(this, OTP.class);
            intent.putExtra("click_type", 3);
        } else {
            intent = new Intent(this, Activity_Kelvi_Pathil_home.class);
            intent.putExtra("registred", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }
}
