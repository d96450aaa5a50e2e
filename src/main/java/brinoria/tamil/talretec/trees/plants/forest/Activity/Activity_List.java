/*
 * Lists the entries of one category in a RecyclerView. onCreate reads the category id and title
 * from the intent, sets up the toolbar, then starts RequestTask in mode 4 to fill the list.
 * onDestroy dismisses the shared progress dialog held in AppUtils if it is still on screen.
 */
package brinoria.tamil.talretec.trees.plants.forest.Activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.collect.AppUtils;
import app.panel.BackClickListener;
import app.tasks.RequestTask;
import app.tasks.TreeAdapter;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.R;

import data.ActivityInitializer;

public class Activity_List extends AppCompatActivity {

   public Toolbar toolbar;
   public int catId;
   public String toolbarName;
   public Cursor cursor;
   public ActivityInitializer dbHelper;
   /**
    * Per-instance list, unlike the static lists in the pager screens.
    */
   public final ArrayList items = new ArrayList<>();
   public String stringValue, stringValue2;
   /**
    * The static view and adapter fields hold whatever the most recently created instance of this
    * class stored.
    */
   public static RecyclerView recyclerView;
   public static TreeAdapter adapter;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_poet_list);

      dbHelper = new ActivityInitializer(Activity_List.this);

      recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

      Bundle bundle = getIntent().getExtras();
      // Without extras catId stays 0 and the title is null.
      if (bundle != null) {
         catId = bundle.getInt("cat_id");
         toolbarName = bundle.getString("toolbar_name");
      }

      toolbar = (Toolbar) findViewById(R.id.toolbar1);
      setSupportActionBar(toolbar);
      ActionBar ab = getSupportActionBar();
      ab.show();
      ab.setDisplayHomeAsUpEnabled(true);
      // Navigation taps go to BackClickListener with mode 7, so each list screen has its own mode.
      toolbar.setNavigationOnClickListener(new BackClickListener(Activity_List.this, 7));

      toolbar.setTitle(toolbarName);
      // Started only after catId, toolbarName and the views are set, so they are ready if the task
      // reads them.
      new RequestTask(this, 4).execute();

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Dismisses the static dialog only when it exists and is showing, so no dialog is left on
      // screen after this activity is gone.
      if (AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing()) {
         AppUtils.progressDialog.dismiss();
      }
   }

}
