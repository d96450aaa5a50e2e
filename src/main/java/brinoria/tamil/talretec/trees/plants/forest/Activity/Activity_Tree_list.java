/*
 * Lists the trees for one position or category in a RecyclerView. onCreate reads a position and
 * toolbar name from the intent, sets up the toolbar with BackClickListener in mode 11, and then
 * starts RequestTask in mode 7 to fill the list. The static RecyclerView and adapter fields are
 * overwritten by each new instance.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.panel.BackClickListener;
import app.tasks.RequestTask;

import java.util.ArrayList;

import app.tree.TreeListAdapter;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

public class Activity_Tree_list extends AppCompatActivity {
    public Toolbar toolbar;
    public int position;
    public String toolbarName, stringValue;
    public TextView toolbarText;
    public Cursor cursor;
    public ActivityInitializer dbHelper;
    /**
     * Static, so it holds the view of the most recently created instance.
     */
    public static RecyclerView recyclerView;
    public final ArrayList items = new ArrayList<>();

    public static TreeListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tree_list);
        dbHelper = new ActivityInitializer(Activity_Tree_list.this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        Bundle bundle = getIntent().getExtras();
        // Without extras position stays 0 and the title text is left empty.
        if (bundle != null) {
            position = bundle.getInt("position");
            toolbarName = bundle.getString("toolbar_name");
        }

        toolbarText = (TextView) findViewById(R.id.tool_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(Activity_Tree_list.this, 11));

        toolbarText.setText(toolbarName);

        // Runs after position and the views are set, so they are ready if the task reads them.
        new RequestTask(this, 7).execute();
    }
}
