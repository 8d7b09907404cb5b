/*
 * Stores connections and their playlist items in one SQLite database, reached through a
 * process-wide singleton. Each public query builds a selection for one connection and hands it to
 * getItems. getItems maps each row's type to a model subclass and sets the model's name. The clear
 * methods set one column to 0 on all of a connection's rows.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved connections and their playlist items. An item's type is "live", "24_7", "movie" or
 * "series"; favourite is 1 for a favourite, and watched_at the time it was last watched (0: never).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "iptv.db", null, 1);
    }

    /**
     * Keeps the application context, not the caller's, so the singleton does not hold an activity;
     * synchronized so two threads cannot build two helpers.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE items (connection_id INTEGER NOT NULL, type TEXT NOT NULL, name TEXT,"
                + " favourite INTEGER NOT NULL DEFAULT 0, watched_at INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Sorts by uid and limits the result to one row, so uids 9 and 5 give 5 whatever the insert
     * order; on an empty table it returns null.
     */
    public ConnectionInfoModel getFirstConnection() {
        try (Cursor cursor = getReadableDatabase().query("connections", new String[]{"uid"}, null, null, null, null, "uid", "1")) {
            return cursor.moveToFirst() ? new ConnectionInfoModel(cursor.getLong(0)) : null;
        }
    }

    public List<BaseModel> searchItems(long uid, String query) {
        // Percent signs wrap the query, so "news" matches "News Live" (SQLite's LIKE ignores ASCII
        // case), and an empty query matches every item whose name is not null.
        return getItems("connection_id = ? AND name LIKE ?", new String[]{String.valueOf(uid), "%" + query + "%"}, null);
    }

    public List<BaseModel> getFavouriteItems(long uid) {
        return getItems("connection_id = ? AND favourite = 1", new String[]{String.valueOf(uid)}, null);
    }

    public List<BaseModel> getHistoryItems(long uid) {
        // Rows with watched_at 0 were never watched and are left out; times 300 and 100 come out
        // in that order.
        return getItems("connection_id = ? AND watched_at > 0", new String[]{String.valueOf(uid)}, "watched_at DESC");
    }

    public void clearFavourites(long uid) {
        clearColumn("favourite", uid);
    }

    public void clearHistory(long uid) {
        clearColumn("watched_at", uid);
    }

    /**
     * Updates every item of the connection, not only those with the column set; other connections
     * keep their values.
     */
    private void clearColumn(String column, long uid) {
        ContentValues values = new ContentValues();
        values.put(column, 0);
        getWritableDatabase().update("items", values, "connection_id = ?", new String[]{String.valueOf(uid)});
    }

    private List<BaseModel> getItems(String selection, String[] selectionArgs, String orderBy) {
        List<BaseModel> items = new ArrayList<>();
        // Reads only type and name; with orderBy null the rows come in whatever order SQLite
        // returns them.
        try (Cursor cursor = getReadableDatabase().query("items", new String[]{"type", "name"}, selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                BaseModel item = newModel(cursor.getString(0));
                item.setName(cursor.getString(1));
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Any type other than the three named ones, "series" included, gives a SeriesModel.
     */
    private static BaseModel newModel(String type) {
        switch (type) {
            case "live":
                return new LiveChannelModel();
            case "24_7":
                return new LiveChannel247WithEpgModel();
            case "movie":
                return new VodModel();
            default:
                return new SeriesModel();
        }
    }
}
