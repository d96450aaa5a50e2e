/*
 * Shows a titled list in a RecyclerView, filled by RequestTask in mode 6 after the toolbar is set
 * up from the intent's toolbar name. Back presses close the screen and advance the exit_add
 * counter, using the same key and cycle as ActivityViewPagerSearch. The RecyclerView and adapter
 * are static fields that each new instance overwrites.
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
import java.util.List;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

import app.prefs.PrefsHelper;

public class Activity_Ponmozhi_List extends AppCompatActivity {


    public Toolbar toolbar;
    public String toolbarName, stringValue;

    public Cursor cursor;
    public ActivityInitializer dbHelper;
    public final ArrayList items = new ArrayList<>();
    public List itemList;
    public static RecyclerView recyclerView;
    public static TreeAdapter adapter;
    /**
     * Backs the exit_add counter used in onBackPressed.
     */
    public final PrefsHelper prefs = new PrefsHelper(25, null);

    @Override
    public final void onBackPressed() {
        // finish() only schedules closing, so the counter logic below still runs.
        finish();
        System.out.println("------xxx exit_add :" + prefs.getInt(this, "exit_add"));

        // The cycle runs 1, 2, 3, then back to 1: an unset value (0) or 3 becomes 1, and 2 becomes
        // 3. This is the same rule and key as in ActivityViewPagerSearch, so back presses on
        // either screen move the same counter.
        if (prefs.getInt(Activity_Ponmozhi_List.this, "exit_add") == 0
                || prefs.getInt(Activity_Ponmozhi_List.this, "exit_add") == 3) {
            prefs.putInt(Activity_Ponmozhi_List.this, "exit_add", 1);

        } else {

            prefs.putInt(Activity_Ponmozhi_List.this, "exit_add", prefs.getInt(Activity_Ponmozhi_List.this, "exit_add") + 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poet_list);

        dbHelper = new ActivityInitializer(Activity_Ponmozhi_List.this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the title is null.
            toolbarName = bundle.getString("toolbar_name");
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(Activity_Ponmozhi_List.this, 9));

        toolbar.setTitle(toolbarName);

        // Fills the list once the views and title are set; mode 6 is this screen's own task mode.
        new RequestTask(this, 6).execute();


    }

    @Override
    public final void onPause() {
        super.onPause();
    }


}
