/*
 * Shows a fixed menu of five tree categories in a ListView under a toolbar titled from the intent.
 * The entries are built in code and drawn by ItemArrayAdapter. Taps go to ShareItemClickListener,
 * which receives the same array so a tapped row can be matched to its entry. Nothing here reads
 * the database or starts a background task.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.panel.BackClickListener;
import app.panel.ShareItemClickListener;

import app.tree.ItemArrayAdapter;

import brinoria.tamil.talretec.trees.plants.forest.R;

import toolbar.ToolbarItem;

public class Activity_Tree extends AppCompatActivity {

    public Toolbar toolbar;
    public String toolbarName;
    public TextView toolbarText;
    public ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolbarName = bundle.getString("toolbar_name");
        }
        toolbarText = (TextView) findViewById(R.id.tool_text);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.show();
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(Activity_Tree.this, 10));

        toolbarText.setText(toolbarName);

        // The array order is the on-screen order: each entry pairs a key string with a Tamil
        // category label, and row 0 is the first entry.
        ToolbarItem[] SitteItems = new ToolbarItem[]{
                new ToolbarItem("layer9", "பொதுவான மரங்கள்"),
                new ToolbarItem("layer8", "மூலிகை மரங்கள்"),
                new ToolbarItem("layer7", "விவசாய உற்பத்தி மரங்கள்"),
                new ToolbarItem("layer6", "பதிவு செய்ய வேண்டிய மரங்கள்"),
                new ToolbarItem("layer5", "கோவில் மரங்கள்"),
        };

        // The last argument picks this screen's variant of the adapter; each row is drawn with
        // list_item_view.
        ItemArrayAdapter cardLayoutAdapter = new ItemArrayAdapter(Activity_Tree.this, R.layout.list_item_view, SitteItems, 1);

        listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(cardLayoutAdapter);

        // The listener gets the same array the adapter draws, so the row positions it receives
        // line up with these entries.
        listView.setOnItemClickListener(new ShareItemClickListener(this, 2, SitteItems));


    }
}
