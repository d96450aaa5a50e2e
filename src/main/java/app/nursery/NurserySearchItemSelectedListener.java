/*
 * Drives the district (mode 0) and taluk (other modes) spinners on the nursery search screen. Each
 * branch ignores its first callback and only arms a flag then: `lastVisible` for districts,
 * `totalCount` for taluks. A real district change rebuilds the taluk list, clears the result list
 * and resets `totalCount` to 0. The taluk callback that the new adapter triggers is then swallowed
 * too. A later real taluk pick clears the results, stores the taluk id and starts a RequestTask if
 * online.
 */
package app.nursery;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.collect.AppUtils;
import brinoria.tamil.talretec.trees.plants.forest.Nursery_Details.Activity_Nursery_Search;
import brinoria.tamil.talretec.trees.plants.forest.R;
import app.tasks.RequestTask;

public final class NurserySearchItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Activity_Nursery_Search activity;

    public NurserySearchItemSelectedListener(Activity_Nursery_Search activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int mode = this.mode;
        Activity_Nursery_Search activity = this.activity;
        switch (mode) {
            case 0:
                // On the first district callback only `lastVisible` is set to 1, and nothing is
                // queried.
                if (activity.lastVisible == 1) {
                    activity.loadingFlag = position;
                    activity.talukNames.clear();
                    activity.talukIds.clear();
                    // This reset makes the default branch skip the next taluk selection, which
                    // comes from setting the new adapter rather than from the user.
                    activity.totalCount = 0;
                    if (activity.loadingFlag != 0) {
                        Cursor mCursor = activity.database.rawQuery("select * from taluk_list_table where district_id='" + activity.districtIds.get(position) + "' ", null);
                        System.out.println("taluk_list_table : " + mCursor.getCount());
                        // The prompt row with id 0 is added only when rows exist. An empty
                        // district leaves the taluk spinner with no entries.
                        if (mCursor.getCount() > 0) {
                            activity.talukNames.add("நகரத்தை தேர்வு செய்க...");
                            activity.talukIds.add(0);
                            for (int i = 0; i < mCursor.getCount(); ++i) {
                                mCursor.moveToPosition(i);
                                activity.talukNames.add(mCursor.getString(mCursor.getColumnIndex("taluk_name")));
                                activity.talukIds.add(mCursor.getInt(mCursor.getColumnIndex("id")));
                            }
                        }
                        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner, activity.talukNames);
                        activity.talukSpinner.setAdapter(adapter);
                        // The search state is reset: paging threshold 0, taluk "0", footer
                        // removed, and the static list adapter set to null so the result list
                        // empties.
                        activity.visibleThreshold = 0;
                        activity.selectedTalukId = "0";
                        activity.nurseryList.removeFooterView(activity.footerView);
                        Activity_Nursery_Search.listAdapter = null;
                        activity.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
                        // The district id is stored with a leading space, so id 7 becomes " 7".
                        // The taluk text is cleared.
                        activity.selectedDistrictId = " " + activity.districtIds.get(position);
                        activity.selectedTalukIdText = "";
                        mCursor.close();
                    }
                    else {
                        activity.talukNames.add("நகரத்தை தேர்வு செய்க...");
                        activity.talukIds.add(0);
                        Activity_Nursery_Search.listAdapter = null;
                        activity.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
                        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner, activity.talukNames);
                        activity.talukSpinner.setAdapter(adapter);
                    }
                }
                else {
                    activity.lastVisible = 1;
                }
                break;
            default:
                // This branch also runs for position 0. The prompt row's id 0 then becomes " 0",
                // and a request is still sent.
                if (activity.totalCount == 1) {
                    activity.visibleThreshold = 0;
                    activity.selectedTalukId = "0";
                    activity.nurseryList.removeFooterView(activity.footerView);
                    Activity_Nursery_Search.listAdapter = null;
                    activity.nurseryList.setAdapter(Activity_Nursery_Search.listAdapter);
                    activity.selectedTalukIdText = " " + activity.talukIds.get(position);
                    // The "check" preference is zeroed before the new search request starts.
                    activity.prefs.putInt(activity, "check", 0);
                    if (AppUtils.isNetworkAvailable(activity))
                        new RequestTask(activity).execute(new Void[0]);
                    else
                        AppUtils.showContextToast(activity, "தங்களின் இணைய இணைப்பை சரிபார்க்கவும்.");
                }
                else {
                    activity.totalCount = 1;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
