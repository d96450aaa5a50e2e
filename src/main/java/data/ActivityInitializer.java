package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for the bundled read-only database "tree" (tree_table, content_table): createDatabase
 * copies the asset "tree" to <databasePath>tree, and query runs a SELECT on that copy.
 */
public final class ActivityInitializer extends SQLiteOpenHelper {
    public static final String DB_NAME = "tree";
    public static String databasePath = "";
    public final Context context;
    public SQLiteDatabase database;

    public ActivityInitializer(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        databasePath = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Replaces the database file with the copy shipped in the assets.
     */
    public final void createDatabase() throws IOException {
        new File(databasePath).mkdirs();
        InputStream input = context.getAssets().open(DB_NAME);
        try {
            OutputStream output = new FileOutputStream(databasePath + DB_NAME);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }

    public final Cursor query(String sql) {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(databasePath + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        }
        return database.rawQuery(sql, null);
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
