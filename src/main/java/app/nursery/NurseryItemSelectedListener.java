/*
 * Refills the taluk spinner on the add-nursery screen when a district is picked (mode 0).
 * `talukNames` and `selectedItems` are kept as parallel lists, with names for display and ids that
 * AddNurseryClickListener later reads by the same position. Each refill builds a new ArrayAdapter
 * from the names. Other modes do nothing.
 */
package app.nursery;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Add_Nursery;
import brinoria.tamil.talretec.trees.plants.forest.R;

public final class NurseryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity_Add_Nursery activity;

    public NurseryItemSelectedListener(Activity_Add_Nursery activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int mode = this.mode;
        Activity_Add_Nursery activity = this.activity;
        switch (mode) {
            case 0:
                // Position 0 is the district placeholder. Picking it leaves only the taluk
                // placeholder with id 0.
                if (position > 0) {
                    activity.talukNames.clear();
                    activity.selectedItems.clear();
                    // The district id is read from `districtNames` at the chosen position and put
                    // into the query text.
                    Cursor mCursor = activity.database.rawQuery("select * from taluk_list_table where district_id='" + activity.districtNames.get(position) + "' ", null);
                    // The placeholder row is added only when the district has taluks. With zero
                    // rows, both lists stay empty and the spinner shows nothing. Its selected
                    // position is then -1, which the form check's <= 0 test rejects.
                    if (mCursor.getCount() > 0) {
                        activity.talukNames.add("நகரம்");
                        // Index 0 of the ids list holds 0, matching the placeholder name. For 3
                        // taluk rows, each list ends up with 4 entries.
                        activity.selectedItems.add(0);
                        for (int i = 0; i < mCursor.getCount(); ++i) {
                            mCursor.moveToPosition(i);
                            activity.talukNames.add(mCursor.getString(mCursor.getColumnIndex("taluk_name")));
                            activity.selectedItems.add(mCursor.getInt(mCursor.getColumnIndex("id")));
                        }
                    }
                    activity.talukAdapter = new ArrayAdapter(activity, R.layout.spinner, activity.talukNames);
                    activity.talukSpinner.setAdapter(activity.talukAdapter);
                    mCursor.close();
                }
                else {
                    activity.talukNames.clear();
                    activity.selectedItems.clear();
                    activity.talukNames.add("நகரம்");
                    activity.selectedItems.add(0);
                    activity.talukAdapter = new ArrayAdapter(activity, R.layout.spinner, activity.talukNames);
                    activity.talukSpinner.setAdapter(activity.talukAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
