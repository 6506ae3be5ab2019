// Stand-in for LiteOrm's delete worker (com.litesuits.orm.db.impl): deletes one object by its key and gives the number of rows deleted.
package com.litesuits.orm.db.impl;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.model.EntityTable;

public class DeleteWorker implements Transaction.Worker<Integer> {
    public final SingleSQLiteImpl liteOrm;
    public final Object entity;

    public DeleteWorker(SingleSQLiteImpl liteOrm, Object entity) {
        this.liteOrm = liteOrm;
        this.entity = entity;
    }

    @Override
    public Integer doTransaction(SQLiteDatabase db) {
        EntityTable table = TableManager.getTable(entity.getClass());
        TableManager.checkOrCreateTable(db, table);
        Object key;
        try {
            key = table.key.field.get(entity);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        if (key == null) return 0;
        return db.delete(table.name, table.key.column + "=?", new String[]{String.valueOf(key)});
    }
}
