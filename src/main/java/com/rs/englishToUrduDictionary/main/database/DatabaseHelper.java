/*
 * Serves a prebuilt SQLite database that ships in the app's assets. The constructor copies the
 * file into files/db/ when no database opens there. Both get...Database methods then open that
 * copied file by path instead of using the helper's usual managed database. onCreate and onUpgrade
 * are empty, so no schema is created or migrated here and the bundled file must already hold its
 * tables.
 */
package com.rs.englishToUrduDictionary.main.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "Dictionary.sqlite";
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    private final String DATABASE_PATH;
    private final String DATABASE_PATH_TOTAL;
    private final Context mContext;

    public DatabaseHelper(Context context) {
        // The name and version go to the superclass, but the overridden open methods below never
        // use its managed path.
        super(context, DATABASE_NAME, null, 1);
        mContext = context;
        DATABASE_PATH = mContext.getFilesDir().getPath() + "/db/";
        Log.e(TAG, "path " + DATABASE_PATH);
        DATABASE_PATH_TOTAL = DATABASE_PATH + DATABASE_NAME;
        Log.e(TAG, "path " + DATABASE_PATH_TOTAL);
        // The copy check runs inside the constructor, so any first-run copy happens on whichever
        // thread builds the helper.
        createDataBase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void createDataBase() {
        if (!checkDataBase()) {
            File dirs = new File(DATABASE_PATH);
            dirs.mkdirs();
            copyDataBase();
        }
    }

    /**
     * A missing or unreadable file makes openDatabase throw, which counts as absent. A successful
     * open is closed at once, so only the true or false result is kept.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(DATABASE_PATH_TOTAL, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            if (checkDB != null) {
                checkDB.close();
            }

        }

        return checkDB != null;
    }

    // Copies the bundled database from assets into the app's files directory.
    private void copyDataBase() {
        InputStream is = null;

        try {
            is = mContext.getAssets().open(DATABASE_NAME);

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        FileOutputStream out = null;
        File outfile = new File(DATABASE_PATH, DATABASE_NAME);
        try {
            // The parent directory is created here as well, so the copy works even when
            // createDataBase did not run first.
            outfile.getParentFile().mkdirs();
            outfile.createNewFile();
            if (is != null) {
                out = new FileOutputStream(outfile);
                // Copies in 128-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                byte[] buf = new byte[128];
                int len;
                while ((len = is.read(buf)) > 0) {
                    out.write(buf, 0, len);

                }
            } else {
                // Thrown inside the try, so it is caught below; construction still completes.
                throw new RuntimeException("Stream is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or partial copy is removed, so the next start copies again.
            outfile.delete();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Each call opens a new connection to the copied file, and the caller is responsible for
        // closing it.
        return SQLiteDatabase.openDatabase(DATABASE_PATH_TOTAL, null,
                SQLiteDatabase.OPEN_READONLY);
    }


    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Writes go to the copied file in the app's files directory, never to the asset itself.
        return SQLiteDatabase.openDatabase(DATABASE_PATH_TOTAL, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

}
