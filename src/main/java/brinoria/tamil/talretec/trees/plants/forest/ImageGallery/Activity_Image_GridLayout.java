/*
 * Sets up a grid screen of tree images: a toolbar with a fixed Tamil title and a back listener,
 * the GridView with an item-click listener, and an ActivityInitializer kept in imageAdapter.
 * Filling the grid is left to RequestTask, which is started last with this activity and code 15.
 */
package brinoria.tamil.talretec.trees.plants.forest.ImageGallery;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import data.ActivityInitializer;
import app.keyboard.ItemClickListener;
import app.panel.BackClickListener;
import app.tasks.RequestTask;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

public class Activity_Image_GridLayout extends AppCompatActivity {
    public ActivityInitializer imageAdapter;
    public GridView gridView;
    /**
     * Raw list with no element type; nothing in onCreate adds to it.
     */
    public final ArrayList imageList = new ArrayList<>();
    public String detailed_name;
    public Cursor cursor;
    public Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_layout);

        TextView toolText = findViewById(R.id.tool_text);
        toolText.setText("புகைப்பட தொகுப்புகள்");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this,15));


        imageAdapter = new ActivityInitializer(this);
        gridView = findViewById(R.id.grid);
        gridView.setOnItemClickListener(new ItemClickListener(this,6));

        // Started after gridView and imageAdapter are assigned, so both are set by the time the
        // task is created.
        new RequestTask(this,15).execute();

    }
}
