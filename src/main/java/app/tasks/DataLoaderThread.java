/*
 * Runs database work off the main thread and reports completion by sending empty message 0 to the
 * given handler. Mode 0 creates the bundled database through the adapter's ActivityInitializer
 * helper and opens the file under databasePath. It then closes the helper and takes a readable
 * database for the adapter. Any other mode posts a get_taluk_district request through TalretecApi,
 * replaces the state, district and taluk tables of activity.db from the response inside one
 * transaction, and prints the resulting row counts. The handler message is the only completion
 * signal, and mode 0 sends it only on success.
 */
package app.tasks;

import android.database.SQLException;
import android.database.Cursor;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import brinoria.tamil.talretec.trees.plants.forest.Activity.MainActivity;

import app.data.DataAdapter;
import app.data.DataAdapterTask;
import app.data.DatabaseExecutor;
import app.data.DatabaseSettings;
import data.ActivityInitializer;

import app.api.TalretecApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataLoaderThread extends Thread {
    public final MainActivity activity;
    public final Handler handler;
    public final int mode;

    /**
     * handler is kept as a plain Handler. A mode of 0 selects the database setup, and any other
     * value selects the network refresh.
     */
    public DataLoaderThread(MainActivity activity, MainHandler handler, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Handler handler = this.handler;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A failure to create the database is logged and turned into an Error, which ends
                // the thread without messaging the handler.
                DataAdapter dataAdapter = new DataAdapter(activity);
                try {
                    if (false) {
                        throw new IOException();
                    }
                    ((ActivityInitializer) dataAdapter.helper).createDatabase();
                } catch (IOException e) {
                    Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
                    throw new Error("UnableToCreateDatabase");
                }
                // The file at databasePath plus tree is opened with the given flag value and
                // assigned to the helper's database field. The helper is then closed before a
                // readable database is requested for the adapter. An SQLException is logged and
                // rethrown, so the handler is not messaged on this path either.
                try {
                    ActivityInitializer aThis = (ActivityInitializer) dataAdapter.helper;
                    aThis.getClass();
                    String myPath = ActivityInitializer.databasePath + "tree";
                    aThis.database = SQLiteDatabase.openDatabase(myPath, null, 268435456);
                    ((ActivityInitializer) dataAdapter.helper).close();
                    dataAdapter.database = ((ActivityInitializer) dataAdapter.helper).getReadableDatabase();
                } catch (SQLException e) {
                    Log.e("DataAdapter", "open >>" + e.toString());
                    throw e;
                }
                // Only the default branch is taken; it closes the helper.
                switch (2) {
                    case 0:
                        ((DatabaseSettings) dataAdapter.helper).createIfNeeded = true;
                        ((DatabaseExecutor) dataAdapter.executor).execute(new com.bumptech.glide.manager.DatabaseReopenRunnable(dataAdapter, new DataAdapterTask(dataAdapter, 1), 0));
                        break;
                    default:
                        ((ActivityInitializer) dataAdapter.helper).close();
                }
                // Reached only when creation and opening finished without throwing.
                handler.sendEmptyMessage(0);
                return;
            default:
                try {
                    System.out.println("feedback_update_thread starts");
                    // The request body has a single action field. A failure to build it is only
                    // printed, and the request is still sent.
                    JSONObject object1 = new JSONObject();
                    try {
                        object1.put("action", "get_taluk_district");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String s;
                    int mTemp;
                    // postRequest runs on this thread and returns the raw response text. Anything
                    // it throws goes to the outer catch before any transaction begins.
                    String json = TalretecApi.postRequest(object1);
                    // The matching endTransaction sits in finally, so the transaction is closed
                    // whether parsing succeeds or throws.
                    activity.db.beginTransaction();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        System.out.println("Update===" + json);
                        // All three tables are cleared before any array is read. An exception
                        // after this point rolls the deletions back, and the catch below logs a
                        // JSONException.
                        activity.db.execSQL("DELETE from state_list_table");
                        activity.db.execSQL("DELETE from district_list_table");
                        activity.db.execSQL("DELETE from taluk_list_table");
                        // Each array is read with getString and parsed again, so the response
                        // field may hold either a JSON array or a string containing one.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("state"));

                        ContentValues cv2;
                        int mTemp2;

                        // Each state object must carry id and state. A missing key throws
                        // JSONException, which rolls back the whole refresh, including the
                        // deletions.
                        for (mTemp2 = 0; jsonArray.length() > mTemp2; ++mTemp2) {
                            JSONObject object = jsonArray.getJSONObject(mTemp2);
                            cv2 = new ContentValues();
                            cv2.put("id", object.getString("id"));
                            cv2.put("state_name", object.getString("state"));
                            activity.db.insert("state_list_table", null, cv2);
                            s = object.getString("id");
                            s = "Update===stateid" + s;
                            System.out.println(s);
                            String correctString = object.getString("state");
                            correctString = "Update===state_name" + correctString;
                            System.out.println(correctString);
                        }

                        jsonArray = new JSONArray(jsonObject.getString("District"));
                        mTemp2 = 0;

                        // District rows link to their state by storing stateid in state_id.
                        while (jsonArray.length() > mTemp2) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(mTemp2);
                            cv2 = new ContentValues();
                            cv2.put("id", jsonObject1.getString("id"));
                            cv2.put("state_id", jsonObject1.getString("stateid"));
                            cv2.put("district_name", jsonObject1.getString("district"));
                            activity.db.insert("district_list_table", null, cv2);
                            s = jsonObject1.getString("id");
                            s = "Update===districtid" + s;
                            System.out.println(s);
                            String correctString = jsonObject1.getString("stateid");
                            correctString = "Update===district_state_id" + correctString;
                            System.out.println(correctString);
                            s = jsonObject1.getString("district");
                            s = "Update===district_name" + s;
                            System.out.println(s);
                            ++mTemp2;
                        }

                        // Taluk rows come from the array named city, each carrying its state and
                        // district ids. The city value goes into taluk_name.
                        JSONArray jsonArray2 = new JSONArray(jsonObject.getString("city"));

                        for (mTemp = 0; jsonArray2.length() > mTemp; ++mTemp) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(mTemp);
                            cv2 = new ContentValues();
                            cv2.put("id", jsonObject2.getString("id"));
                            cv2.put("state_id", jsonObject2.getString("stateid"));
                            cv2.put("district_id", jsonObject2.getString("districtid"));
                            cv2.put("taluk_name", jsonObject2.getString("city"));
                            // insert returns -1 for a row it cannot store instead of throwing, so
                            // such a row neither stops the loop nor prevents the commit.
                            activity.db.insert("taluk_list_table", null, cv2);
                            String line = jsonObject2.getString("id");
                            line = "Update===cityid" + line;
                            System.out.println(line);
                            line = jsonObject2.getString("stateid");
                            line = "Update===city_state_id" + line;
                            System.out.println(line);
                            line = jsonObject2.getString("districtid");
                            line = "Update===city_district_id" + line;
                            System.out.println(line);
                            line = jsonObject2.getString("city");
                            line = "Update===taluk_name" + line;
                            System.out.println(line);
                        }
                        // The commit is marked only after all three arrays are inserted. Without
                        // it, endTransaction rolls back and the old rows remain.
                        activity.db.setTransactionSuccessful();
                    } catch (JSONException e) {
                        // Only JSONException is handled here. Any other exception still runs
                        // finally, then reaches the outer catch and skips the counts.
                        Log.e("DataLoaderThread", "update >>" + e.toString());
                    } finally {
                        activity.db.endTransaction();
                    }

                    s = "feedback_update_thread ends";
                    System.out.println(s);
                    // The counts are read after the transaction ends, so after a rollback they
                    // show the previous contents. Example: a response without a city key rolls
                    // back, and all three tables keep their old rows.
                    Cursor cursor_state = activity.db.rawQuery("select * from state_list_table", null);
                    Cursor cursor_dist = activity.db.rawQuery("select * from district_list_table", null);
                    Cursor cursor_city = activity.db.rawQuery("select * from taluk_list_table", null);
                    mTemp = cursor_state.getCount();
                    System.out.println("state_list_table_count : " + mTemp);
                    mTemp = cursor_dist.getCount();
                    System.out.println("district_list_table_count : " + mTemp);
                    mTemp = cursor_city.getCount();
                    s = "taluk_list_table_count : " + mTemp;
                    System.out.println(s);
                    cursor_state.close();
                    cursor_dist.close();
                    cursor_city.close();
                } catch (Exception e) {
                    Log.e("DataLoaderThread", "update >>" + e.toString());
                }

                // Every exception above is caught and logged, so in this mode the handler is always
                // messaged, even after a failed request.
                handler.sendEmptyMessage(0);
        }
    }


}
