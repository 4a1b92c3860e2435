/*
 * SQLite store of selected apps in one table keyed by package name. Each method opens the readable
 * or writable database when it is called. addApp inserts, ignoring a package that is already
 * stored. removeApp deletes by package, deleteTable empties the table, getLockedApps lists the
 * packages, and getAppListSize counts the rows.
 */
package com.belravel.dynamicisland.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belravel.dynamicisland.Model.DYNAMIC_App;

import java.util.ArrayList;

/**
 * The apps selected for the island. Each package is stored once; the service shows notifications
 * only for the packages listed here.
 */
public class DYNAMIC_DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dynamic_island.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_APPS = "apps";
    private static final String COLUMN_PACKAGE = "package_name";
    private static final String COLUMN_NAME = "app_name";

    public DYNAMIC_DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The package column is the primary key, which makes a second insert of the same package a
        // conflict that addApp then ignores.
        db.execSQL("CREATE TABLE " + TABLE_APPS + " (" + COLUMN_PACKAGE + " TEXT PRIMARY KEY, "
                + COLUMN_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<String> getLockedApps() {
        ArrayList<String> packages = new ArrayList<>();
        // No ordering is requested. try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_APPS, new String[]{COLUMN_PACKAGE},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Index 0 is the package column, since it is the only column in the projection.
                packages.add(cursor.getString(0));
            }
        }
        return packages;
    }

    /**
     * Adding a package that is already stored changes nothing.
     */
    public void addApp(DYNAMIC_App app) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, app.getPackageName());
        values.put(COLUMN_NAME, app.getAppName());
        getWritableDatabase().insertWithOnConflict(TABLE_APPS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeApp(DYNAMIC_App app) {
        // The package is bound as an argument. A package that is not stored deletes zero rows and
        // changes nothing.
        getWritableDatabase().delete(TABLE_APPS, COLUMN_PACKAGE + " = ?", new String[]{app.getPackageName()});
    }

    /**
     * Removes every stored app; the table itself stays.
     */
    public void deleteTable() {
        getWritableDatabase().delete(TABLE_APPS, null, null);
    }

    public int getAppListSize() {
        // queryNumEntries returns a long row count, narrowed here to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_APPS);
    }
}
