/*
 * Keeps a cascading state, district and taluk picker on the login-rename screen in step. Each
 * selection fills the next spinner's names and ids from the activity's local database. A return to
 * the first position restores stored choices when the prefs edit flag is Yes. One class serves all
 * three spinners, chosen by kind. It rewrites the activity's shared name and id lists, which must
 * stay index-aligned with spinner positions so that a position can index the id list directly.
 */
package app.login.handlers;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import brinoria.tamil.talretec.trees.plants.forest.Profile.Activity_login_rename;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class LocationSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public final Activity_login_rename activity;
    // 0: state spinner, 1: district spinner, otherwise: taluk spinner
    public final int kind;

    public LocationSpinnerListener2(Activity_login_rename activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Position 0 is the fixed label entry of each list, and positive positions are real rows. The
     * setSelection calls below make the spinner report a new selection, so this method runs again
     * for the restored item.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View selectedView, int position, long id) {
        switch (kind) {
            case 0:
                if (position > 0) {
                    System.out.println("test2====");
                    // Both district lists are cleared before refilling, so rows from a previously
                    // chosen state never linger at the tail.
                    ArrayList arrayList = activity.districtNames;
                    arrayList.clear();
                    ArrayList arrayList2 = activity.districtIds;
                    arrayList2.clear();
                    // stateIds is aligned with the state spinner, so choosing position 2 queries
                    // districts whose state_id equals stateIds.get(2).
                    Cursor rawQuery = activity.database.rawQuery("select * from district_list_table where state_id='" + activity.stateIds.get(position) + "' ", null);
                    // The label entry with id 0 is added only when rows exist. With zero rows both
                    // lists stay empty and the district spinner shows no items.
                    if (rawQuery.getCount() > 0) {
                        arrayList.add("மாவட்டத்தை தேர்வு செய்க");
                        arrayList2.add(Integer.valueOf(0));
                        for (int i2 = 0; i2 < rawQuery.getCount(); i2++) {
                            rawQuery.moveToPosition(i2);
                            arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("district_name")));
                            arrayList2.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("id"))));
                        }
                    }
                    activity.districtSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, arrayList));
                    rawQuery.close();
                    return;
                }
                // At position 0 the district lists shrink to the single label entry, so no
                // district stays selectable while no state is chosen.
                activity.districtNames.clear();
                activity.districtIds.clear();
                ArrayList arrayList3 = activity.districtNames;
                arrayList3.add("மாவட்டத்தை தேர்வு செய்க");
                activity.districtIds.add(Integer.valueOf(0));
                activity.districtSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, arrayList3));
                System.out.println("test1====");
                // In edit mode the stored state id is looked up in stateIds and re-selected. That
                // brings this case back with a positive position, which loads that state's
                // districts.
                if (activity.prefs.getString(activity.getApplicationContext(), "edit").equals("Yes")) {
                    activity.stateSpinner.setSelection(activity.stateIds.indexOf(Integer.valueOf(activity.prefs.getInt(activity.getApplicationContext(), "state"))));
                    return;
                }
                return;
            case 1:
                // Same scheme one level down: the chosen district's id filters taluk_list_table,
                // and talukNames and talukIds keep the label and id 0 at index 0.
                if (position > 0) {
                    System.out.println("test4====");
                    ArrayList arrayList4 = activity.talukNames;
                    arrayList4.clear();
                    ArrayList arrayList5 = activity.talukIds;
                    arrayList5.clear();
                    Cursor rawQuery2 = activity.database.rawQuery("select * from taluk_list_table where district_id='" + activity.districtIds.get(position) + "' ", null);
                    if (rawQuery2.getCount() > 0) {
                        arrayList4.add("நகரத்தை தேர்வு செய்க...");
                        arrayList5.add(0);
                        for (int i5 = 0; i5 < rawQuery2.getCount(); i5++) {
                            rawQuery2.moveToPosition(i5);
                            arrayList4.add(rawQuery2.getString(rawQuery2.getColumnIndex("taluk_name")));
                            arrayList5.add(Integer.valueOf(rawQuery2.getInt(rawQuery2.getColumnIndex("id"))));
                        }
                    }
                    activity.talukSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, arrayList4));
                    rawQuery2.close();
                    return;
                }
                System.out.println("test3====");
                activity.talukNames.clear();
                activity.talukIds.clear();
                ArrayList arrayList6 = activity.talukNames;
                arrayList6.add("நகரத்தை தேர்வு செய்க...");
                activity.talukIds.add(0);
                activity.talukSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, arrayList6));
                if (activity.prefs.getString(activity.getApplicationContext(), "edit").equals("Yes")) {
                    activity.districtSpinner.setSelection(activity.districtIds.indexOf(Integer.valueOf(activity.prefs.getInt(activity.getApplicationContext(), "district"))));
                    return;
                }
                return;
            default:
                // Positive taluk positions need no work here. Only a position 0 report in edit
                // mode re-selects the stored taluk, found through talukIds.
                if (position <= 0 && activity.prefs.getString(activity.getApplicationContext(), "edit").equals("Yes")) {
                    AdapterView adapterView = activity.talukSpinner;
                    ArrayList arrayList7 = activity.talukIds;
                    Context applicationContext = activity.getApplicationContext();
                    adapterView.setSelection(arrayList7.indexOf(activity.prefs.getInt(applicationContext, "taluk")));
                    System.out.println("test5==== " + arrayList7);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
