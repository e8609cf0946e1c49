/*
 * Copies a phrase database shipped in the app's assets to the device's database path and answers
 * two read-only queries on it. Callers must run createDataBase, then openDataBase, before
 * getAllData or getDetail, because db stays null until openDataBase sets it. Queries go through
 * that directly opened handle rather than the helper's getReadableDatabase, so the copied file
 * supplies the schema and the empty onCreate and onUpgrade add nothing.
 */
package com.bradatra.learn.english.phrases.ta3alom.lora_english.easy.free.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the phrases from the database bundled in assets, which createDataBase copies into the
 * app's databases folder on first run.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Serves both as the asset name that createDataBase reads and as the file name under the
     * databases folder, so the two must match.
     */
    private static final String DB_NAME = "phrases.db";
    private final Context context;
    /**
     * Null until openDataBase runs; getAllData and getDetail dereference it.
     */
    private SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    // ---------------------------------
    // Copy the bundled database unless a copy is already there
    // ---------------------------------
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing copy is never replaced, so a changed asset reaches only installs that have
        // no file yet.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist before the app opens its first database.
        dbFile.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public void openDataBase() throws SQLException {
        // Opens the copied file read-only; if createDataBase has not run, the file is missing and
        // this throws an SQLException subclass.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Guarded so close works even when openDataBase never ran.
        if (db != null) {
            db.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---------------------------------
    // Every phrase as [id, title], in id order
    // ---------------------------------
    public ArrayList<ArrayList<Object>> getAllData() {
        ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
        // Each row becomes [Integer id, String title], e.g. id 2 with title How are you? gives [2,
        // "How are you?"]; an empty table gives an empty list.
        Cursor cursor = db.rawQuery("SELECT id, title FROM phrases ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<Object> row = new ArrayList<Object>();
                row.add(cursor.getInt(0));
                row.add(cursor.getString(1));
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    // ---------------------------------
    // One phrase as [title, content], empty when there is no such id
    // ---------------------------------
    public ArrayList<Object> getDetail(int id) {
        ArrayList<Object> row = new ArrayList<Object>();
        // The id is bound as a string argument, and only the first matching row is read.
        Cursor cursor = db.rawQuery("SELECT title, content FROM phrases WHERE id = ?",
                new String[]{String.valueOf(id)});
        try {
            if (cursor.moveToFirst()) {
                row.add(cursor.getString(0));
                row.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return row;
    }
}
