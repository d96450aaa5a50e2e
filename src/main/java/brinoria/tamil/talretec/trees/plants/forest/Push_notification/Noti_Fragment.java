package brinoria.tamil.talretec.trees.plants.forest.Push_notification;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.collect.AppUtils;
import app.login.handlers.DismissClickListener;
import app.notify.ColorGenerator;
import app.notify.DeleteClickListener;
import app.notify.NotificationAdapter;
import app.prefs.PrefsHelper;

import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * The list of received notifications (table noti_cal), newest first. A tap opens one, a long
 * press starts selecting, and the menu selects all, clears the selection, deletes or refreshes.
 */
public class Noti_Fragment extends AppCompatActivity {
	public final String tableName = "noti_cal";
	public final PrefsHelper prefsHelper = new PrefsHelper(25, null);
	public SQLiteDatabase db;
	public Menu menu;
	public final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	public boolean[] checkedItems = new boolean[0];
	public int[] readFlags = new int[0];
	public String selectedIds = "";
	public Boolean selectionMode = Boolean.FALSE, singleSelection = Boolean.FALSE, selectAll = Boolean.FALSE;
	public int selectedPosition;
	public LayoutInflater inflater;
	public NotificationAdapter listAdapter;
	public ColorGenerator colorGenerator;
	public ListView listView;
	public TextView emptyText;
	public SwipeRefreshLayout swipeRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zenvanor_katurai_show);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		((TextView) findViewById(R.id.tool_text)).setText("அறிவிப்புகள்");
		findViewById(R.id.fav_add).setVisibility(View.GONE);
		emptyText = findViewById(R.id.no_msg);
		listView = findViewById(R.id.all_story_list);
		swipeRefresh = findViewById(R.id.swiperefresh);
		swipeRefresh.setOnRefreshListener(() -> {
			refreshList();
			swipeRefresh.setRefreshing(false);
		});
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		colorGenerator = new ColorGenerator(Arrays.asList(Color.parseColor("#E57373"), Color.parseColor("#F06292"),
				Color.parseColor("#BA68C8"), Color.parseColor("#7986CB"), Color.parseColor("#4FC3F7"),
				Color.parseColor("#4DB6AC"), Color.parseColor("#81C784"), Color.parseColor("#FFB74D")));
		db = openOrCreateDatabase("talretec_db", MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

	// Reloads the rows, newest first, and rebuilds the checked and read flags to match.
	public void refreshList() {
		items.clear();
		Cursor cursor = db.rawQuery("select id, message, date, time, isclose, bm from " + tableName + " order by id desc", null);
		readFlags = new int[cursor.getCount()];
		while (cursor.moveToNext()) {
			HashMap<String, Object> item = new HashMap<>();
			item.put("idd", cursor.getInt(0));
			item.put("message", cursor.getString(1));
			item.put("msgTime", cursor.getString(2) + " " + cursor.getString(3));
			item.put("bm", cursor.getString(5));
			readFlags[items.size()] = cursor.getInt(4);
			items.add(item);
		}
		cursor.close();
		checkedItems = new boolean[items.size()];
		for (int i = 0; i < items.size(); i++) {
			checkedItems[i] = selectionMode && (singleSelection ? selectedPosition == i : selectAll);
		}
		emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
		listAdapter = new NotificationAdapter(this, this, items);
		listView.setAdapter(listAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_notification, menu);
		this.menu = menu;
		menu.findItem(R.id.action_all).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			leaveSelection();
		} else if (id == R.id.action_refresh) {
			refreshList();
		} else if (id == R.id.action_all || id == R.id.action_no) {
			boolean all = id == R.id.action_all;
			selectionMode = Boolean.TRUE;
			singleSelection = Boolean.FALSE;
			selectAll = all;
			selectedIds = "";
			for (int i = 0; i < items.size(); i++) {
				checkedItems[i] = all;
				if (all) {
					selectedIds += " or id='" + items.get(i).get("idd") + "'";
				}
			}
			menu.findItem(R.id.action_all).setVisible(!all);
			menu.findItem(R.id.action_no).setVisible(all);
			menu.findItem(R.id.action_delete).setVisible(true);
			menu.findItem(R.id.action_refresh).setVisible(false);
			listAdapter.notifyDataSetChanged();
		} else if (id == R.id.action_delete) {
			if (!selectAll && selectedIds.isEmpty()) {
				AppUtils.showContextToast(this, "அறிவிப்புகளை தேர்வு செய்யவும்");
				return true;
			}
			Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_add);
			((TextView) dialog.findViewById(R.id.texthead)).setText("அறிவிப்புகளை நீக்க வேண்டுமா?");
			dialog.findViewById(R.id.close_report).setOnClickListener(new DismissClickListener(dialog, 0));
			dialog.findViewById(R.id.cancle).setOnClickListener(new DismissClickListener(dialog, 1));
			// Position 0 deletes the selected ids, any other value empties the table.
			dialog.findViewById(R.id.agree).setOnClickListener(new DeleteClickListener(this, selectedIds, selectAll ? 1 : 0, dialog));
			dialog.show();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (selectionMode) {
			leaveSelection();
		} else {
			super.onBackPressed();
		}
	}

	// Clears the selection and brings back the plain menu.
	public void leaveSelection() {
		selectedIds = "";
		selectionMode = Boolean.FALSE;
		singleSelection = Boolean.FALSE;
		selectAll = Boolean.FALSE;
		selectedPosition = 0;
		menu.findItem(R.id.action_delete).setVisible(false);
		menu.findItem(R.id.action_no).setVisible(false);
		menu.findItem(R.id.action_all).setVisible(false);
		menu.findItem(R.id.action_refresh).setVisible(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		refreshList();
	}
}
