/*
 * Maps UserColorProperty onto the two-column table USER_COLOR_PROPERTY for greenDAO. createTable
 * makes the table, the two bindValues methods write an entity's fields into an insert or update
 * statement, and readKey and the readEntity pair rebuild entities from cursor columns starting at
 * a given offset. Column order is fixed by the Properties ordinals: index 0 is _id and index 1 is
 * PATH, and statement bind indices are those plus one. After an insert, greenDAO hands the new row
 * id to updateKeyAfterInsert, which stores it in the entity.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_COLOR_PROPERTY", in the form greenDAO's generator gives it.
 */
public class UserColorPropertyDao extends AbstractDao<UserColorProperty, Long> {

    public static final String TABLENAME = "USER_COLOR_PROPERTY";

    /**
     * Properties of entity UserColorProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals must match both the CREATE TABLE column order and the cursor offsets read
         * below; the true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }


    public UserColorPropertyDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_COLOR_PROPERTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT);"); // 1: path
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserColorProperty entity) {
        // Null fields are skipped below, so clearing first leaves them bound as SQL NULL instead
        // of keeping the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id stays NULL, and SQLite then assigns the next id to the INTEGER PRIMARY KEY
        // AUTOINCREMENT column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserColorProperty entity) {
        // Same binding as the method above, for the platform SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns a null key for a NULL column instead of the 0 that getLong
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserColorProperty readEntity(Cursor cursor, int offset) {
        UserColorProperty entity = new UserColorProperty( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserColorProperty entity, int offset) {
        // Refills an existing entity in place, with the same offsets and null handling as the
        // readEntity that builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserColorProperty entity, long rowId) {
        // Copies SQLite's assigned row id into the caller's entity, so a later hasKey on it is
        // true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserColorProperty entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserColorProperty entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
