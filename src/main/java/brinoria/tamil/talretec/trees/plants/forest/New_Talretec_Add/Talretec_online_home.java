/*
 * Presents a menu of two cards and a toolbar with a back arrow. All three views share one
 * TalretecHomeClickListener class, told apart by the codes 0 (navigation), 1 (first card) and 2
 * (second card), so the listener decides where each goes.
 */
package brinoria.tamil.talretec.trees.plants.forest.New_Talretec_Add;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import brinoria.tamil.talretec.trees.plants.forest.R;

import app.talretec.listeners.TalretecHomeClickListener;

import app.prefs.PrefsHelper;

public class Talretec_online_home extends AppCompatActivity {

    public final String tag = "MainActivity";
    public final PrefsHelper prefs = new PrefsHelper(25, null);
    public CardView cardview1, cardview2;
    public TextView toolText;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public String text = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talretec_online_home);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            extras.getString("toolbar_name");

        }


        // The title is set on the custom tool_text view inside the toolbar, not through the action
        // bar's own title.
        toolText = (TextView) findViewById(R.id.tool_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//for back press
        toolbar.setNavigationOnClickListener(new TalretecHomeClickListener(this, 0));
        toolText.setText("மரம் சேர்க்க/பார்க்க");

        cardview1 = (CardView) findViewById(R.id.cardview1);
        cardview2 = (CardView) findViewById(R.id.cardview2);

        // Each card gets its own listener instance, and the code passed in is the only thing that
        // tells the two cards apart.
        cardview1.setOnClickListener(new TalretecHomeClickListener(this, 1));
        cardview2.setOnClickListener(new TalretecHomeClickListener(this, 2));

    }

}
