/*
 * Opens the city schema. The static methods create or drop every table, which here is only CITY.
 * The constructor registers CityDao so its DaoConfig enters daoConfigMap, and newSession builds a
 * DaoSession from that map. OpenHelper creates the tables when the database file is first made;
 * DevOpenHelper, on a version change, drops all tables and builds them afresh, so stored cities
 * are lost.
 */
package com.daltaza.fkb.saas.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the city database: schema version, table creation and new sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers receive this version. Raising it makes DevOpenHelper.onUpgrade drop and
     * re-create CITY on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration must come before any session exists: DaoSession looks up CityDao's config
        // in daoConfigMap and would get null without it.
        registerDaoClass(CityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a Session identity scope; newSession(type) lets the caller
        // choose another.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, because on a freshly created database the table cannot exist yet, so a plain
            // CREATE TABLE is enough.
            createAllTables(db, false);
        }
    }

    /** Drops and re-creates all tables on a schema upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the drop does not fail when CITY is absent; onCreate then
            // rebuilds an empty table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
