/*
 * Lists the favourite trees of one category in a RecyclerView. onCreate opens talretec_db, creates
 * the favourite table if absent and reads position and cat_name from the intent. It shows the
 * category name as the toolbar title and puts BackClickListener code 13 on the navigation icon.
 * Loading is left to RequestTask code 10, which onResume starts.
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

public class Activity_Fav_tree_list extends AppCompatActivity {

    public Toolbar toolBar;
    public TextView toolText, emptyText;
    public int position;
    public String catName, searchName;
    public SQLiteDatabase database;
    /**
     * Static, so all instances share these fields, and a newly created screen replaces the
     * RecyclerView reference held by any earlier one.
     */
    public static RecyclerView recyclerView;
    public static TreeAdapter adapter;
    public final ArrayList treeItems = new ArrayList<Object>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tree_list);

        database = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS favourite (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, tree_id INTEGER, tree_name VARCHAR, tree_category VARCHAR,eng_name VARCHAR, sci_name VARCHAR, family VARCHAR, other_name VARCHAR, native VARCHAR, specification VARCHAR, uses VARCHAR, crop_method VARCHAR, disease VARCHAR, isAgri INTEGER, isMooligai INTEGER, isReg INTEGER, isTemple INTEGER, isPublic INTEGER, image_name VARCHAR, position_name VARCHAR)");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Bundle extras = getIntent().getExtras();
        // Without extras, position stays 0 and catName stays null, so the title receives null.
        if (extras != null) {
            position = extras.getInt("position");
            catName = extras.getString("cat_name");
        }
        toolText = (TextView) findViewById(R.id.tool_text);
        emptyText = (TextView) findViewById(R.id.empty_text);
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        setSupportActionBar(toolBar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(new BackClickListener(this,13));

        toolText.setText(catName);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // so the task is started anew on every return, not only once.
        new RequestTask(Activity_Fav_tree_list.this, 10).execute();
    }

}
