/*
 * Wraps greenDAO access to one SQLite file, which a plain SQLiteOpenHelper opens.
 * getUserColorPropertyDao caches one DAO in static fields, and queryUserPage reads through it, so
 * every caller shares one database while the context stays the same.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;

/**
 * Access to the saved works in the app's local database.
 */
public class GreenDaoUtils {
    private static final String DB_NAME = "user_color.db";
    private static Context sContext;
    private static UserColorPropertyDao sUserColorPropertyDao;

    /**
     * The DAO of the saved works. The database is opened on first use, and opened again when the
     * application context has changed since, so the DAO never keeps another context's database.
     */
    public static UserColorPropertyDao getUserColorPropertyDao() {
        Context context = AdultColoringBookAplication.getContext();
        // The context is compared by identity. While each call returns the same application
        // context, the helper and database are made only on the first call.
        if (sUserColorPropertyDao == null || sContext != context) {
            UserColorOpenHelper helper = new UserColorOpenHelper(context);
            // getWritableDatabase is where a new file is created and the helper's onCreate runs,
            // so the first call does disk work.
            sUserColorPropertyDao = new UserColorPropertyDao(new DaoConfig(new StandardDatabase(helper.getWritableDatabase()), UserColorPropertyDao.class));
            sContext = context;
        }
        return sUserColorPropertyDao;
    }

    /**
     * All saved works, newest first.
     */
    public static ArrayList<UserColorProperty> queryUserPage() {
        // A descending Id puts the highest id first. The result is copied into a new ArrayList, so
        // callers may change it.
        return new ArrayList<>(getUserColorPropertyDao().queryBuilder()
                .orderDesc(UserColorPropertyDao.Properties.Id)
                .list());
    }

    /**
     * Opens the database file and creates the saved works table when the file is new.
     */
    static class UserColorOpenHelper extends SQLiteOpenHelper {

        UserColorOpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false means the create statement has no IF NOT EXISTS, which works because onCreate
            // runs only for a new file.
            UserColorPropertyDao.createTable(new StandardDatabase(db), false);
        }

        /** There is only version 1, so there is nothing to upgrade. */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
