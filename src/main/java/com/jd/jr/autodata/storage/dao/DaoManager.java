/*
 * Wraps a LiteOrm database named qidian_config.db behind a process-wide singleton and offers
 * insert, delete, delete-all, query and bulk save for entity objects. The constructor opens the
 * database once and stores it in the static mLiteOrm, which every method reads. If opening fails,
 * mLiteOrm stays null: the void methods do nothing and the others return null, -1 or 0. Write
 * paths hold acquireReference/releaseReference on the SingleSQLiteImpl around work run by
 * Transaction.execute on the writable database.
 */
package com.jd.jr.autodata.storage.dao;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.impl.DeleteWorker;
import com.litesuits.orm.db.impl.InsertWorker;
import com.litesuits.orm.db.impl.SaveAllWorker;
import com.litesuits.orm.db.impl.SingleSQLiteImpl;
import com.litesuits.orm.db.model.EntityTable;
import app.util.CommonUtils;
import analysis.common.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DaoManager<T> {


    /**
     * Static and public, so every instance and the static getQueryByWhere share one handle; a
     * later constructor call replaces it.
     */
    public static LiteOrm mLiteOrm;
    private static DaoManager sInstance;
    private static android.content.Context mContext;

    public DaoManager(Context context) {
        mContext = context;
        initDBConfig();
    }

    /**
     * A context is stored only when none is held yet, so later calls with another context are
     * ignored. The single instance is built from whatever mContext holds on the first call, and a
     * null value is passed on to DataBaseConfig as it is.
     */
    public static DaoManager getInstance(Context context) {
        if (mContext == null && context != null) {
            mContext = context;
        }
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        /**
         * Built by class initialization the first time getInstance touches SingletonHolder, so
         * construction happens once even with concurrent callers.
         */
        private static final DaoManager instance = new DaoManager(mContext);

        private SingletonHolder() {
        }
    }

    private static final String DB_NAME = "qidian_config.db";
    private static final int DB_VERSION = 1;


    /**
     * Debug output is off and no upgrade listener is set, with the schema version fixed at
     * DB_VERSION.
     */
    private void initDBConfig() {
        DataBaseConfig config = new DataBaseConfig(mContext, DB_NAME);
        config.debugged = false;
        config.dbVersion = DB_VERSION;
        config.onUpdateListener = null;
        try {
            // reading the static fields makes sure both classes are initialized
            String ormClassValue = LiteOrm.TAG;
            SingleSQLiteImpl liteOrm;
            synchronized (LiteOrm.class) {
                int implClassValue = SingleSQLiteImpl.e_3;
                synchronized (SingleSQLiteImpl.class) {
                    liteOrm = new SingleSQLiteImpl(config);
                }
            }
            mLiteOrm = liteOrm;
        } catch (Exception e) {
            mLiteOrm = null;
        }

        Logger.instance.v("======initDBConfig=======", new Object[0]);

    }

    public void addData(T data) {
        LiteOrm orm = mLiteOrm;
        if (orm != null) {
            SingleSQLiteImpl liteOrm = (SingleSQLiteImpl) orm;
            // The reference is taken before the transaction and released in finally, so the count
            // stays balanced even if the insert throws; the returned key is not passed back to the
            // caller.
            liteOrm.acquireReference();
            try {
                Long pkId = Transaction.execute(liteOrm.mHelper.getWritableDatabase(), new InsertWorker(liteOrm, data));
                if (pkId != null){
                    long reallyPkId = pkId;
                }
            } finally {
                liteOrm.releaseReference();
            }
        }
    }

    public void deleteData(T data) {
        LiteOrm orm = mLiteOrm;
        if (orm != null) {
            SingleSQLiteImpl liteOrm = (SingleSQLiteImpl) orm;
            liteOrm.acquireReference();
            try {
                Integer pkId = Transaction.execute(liteOrm.mHelper.getWritableDatabase(), new DeleteWorker(liteOrm, data));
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
     * Returns 0 when there is no ORM, -1 when the delete throws, and otherwise the result of delete.
     * The second reference taken around the delete is released in the inner finally, which keeps
     * both acquisitions balanced.
     */
    public int deleteAllData(Class clazz){
        LiteOrm orm = mLiteOrm;
        if (orm != null){
            SingleSQLiteImpl liteOrm = (SingleSQLiteImpl) orm;
            liteOrm.acquireReference();
            try {
                // Only the primary-key column is selected, which gives objects that carry just
                // enough for delete to find each row.
                EntityTable table = TableManager.getTable(clazz);
                QueryBuilder queryBuilder = new QueryBuilder<>(clazz);
                queryBuilder.columns = new String[]{table.key.column};
                ArrayList list = liteOrm.checkTableAndQuery(clazz, queryBuilder);
                liteOrm.acquireReference();
                try {
                    return liteOrm.delete(list);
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

    public static <T> List<T> getQueryByWhere(Class<T> clazz, String field, String[] value) {
        LiteOrm orm = mLiteOrm;
        if (orm == null) {
            return null;
        }
        QueryBuilder<T> queryBuilder = new QueryBuilder<>(clazz);
        // The column name is concatenated into the SQL text, while the values are bound as
        // arguments to the single placeholder.
        String where = field + "=?";
        WhereBuilder whereBuilder = queryBuilder.whereBuilder;
        whereBuilder.where = where;
        whereBuilder.whereArgs = value;
        // Unlike the write methods, this takes no reference and uses whatever handle mLiteOrm
        // holds at call time.
        return ((SingleSQLiteImpl) orm).checkTableAndQuery(queryBuilder.clazz, queryBuilder);
    }

    public List<T> qureyAllData(Class clazz) {
        LiteOrm orm = mLiteOrm;
        if (orm == null) {
            return null;
        }
        SingleSQLiteImpl liteOrm = (SingleSQLiteImpl) orm;
        return liteOrm.checkTableAndQuery(clazz, new QueryBuilder<>(clazz));
    }

    public int saveDataSet(Collection<T> dataSet){
        LiteOrm orm = mLiteOrm;
        int rows = -1;
        if (orm != null) {
            SingleSQLiteImpl liteOrm = (SingleSQLiteImpl) orm;
            liteOrm.acquireReference();
            try {
                // An empty collection leaves rows at -1, the same result as a missing ORM or a
                // null worker result, so -1 cannot tell these cases apart.
                if (!CommonUtils.isEmptyCollection(dataSet)) {
                    Integer oRows = Transaction.execute(liteOrm.mHelper.getWritableDatabase(), new SaveAllWorker(liteOrm, dataSet));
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
