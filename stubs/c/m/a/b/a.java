// Stand-in for LiteOrm's DataBaseConfig (obfuscated c.m.a.b.a): context, database file name, debug flag, version and update listener.
package c.m.a.b;

import android.content.Context;

public class a {
    public final Context a;
    public boolean b;
    public final String c;
    public int d = 1;
    /** The update listener; none is called here. */
    public Object e;

    public a(Context context, String dbName) {
        this.a = context == null ? null : context.getApplicationContext();
        this.c = dbName;
    }
}
