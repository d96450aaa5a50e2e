/*
 * Shows two cards under a toolbar whose title comes from the "toolbar_name" intent extra. The
 * navigation icon and both cards route to HomeClickListener with codes 0, 1 and 2.
 */
package brinoria.tamil.talretec.trees.plants.forest.Zenvanor_Katurai;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.zenvanor.HomeClickListener;

import app.prefs.PrefsHelper;

public class Activity_Zenvanor_Katurai_Home extends AppCompatActivity {

    public String title ;
    public Toolbar toolbar;
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    public CardView cardView1,cardView2;

    public Activity_Zenvanor_Katurai_Home() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenvanor_katurai_home);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        cardView1 =  (CardView) findViewById(R.id.cardview1);
        cardView2 = (CardView) findViewById(R.id.cardview2);

        TextView textView1 = (TextView)findViewById(R.id.textViewName1);
        TextView textView2 = (TextView)findViewById(R.id.textViewName2);



        Bundle extras = getIntent().getExtras();
        if(extras != null){
            int cat_id = extras.getInt("cat_id");
            // When the intent has no extras, title stays null.
            title = extras.getString("toolbar_name");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new HomeClickListener(this, 0));



        // This runs after setSupportActionBar, so the title is set on the toolbar now acting as
        // the action bar. A null title from a missing extra leaves it without text.
        toolbar.setTitle(title);



        // Each card gets its own listener instance, telling them apart only by the code, 1 or 2.
        cardView1.setOnClickListener(new HomeClickListener(this, 1));
        cardView2.setOnClickListener(new HomeClickListener(this, 2));


    }


}
