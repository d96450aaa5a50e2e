/*
 * Lists all favourite trees in a RecyclerView under a fixed Tamil title. onCreate opens
 * talretec_db and creates the favourite table if absent, then sets up the toolbar with
 * BackClickListener code 14; no intent extras are read. onResume starts RequestTask code 11.
 */
package brinoria.tamil.talretec.trees.plants.forest.Favourite;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.panel.BackClickListener;

import java.util.ArrayList;

import app.tasks.RequestTask;
import app.tasks.TreeAdapter;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Activity_Favourite extends AppCompatActivity {
    public String catName, searchText;
    public TextView toolText, emptyText;
    public Toolbar toolbar;
    public SQLiteDatabase database;
    /**
     * Static, so the RecyclerView and adapter are held at class level and a later instance
     * overwrites what an earlier one stored.
     */
    public static RecyclerView recyclerView;
    public static TreeAdapter adapter;
    public final ArrayList treeItems = new ArrayList<Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tree_list);

        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        // Runs before onResume starts the task, so the table exists by the time the task is
        // started.
        database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        toolText = (TextView) findViewById(R.id.tool_text);
        emptyText = (TextView) findViewById(R.id.empty_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this,14));
        toolText.setText("விருப்பமானவைகள்");

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Started on every resume, including the first one right after onCreate, so each return to
        // this screen starts the task again.
        new RequestTask(Activity_Favourite.this, 11).execute();
    }
}
