/*
 * Maps City objects to the CITY table and back. createTable and dropTable build the schema, the
 * two bindValues methods write an entity's fields into a prepared statement, and readKey and
 * readEntity read a cursor row starting at a given column offset. Column order must match in all
 * three places: Properties ordinal n is bind index n + 1 and cursor column offset + n. After an
 * insert, updateKeyAfterInsert writes the row id back into the entity so later updates and deletes
 * can find it by key.
 */
package com.daltaza.fkb.saas.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of {@link City}: table CITY.
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /** Columns of CITY; greenDAO reads this class by reflection. */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. Ordinals 1 to 7 give the column
         * order that the bind and read methods follow.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Code = new Property(2, String.class, "code", false, "CODE");
        public static final Property Chspell = new Property(3, String.class, "chspell", false, "CHSPELL");
        public static final Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public static final Property Lnitials = new Property(5, String.class, "lnitials", false, "LNITIALS");
        public static final Property Path = new Property(6, String.class, "path", false, "PATH");
        public static final Property SpellHead = new Property(7, String.class, "spellHead", false, "SPELL_HEAD");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so on an existing
     * table it does nothing instead of failing. Because _id is INTEGER PRIMARY KEY, SQLite assigns
     * a row id when it is left unbound.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"CODE\" TEXT," +
                "\"CHSPELL\" TEXT," +
                "\"LEVEL\" TEXT," +
                "\"LNITIALS\" TEXT," +
                "\"PATH\" TEXT," +
                "\"SPELL_HEAD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"");
    }

    /**
     * A null value is skipped, not bound; since the bindings were cleared first, the column then
     * gets SQL NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, City entity) {
        // Statements are reused, so without clearing, a value bound for a previous entity would
        // stay in a slot whose new value is null.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound so the insert lets SQLite pick the row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getName());
        bindString(stmt, 3, entity.getCode());
        bindString(stmt, 4, entity.getChspell());
        bindString(stmt, 5, entity.getLevel());
        bindString(stmt, 6, entity.getLnitials());
        bindString(stmt, 7, entity.getPath());
        bindString(stmt, 8, entity.getSpellHead());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same order as the other bindValues: values[i] goes to bind index i + 2, so name (i = 0)
        // binds at 2 and spellHead (i = 6) at 8.
        String[] values = {entity.getName(), entity.getCode(), entity.getChspell(), entity.getLevel(),
                entity.getLnitials(), entity.getPath(), entity.getSpellHead()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor, which holds _id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, City entity, int offset) {
        // Each column is offset plus its Properties ordinal; with offset 0, NAME comes from column
        // 1 and SPELL_HEAD from column 7. A SQL NULL stays null, not 0 or an empty string.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(text(cursor, offset + 1));
        entity.setCode(text(cursor, offset + 2));
        entity.setChspell(text(cursor, offset + 3));
        entity.setLevel(text(cursor, offset + 4));
        entity.setLnitials(text(cursor, offset + 5));
        entity.setPath(text(cursor, offset + 6));
        entity.setSpellHead(text(cursor, offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(City entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(City entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(City entity) {
        // An entity with a null id counts as having no key yet.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
