// Stand-in for LiteOrm's delete worker (obfuscated c.m.a.b.h.c): deletes one object by its key and gives the number of rows deleted.
package c.m.a.b.h;

import android.database.sqlite.SQLiteDatabase;

import c.m.a.b.e;
import c.m.a.b.f.g;

public class c_2 implements g.b<Integer> {
    public final a a_4;
    public final Object b;

    public c_2(a liteOrm, Object entity) {
        this.a_4 = liteOrm;
        this.b = entity;
    }

    @Override
    public Integer a(SQLiteDatabase db) {
        c.m.a.b.i.a table = e.h(b.getClass());
        e.a(db, table);
        Object key;
        try {
            key = table.c_4.b_3.get(b);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        if (key == null) return 0;
        return db.delete(table.b, table.c_4.a_4 + "=?", new String[]{String.valueOf(key)});
    }
}
