// Stand-in for LiteOrm's single-database implementation (com.litesuits.orm.db.impl.SingleSQLiteImpl): opens the configured SQLite file, queries objects and deletes them, with reference counting.
package com.litesuits.orm.db.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collection;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.model.EntityTable;

public class SingleSQLiteImpl extends LiteOrm {
    public static final int e_3 = 1;
    public final DataBaseConfig mConfig;
    public final SQLiteOpenHelper mHelper;
    private int references = 1;

    public SingleSQLiteImpl(DataBaseConfig config) {
        this.mConfig = config;
        this.mHelper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void acquireReference() {
        references++;
    }

    /** Closes the database when the last reference goes; the next use opens it again. */
    public synchronized void releaseReference() {
        if (--references <= 0) {
            references = 1;
            mHelper.close();
        }
    }

    /** Reads the rows the query builder selects as objects of the given class. */
    public <T> ArrayList<T> checkTableAndQuery(Class<T> type, QueryBuilder<T> query) {
        EntityTable table = TableManager.getTable(type);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        TableManager.checkOrCreateTable(db, table);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.query(table.name, query.columns, query.whereBuilder.where, query.whereBuilder.whereArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(TableManager.<T>toEntity(table, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes the given objects by key; returns the number of rows deleted. */
    public int delete(final Collection<?> collection) {
        if (collection == null || collection.isEmpty()) return 0;
        return Transaction.execute(mHelper.getWritableDatabase(), new Transaction.Worker<Integer>() {
            @Override
            public Integer doTransaction(SQLiteDatabase db) {
                int rows = 0;
                for (Object item : collection) {
                    rows += new DeleteWorker(SingleSQLiteImpl.this, item).doTransaction(db);
                }
                return rows;
            }
        });
    }
}
