/*
 * Shows a titled list in a RecyclerView, using the same layout as the other list screens. onCreate
 * reads only a toolbar name from the intent, sets up the toolbar with BackClickListener in mode 8,
 * and then starts RequestTask in mode 5 to fill the list. The RecyclerView and adapter are static
 * fields, so each new instance overwrites them.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.panel.BackClickListener;
import app.tasks.RequestTask;
import app.tasks.TreeAdapter;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

public class Activity_Poet_List1 extends AppCompatActivity {

    public Toolbar toolbar;
    public Cursor cursor;
    public ActivityInitializer dbHelper;
    public final ArrayList items = new ArrayList<>();
    public String toolbarName, stringValue;
    /**
     * Static, so the value stored here belongs to whichever instance of this class was created
     * last.
     */
    public static RecyclerView recyclerView;


    public static TreeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poet_list);

        dbHelper = new ActivityInitializer(Activity_Poet_List1.this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Bundle bundle = getIntent().getExtras();
        // Without extras the title stays null.
        if (bundle != null) {
            toolbarName = bundle.getString("toolbar_name");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);
        // Mode 8 picks this screen's behaviour inside the shared BackClickListener.
        toolbar.setNavigationOnClickListener(new BackClickListener(Activity_Poet_List1.this, 8));

        toolbar.setTitle(toolbarName);

        // Runs last, after the RecyclerView and title are in place.
        new RequestTask(this, 5).execute();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
