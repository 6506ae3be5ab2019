package com.jd.jr.autodata.storage.dao;

import android.content.Context;

import c.m.a.a;
import c.m.a.b.e;
import c.m.a.b.f.b;
import c.m.a.b.f.g;
import c.m.a.b.f.h_2;
import c.m.a.b.h.c_2;
import app.util.CommonUtils;
import analysis.common.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * All data methods share the static mLiteOrm. When database setup failed it is null, and each
 * method then does nothing and returns null, 0 or -1 instead of throwing.
 */
public class DaoManager<T> {


    public static a mLiteOrm;
    private static DaoManager sInstance;
    private static android.content.Context mContext;

    /**
     * This constructor also overwrites the shared static context and reruns setup, which replaces
     * mLiteOrm for every caller.
     */
    public DaoManager(Context context) {
        mContext = context;
        initDBConfig();
    }

    /**
     * Only the first non-null context is kept. SingletonHolder builds the instance on first use,
     * so a call made before any context is known builds the database config with a null context.
     */
    public static DaoManager getInstance(Context context) {
        if (mContext == null && context != null) {
            mContext = context;
        }
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static final DaoManager instance = new DaoManager(mContext);

        private SingletonHolder() {
        }
    }

    private static final String DB_NAME = "qidian_config.db";
    private static final int DB_VERSION = 1;


    /**
     * Any exception while building the ORM leaves mLiteOrm null, and every later call becomes a
     * no-op.
     */
    private void initDBConfig() {
        c.m.a.b.a config = new c.m.a.b.a(mContext, DB_NAME);
        config.b = false;
        config.d = DB_VERSION;
        config.e = null;
        try {
            // reading the static fields makes sure both classes are initialized
            String ormClassValue = a.a_4;
            c.m.a.b.h.a liteOrm;
            synchronized (a.class) {
                int implClassValue = c.m.a.b.h.a.e_3;
                synchronized (c.m.a.b.h.a.class) {
                    liteOrm = new c.m.a.b.h.a(config);
                }
            }
            mLiteOrm = liteOrm;
        } catch (Exception e) {
            mLiteOrm = null;
        }

        Logger.instance.v("======initDBConfig=======", new Object[0]);

    }

    public void addData(T data) {
        a orm = mLiteOrm;
        if (orm != null) {
            c.m.a.b.h.a liteOrm = (c.m.a.b.h.a) orm;
            // Each acquireReference is released in finally. Exceptions from the insert are not
            // caught and reach the caller.
            liteOrm.acquireReference();
            try {
                Long pkId = g.a(liteOrm.b_3.getWritableDatabase(), new c.m.a.b.h.b(liteOrm, data));
                if (pkId != null){
                    long reallyPkId = pkId;
                }
            } finally {
                liteOrm.releaseReference();
            }
        }
    }

    /**
     * Unlike addData, this method catches and prints failures, so the caller never sees them.
     */
    public void deleteData(T data) {
        a orm = mLiteOrm;
        if (orm != null) {
            c.m.a.b.h.a liteOrm = (c.m.a.b.h.a) orm;
            liteOrm.acquireReference();
            try {
                Integer pkId = g.a(liteOrm.b_3.getWritableDatabase(), new c_2(liteOrm, data));
                if (pkId != null){
                    int reallyPkId = pkId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                liteOrm.releaseReference();
            }
        }
    }

    /**
     * Returns 0 when there is no ORM, -1 when the delete throws, and otherwise the result of f.
     * The second reference taken around the delete is released in the inner finally, which keeps
     * both acquisitions balanced.
     */
    public int deleteAllData(Class clazz){
        a orm = mLiteOrm;
        if (orm != null){
            c.m.a.b.h.a liteOrm = (c.m.a.b.h.a) orm;
            liteOrm.acquireReference();
            try {
                c.m.a.b.i.a table = e.h(clazz);
                b queryBuilder = new b<>(clazz);
                queryBuilder.c_4 = new String[]{table.c_4.a_4};
                ArrayList list = liteOrm.e(clazz, queryBuilder);
                liteOrm.acquireReference();
                try {
                    return liteOrm.f(list);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    liteOrm.releaseReference();
                }
                return -1;
            } finally {
                liteOrm.releaseReference();
            }
        }
        return 0;
    }

    /**
     * Returns null, not an empty list, when there is no ORM. field goes into the clause text as
     * given and value fills the ? placeholders. For example, field "id" gives "id=?".
     */
    public static <T> List<T> getQueryByWhere(Class<T> clazz, String field, String[] value) {
        a orm = mLiteOrm;
        if (orm == null) {
            return null;
        }
        b<T> queryBuilder = new b<>(clazz);
        String where = field + "=?";
        h_2 whereBuilder = queryBuilder.d;
        whereBuilder.a = where;
        whereBuilder.b = value;
        return ((c.m.a.b.h.a) orm).e(queryBuilder.b, queryBuilder);
    }

    /**
     * Returns null when there is no ORM. Unlike the write methods, this one takes no extra
     * reference.
     */
    public List<T> qureyAllData(Class clazz) {
        a orm = mLiteOrm;
        if (orm == null) {
            return null;
        }
        c.m.a.b.h.a liteOrm = (c.m.a.b.h.a) orm;
        return liteOrm.e(clazz, new b<>(clazz));
    }

    /**
     * Returns -1 when there is no ORM, when dataSet is null or empty, or when the save yields
     * null. Otherwise it returns the row count from the save.
     */
    public int saveDataSet(Collection<T> dataSet){
        a orm = mLiteOrm;
        int rows = -1;
        if (orm != null) {
            c.m.a.b.h.a liteOrm = (c.m.a.b.h.a) orm;
            liteOrm.acquireReference();
            try {
                if (!CommonUtils.isEmptyCollection(dataSet)) {
                    Integer oRows = g.a(liteOrm.b_3.getWritableDatabase(), new c.m.a.b.h.g(liteOrm, dataSet));
                    if (oRows != null){
                        rows = oRows;
                    }
                }
            } finally {
                liteOrm.releaseReference();
            }
            return rows;
        }
        return -1;
    }

}
