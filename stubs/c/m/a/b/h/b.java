// Stand-in for LiteOrm's insert worker (obfuscated c.m.a.b.h.b): inserts one object and gives its row id; an auto-increment key is written back to the object.
package c.m.a.b.h;

import android.database.sqlite.SQLiteDatabase;

import c.m.a.b.e;
import c.m.a.b.f.g;

public class b implements g.b<Long> {
    public final a a_4;
    public final Object b;

    public b(a liteOrm, Object entity) {
        this.a_4 = liteOrm;
        this.b = entity;
    }

    @Override
    public Long a(SQLiteDatabase db) {
        c.m.a.b.i.a table = e.h(b.getClass());
        e.a(db, table);
        long id = db.insert(table.b, null, e.b(table, b));
        if (id != -1 && table.c_4.a()) {
            try {
                Class<?> t = table.c_4.b_3.getType();
                table.c_4.b_3.set(b, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return id;
    }
}
