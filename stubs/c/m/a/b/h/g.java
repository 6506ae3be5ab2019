// Stand-in for LiteOrm's save-all worker (obfuscated c.m.a.b.h.g): inserts or replaces each object of a collection and gives the number saved.
package c.m.a.b.h;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

import c.m.a.b.e;

public class g implements c.m.a.b.f.g.b<Integer> {
    public final a a_4;
    public final Collection<?> b;

    public g(a liteOrm, Collection<?> collection) {
        this.a_4 = liteOrm;
        this.b = collection;
    }

    @Override
    public Integer a(SQLiteDatabase db) {
        int rows = 0;
        for (Object item : b) {
            c.m.a.b.i.a table = e.h(item.getClass());
            e.a(db, table);
            if (db.insertWithOnConflict(table.b, null, e.b(table, item), SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                rows++;
            }
        }
        return rows;
    }
}
