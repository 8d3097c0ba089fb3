/*
 * Installs a bundled SQLite database from the app's assets into the app's database directory and
 * then opens it through a greenDAO DevOpenHelper. init must run before getInstance returns
 * anything but null. openDatabase first deletes a fixed set of older database files. It then
 * copies the asset when no copy is recorded, the file is missing, or the built-in version exceeds
 * the saved one, and records each success in SharedPreferences.
 */
package citydb;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import com.daltaza.fkb.saas.android.greendao.DaoMaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import app.util.LogUtils2;

/**
 * 采用单例来操作Asset目录下面的数据库
 *
 **/
public class AssetDatabaseManager {
    /**
     * Held weakly so this singleton does not keep the Context alive; every method reaches it
     * through get().
     */
    protected WeakReference<Context> contextRef;

    private static AssetDatabaseManager instance = null;

    private AssetDatabaseManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Only the first call stores a Context; later calls keep the existing instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AssetDatabaseManager(context);
        }
    }

    private boolean copyAsset(String dbName, String desPath) {
        InputStream is = null;
        OutputStream os = null;
        // Any exception, including one caused by a cleared context reference, is logged and turns
        // into false. Both streams are closed in finally whether or not the copy finished.
        try {
            is = contextRef.get().getAssets().open(dbName);
            os = new FileOutputStream(desPath);

            byte[] buffer = new byte[1024];
            int length = 0;

            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;

        } catch (Exception ex) {
            LogUtils2.logStackTrace(ex);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    LogUtils2.logStackTrace(ioe);
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException ioe) {
                    LogUtils2.logStackTrace(ioe);
                }
            }
        }
    }


    private String getDbPath(String dbName) {
        return contextRef.get().getDatabasePath(dbName).getPath();
    }

    /**
     * Removes a fixed list of database, journal, WAL and shared-memory files by name, each only if
     * it exists, and logs whether each deletion succeeded.
     */
    private void deleteStaleFiles() {
        String shmFileName = "trip_city_new_trip.db-shm";
        String shmFile = getDbPath(shmFileName);

        String walFileName = "trip_city_new_trip.db-wal";
        String walFile = getDbPath(walFileName);


        String journalFileName = "trip_city_new_trip.db-journal";
        String journalFile = getDbPath(journalFileName);

        String dbFileName = "trip_city_new_trip.db";
        String dbFile = getDbPath(dbFileName);

        String foreignDbFileName = "foreign_city_new.db";
        String foreignDbFile = getDbPath(foreignDbFileName);

        String foreignDbJournalFileName = "foreign_city_new.db-journal";
        String foreignDbJournalFile = getDbPath(foreignDbJournalFileName);

        deleteFile(shmFile);
        deleteFile(walFile);
        deleteFile(dbFile);
        deleteFile(journalFile);
        deleteFile(foreignDbFile);
        deleteFile(foreignDbJournalFile);
    }

    private void deleteFile(String fileName) {
        File dbFile = new File(getDbPath(fileName));
        if (dbFile.exists()) {
            boolean delete = dbFile.delete();
            LogUtils2.logDebugWithTag("AssetsDatabase", fileName + " delete = " + delete);
        }
    }

    public SQLiteDatabase openDatabase(String dbfile, DaoMaster.DevOpenHelper devOpenHelper) {
        // Returns null without touching disk once the Context has been collected.
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        String dbFilePath =  getDbPath(dbfile);
        LogUtils2.logError("dbFilePath--------------------"+dbFilePath);

        // These files are cleared on every open, before the version check runs.
        deleteStaleFiles();

        File trip_city = new File(dbFilePath);
        // The preference file is named after the class's toString, which is "class
        // citydb.AssetDatabaseManager". It stores a copied flag for each file plus the last
        // installed version.
        SharedPreferences dpf = contextRef.get().getSharedPreferences(AssetDatabaseManager.class.toString(), Context.MODE_PRIVATE);
        boolean ifExist = dpf.getBoolean(dbfile, false);
        int saveVersion = dpf.getInt("basic_city_database_version", 0);

        /**
         * 当前要发布的版本号
         */
        int nowVersion =145;

        // On a first run the saved version is 0, so 145 > 0: the old file is deleted and the asset
        // is copied. Once 145 is saved, later opens copy again only if the flag or the file is
        // missing.
        if (!ifExist || !trip_city.exists() || nowVersion > saveVersion) {
            if (nowVersion > saveVersion) {
                //要删除本地已有城市库
                if (trip_city.exists()) {
                    boolean delete = trip_city.delete();
                    LogUtils2.logDebugWithTag("AssetsDatabase", "delete = "+delete);
                }
                String shmPath = getDbPath("TripCityNewestNew2.db-shm");
                String walPath = getDbPath("TripCityNewestNew2.db-wal");
                File shmFile = new File(shmPath);
                File walFile = new File(walPath);
                if (shmFile.exists()) {
                    boolean delete = shmFile.delete();
                    LogUtils2.logDebugWithTag("AssetsDatabase","TripCityNewestNew.db-shm delete = "+delete);
                }
                if (walFile.exists()) {
                    boolean delete = walFile.delete();
                    LogUtils2.logDebugWithTag("AssetsDatabase","TripCityNewestNew.db-wal delete = "+delete);
                }

            }
            // A failed copy returns null and leaves the flags unset, so the next open tries the
            // copy again.
            if (!copyDatabase(dbfile, dbFilePath, saveVersion)) {
                return null;
            }
        }
        return devOpenHelper.getWritableDatabase();
    }


    private boolean copyDatabase(String dbfile, String dbFilePath, int saveVersion) {
        // On success, city_version is written through SPUtils when the built-in version is higher
        // than the saved one. The copied flag and the version are then stored with two separate
        // apply calls.
        boolean copyResult = copyAsset(dbfile, dbFilePath);

        if (copyResult) {
            int nowVersion =145;
            // 本地记录的版本较旧时同步更新城市库版本
            if (nowVersion>saveVersion) {
                new SPUtils(contextRef.get()).putInt("city_version",nowVersion);
            }
            SharedPreferences dpf = contextRef.get().getSharedPreferences(AssetDatabaseManager.class.toString(), Context.MODE_PRIVATE);
            dpf.edit().putBoolean(dbfile, true).apply();
            dpf.edit().putInt("basic_city_database_version",nowVersion).apply();
        } else {
            LogUtils2.logInfoWithTag("AssetsDatabase", String.format("Copy %s to %s fail!", dbfile, dbFilePath));
        }
        return copyResult;
    }

    /**
     * Null until init has been called.
     */
    public static AssetDatabaseManager getInstance() {
        return AssetDatabaseManager.instance;
    }
}
