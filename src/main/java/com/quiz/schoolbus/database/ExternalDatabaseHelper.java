package com.quiz.schoolbus.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives the screens the question database that ships in the app's assets. It is copied once to
 * the app's database folder and opened from there.
 */
public class ExternalDatabaseHelper {

    private static final String DATABASE_NAME = "schoolbus.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the database from assets to the app's database path if it is not there yet.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
