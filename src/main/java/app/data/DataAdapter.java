package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.ActivityInitializer;

/**
 * Holds the tree database helper and the connection read through it.
 */
public final class DataAdapter {
    public final Object helper;
    public Object executor;
    public SQLiteDatabase database;

    public DataAdapter(Context context) {
        this.helper = new ActivityInitializer(context);
    }
}
