/*
 * A process-wide singleton that makes sure a database bundled in the app's assets is copied into
 * the app's database directory, then returns a writable database from the given greenDAO
 * DevOpenHelper. init must run once with a Context before getInstance returns non-null. Whether to
 * copy is decided by SharedPreferences named after this class: a per-file copied flag and a stored
 * version compared with 145. Each open first deletes a fixed set of other database files.
 */
package database.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.util.Logger;

import com.daltaza.fkb.saas.android.greendao.DaoMaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class AssetDatabaseManager {

    /**
     * Only the first call creates the instance; later calls with another context are ignored.
     */
    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new AssetDatabaseManager(context);
        }
    }

    public static AssetDatabaseManager getInstance() {
        return mInstance;
    }

    private static AssetDatabaseManager mInstance;

    /**
     * Held weakly so the manager does not keep the context alive; once it is collected,
     * openDatabase returns null.
     */
    protected WeakReference<Context> contextRef;

    private AssetDatabaseManager(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Returns null when the context is gone or the copy fails; otherwise it returns the helper's
     * writable database, whether or not a copy happened.
     */
    public SQLiteDatabase openDatabase(String dbFileName, DaoMaster.DevOpenHelper mDevOpenHelper) {
        if (null == contextRef || null == contextRef.get()) {
            return null;
        }
        String dbFilePath = getDbPath(dbFileName);

        Logger.error("dbFilePath--------------------" + dbFilePath);

        deleteJournalFiles();

        File dbFile = new File(dbFilePath);

        SharedPreferences preferences = contextRef.get().getSharedPreferences(AssetDatabaseManager.class.toString(), Context.MODE_PRIVATE);
        boolean copied = preferences.getBoolean(dbFileName, false);
        int mCityVer = preferences.getInt("basic_city_database_version",0);
        // A copy happens if the flag is unset, the file is missing, or the stored version is below
        // 145. Example: on a fresh install the version defaults to 0, so it copies; with version
        // 145, the flag set and the file present, it skips.
        if (!copied || !dbFile.exists() || 145>mCityVer) {

            // On a version upgrade, the old file and the shm and wal files of a fixed name are
            // deleted before the new copy is written.
            if (145>mCityVer) {
                if (dbFile.exists()) {
                    boolean deleted = dbFile.delete();

                    Logger.logDebug("AssetsDatabase", "delete = " + deleted);
                }

                File journalFilesTripCity = new File(getDbPath("TripCityNewestNew2.db-shm"));
                File journalFilesTripCity2 = new File(getDbPath("TripCityNewestNew2.db-wal"));

                if (journalFilesTripCity.exists()) {
                    boolean delete = journalFilesTripCity.delete();

                    Logger.logDebug("AssetsDatabase", "TripCityNewestNew.db-shm delete = " + delete);
                }
                if (journalFilesTripCity2.exists()) {
                    boolean delete = journalFilesTripCity2.delete();
                    Logger.logDebug("AssetsDatabase", "TripCityNewestNew.db-wal delete = " + delete);

                }
            }
            if (!copyAsset(dbFileName, dbFilePath)) {
                Logger.logInfo("AssetsDatabase", String.format("Copy %s to %s fail!", dbFileName, dbFilePath));
                // Leaves both preferences unchanged, so the next call tries the copy again.
                return null;
            }
            if (145>mCityVer) {
                SPUtils mSPutils = new SPUtils(contextRef.get());
                // The new version is also stored under city_version through SPUtils.
                mSPutils.putInt("city_version", 145);
            }
            // Both values are written only after a copy succeeds; apply saves them in the
            // background.
            preferences.edit().putBoolean(dbFileName, true).apply();
            preferences.edit().putInt("basic_city_database_version", 145).apply();
        }
        return mDevOpenHelper.getWritableDatabase();
    }

    private String getDbPath(String dbFileName) {
        return contextRef.get().getDatabasePath(dbFileName).getPath();
    }

    /**
     * Streams the asset to dbPath in 1024-byte chunks and returns true when the loop ends. Any
     * exception is logged and gives false. Both streams are closed in finally, and close errors
     * are logged.
     */
    private boolean copyAsset(String dbFileName, String dbPath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = contextRef.get().getAssets().open(dbFileName);
            os = new FileOutputStream(dbPath);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which stops the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.printStackTrace(e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Logger.printStackTrace(e);
                }
            }
        }
    }


    /**
     * Resolves the name through getDbPath, then deletes the file if it exists and logs the result.
     */
    private void deleteFile(String filePath) {
        String deleteDb = getDbPath(filePath);

        File file = new File(deleteDb);

        if (file.exists()) {
            boolean delete = file.delete();
            Logger.logDebug("AssetsDatabase", filePath + " delete = " + delete);

        }
    }

    /**
     * Runs on every openDatabase call, before the copy check.
     */
    private void deleteJournalFiles() {

        String deleteDb = getDbPath("trip_city_new_trip.db-shm");
        String deleteDb2 = getDbPath("trip_city_new_trip.db-wal");
        String deleteDb3 = getDbPath("trip_city_new_trip.db-journal");
        String deleteDb4 = getDbPath("trip_city_new_trip.db");
        String deleteDb5 = getDbPath("foreign_city_new.db");
        String deleteDb6 = getDbPath("foreign_city_new.db-journal");
        deleteFile(deleteDb);
        deleteFile(deleteDb2);
        deleteFile(deleteDb4);
        deleteFile(deleteDb3);
        deleteFile(deleteDb5);
        deleteFile(deleteDb6);
    }
}
