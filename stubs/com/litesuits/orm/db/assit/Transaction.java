// Stand-in for LiteOrm's Transaction (com.litesuits.orm.db.assit.Transaction): runs a worker in one database transaction.
package com.litesuits.orm.db.assit;

import android.database.sqlite.SQLiteDatabase;

public class Transaction {
    public interface Worker<T> {
        T doTransaction(SQLiteDatabase db);
    }

    public static <T> T execute(SQLiteDatabase db, Worker<T> worker) {
        db.beginTransaction();
        try {
            T result = worker.doTransaction(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
