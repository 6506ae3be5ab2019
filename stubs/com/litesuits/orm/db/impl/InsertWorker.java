// Stand-in for LiteOrm's insert worker (com.litesuits.orm.db.impl): inserts one object and gives its row id; an auto-increment key is written back to the object.
package com.litesuits.orm.db.impl;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.model.EntityTable;

public class InsertWorker implements Transaction.Worker<Long> {
    public final SingleSQLiteImpl liteOrm;
    public final Object entity;

    public InsertWorker(SingleSQLiteImpl liteOrm, Object entity) {
        this.liteOrm = liteOrm;
        this.entity = entity;
    }

    @Override
    public Long doTransaction(SQLiteDatabase db) {
        EntityTable table = TableManager.getTable(entity.getClass());
        TableManager.checkOrCreateTable(db, table);
        long id = db.insert(table.name, null, TableManager.toValues(table, entity));
        if (id != -1 && table.key.isAssignedBySystem()) {
            try {
                Class<?> t = table.key.field.getType();
                table.key.field.set(entity, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return id;
    }
}
