// Stand-in for LiteOrm's single-database implementation (obfuscated c.m.a.b.h.a): opens the configured SQLite file, queries objects and deletes them, with reference counting.
package c.m.a.b.h;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collection;

import c.m.a.b.e;
import c.m.a.b.f.b;
import c.m.a.b.f.g;

public class a extends c.m.a.a {
    public static final int e_3 = 1;
    public final c.m.a.b.a a_4;
    public final SQLiteOpenHelper b_3;
    private int references = 1;

    public a(c.m.a.b.a config) {
        this.a_4 = config;
        this.b_3 = new SQLiteOpenHelper(config.a, config.c, null, config.d) {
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
            b_3.close();
        }
    }

    /** Reads the rows the query builder selects as objects of the given class. */
    public <T> ArrayList<T> e(Class<T> type, b<T> query) {
        c.m.a.b.i.a table = e.h(type);
        SQLiteDatabase db = b_3.getWritableDatabase();
        e.a(db, table);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db.query(table.b, query.c_4, query.d.a, query.d.b, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(e.<T>c(table, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes the given objects by key; returns the number of rows deleted. */
    public int f(final Collection<?> collection) {
        if (collection == null || collection.isEmpty()) return 0;
        return g.a(b_3.getWritableDatabase(), new g.b<Integer>() {
            @Override
            public Integer a(SQLiteDatabase db) {
                int rows = 0;
                for (Object item : collection) {
                    rows += new c_2(a.this, item).a(db);
                }
                return rows;
            }
        });
    }
}
