package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.talretec.trees.plants.forest.R;

// Shown when the app exits without an interstitial: the splash picture for one second, then it closes.
public class ExitSplashScreen extends AppCompatActivity {
    public final Handler hand = new Handler(Looper.myLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screenbackground);
        hand.postDelayed(this::finish, 1000);
    }
}
