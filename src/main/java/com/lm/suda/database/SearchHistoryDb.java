package com.lm.suda.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The map search history on the device (table search_history: id, history, time), one row per
 * keyword, newest first.
 */
public class SearchHistoryDb extends SQLiteOpenHelper {

    public SearchHistoryDb(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " history TEXT NOT NULL UNIQUE, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Keeps a keyword as the newest entry: one searched before is replaced by a new row, so it
     * moves to the top instead of repeating.
     */
    public void add(String keyword) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO search_history (history, time) VALUES (?, ?)",
                new Object[]{keyword, System.currentTimeMillis()});
    }

    public List<SearchHistoryEntity> list() {
        List<SearchHistoryEntity> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, history, time FROM search_history ORDER BY id DESC", null)) {
            while (c.moveToNext()) {
                list.add(new SearchHistoryEntity(c.getLong(0), c.getString(1), c.getLong(2)));
            }
        }
        return list;
    }
}
