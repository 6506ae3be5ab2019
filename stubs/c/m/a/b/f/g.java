// Stand-in for LiteOrm's Transaction (obfuscated c.m.a.b.f.g): runs a worker in one database transaction.
package c.m.a.b.f;

import android.database.sqlite.SQLiteDatabase;

public class g {
    public interface b<T> {
        T a(SQLiteDatabase db);
    }

    public static <T> T a(SQLiteDatabase db, b<T> worker) {
        db.beginTransaction();
        try {
            T result = worker.a(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
