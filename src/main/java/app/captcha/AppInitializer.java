package app.captcha;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.greendao.DaoMaster;

import app.util2.HolidayDao;
import citydb.AssetDatabaseManager;

/**
 * Starts what the app may only start once the user has accepted the privacy policy: the city
 * database (copied from assets by AssetDatabaseManager and opened through greenDAO into
 * SgccApplication.daoSession). attach keeps the application context from attachBaseContext on.
 */
public class AppInitializer {

    /** The bundled domestic city database. */
    private static final String CITY_DATABASE = "TripCityNewestNew2.db";

    private static Context appContext;

    private static AppInitializer instance;

    private boolean initialized;

    public static void attach(Context base) {
        appContext = base;
    }

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /** Runs once per process, after the privacy policy was accepted. */
    public synchronized void initApp(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        initDatabases(context);
    }

    /** The main screen starts the same work when it opens without the start screen before it. */
    public void init(Context context) {
        initApp(context);
    }

    /**
     * Opens the city database into SgccApplication.daoSession; when the asset cannot be copied the
     * session stays null and the city lists come back empty.
     */
    public synchronized void initDatabases(Context context) {
        if (SgccApplication.daoSession != null) {
            return;
        }
        Context app = context != null ? context.getApplicationContext() : appContext;
        AssetDatabaseManager.init(app);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, CITY_DATABASE);
        SQLiteDatabase db = AssetDatabaseManager.getInstance().openDatabase(CITY_DATABASE, helper);
        if (db != null) {
            SgccApplication.daoSession = new DaoMaster(db).newSession();
            // The rest days the main screen fetches (HolidayDao) are kept beside the cities.
            db.execSQL("CREATE TABLE IF NOT EXISTS holiday (id INTEGER PRIMARY KEY, restDateYear TEXT, restDateMoon TEXT, restDate TEXT, createTime TEXT)");
            HolidayDao.getInstance().setDatabase(db);
        }
    }
}
