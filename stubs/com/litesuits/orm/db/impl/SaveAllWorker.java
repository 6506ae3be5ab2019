// Stand-in for LiteOrm's save-all worker (com.litesuits.orm.db.impl): inserts or replaces each object of a collection and gives the number saved.
package com.litesuits.orm.db.impl;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.model.EntityTable;

import java.util.Collection;

public class SaveAllWorker implements Transaction.Worker<Integer> {
    public final SingleSQLiteImpl liteOrm;
    public final Collection<?> collection;

    public SaveAllWorker(SingleSQLiteImpl liteOrm, Collection<?> collection) {
        this.liteOrm = liteOrm;
        this.collection = collection;
    }

    @Override
    public Integer doTransaction(SQLiteDatabase db) {
        int rows = 0;
        for (Object item : collection) {
            EntityTable table = TableManager.getTable(item.getClass());
            TableManager.checkOrCreateTable(db, table);
            if (db.insertWithOnConflict(table.name, null, TableManager.toValues(table, item), SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                rows++;
            }
        }
        return rows;
    }
}
