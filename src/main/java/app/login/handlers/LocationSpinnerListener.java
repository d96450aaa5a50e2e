package app.login.handlers;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import model.RegistrationRequest;
import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_Login;
import brinoria.tamil.talretec.trees.plants.forest.R;

/**
 * Refills the child spinner. Mode 0 handles the state spinner and reloads districts; any other
 * mode handles the district spinner and reloads taluks.
 */
public final class LocationSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final int mode;public final Activity_Login activity;

    public LocationSpinnerListener ( Activity_Login activity, int mode ) {
        this.mode = mode;this.activity = activity;
    }

    @Override
    public final void onItemSelected ( AdapterView<?> adp, View view, int position, long id ) {
        int mode = this.mode;final Activity_Login activity = this.activity;
        switch (mode) {
            case 0:
                // Position 0 is the placeholder. Only a real choice runs a query; picking the
                // placeholder resets the child spinner to just its placeholder.
                if (position > 0) {
                    ArrayList<RegistrationRequest> items = Activity_Login.sharedItems;
                    System.out.println("test2====");
                    activity.districtNames.clear();
                    activity.districtIds.clear();
                    // The position indexes stateIds, so that list must be in the same order as the
                    // state spinner's entries.
                    Cursor cursor = activity.database.rawQuery("select * from district_list_table where state_id='" + activity.stateIds.get(position) + "' ", null);
                    // The placeholder is added only when rows match. With no rows, both lists stay
                    // empty and the spinner gets an empty adapter.
                    if (cursor.getCount() > 0) {
                        activity.districtNames.add("மாவட்டத்தை தேர்வு செய்க");
                        // Id 0 pairs with the placeholder, so index i in the names always maps to
                        // index i in the ids.
                        activity.districtIds.add(0);
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            activity.districtNames.add(cursor.getString(cursor.getColumnIndex("district_name")));
                            activity.districtIds.add(cursor.getInt(cursor.getColumnIndex("id")));
                        }
                    }
                    // A new adapter replaces the old one, so the child's previous selection is
                    // discarded.
                    activity.districtSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner, activity.districtNames));
                    cursor.close();
                }  else {
                    activity.districtNames.clear();
                    activity.districtIds.clear();
                    activity.districtNames.add("மாவட்டத்தை தேர்வு செய்க");
                    activity.districtIds.add(0);
                    activity.districtSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner, activity.districtNames));
                }
                break;
            default:
                if (position > 0) {
                    ArrayList<RegistrationRequest> items = Activity_Login.sharedItems;
                    System.out.println("test4====");
                    activity.talukNames.clear();
                    activity.talukIds.clear();
                    // districtIds was built alongside districtNames in the mode 0 branch, so the
                    // selected position lines up with it.
                    Cursor cursor = activity.database.rawQuery("select * from taluk_list_table where district_id='" + activity.districtIds.get(position) + "' ", null);
                    if (cursor.getCount() > 0) {
                        activity.talukNames.add("நகரத்தை தேர்வு செய்க...");
                        activity.talukIds.add(0);
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            activity.talukNames.add(cursor.getString(cursor.getColumnIndex("taluk_name")));
                            activity.talukIds.add(cursor.getInt(cursor.getColumnIndex("id")));
                        }
                    }
                    activity.talukSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner, activity.talukNames));
                    cursor.close();
                }  else {
                    System.out.println("test3====");
                    activity.talukNames.clear();
                    activity.talukIds.clear();
                    activity.talukNames.add("நகரத்தை தேர்வு செய்க...");
                    activity.talukIds.add(0);
                    activity.talukSpinner.setAdapter(new ArrayAdapter(activity, R.layout.spinner, activity.talukNames));
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected ( AdapterView p0 ) {}
}
