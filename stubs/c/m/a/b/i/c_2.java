// Stand-in for LiteOrm's column property (obfuscated c.m.a.b.i.c): column name a_4, field b_3 and, for the key, its AssignType d.
package c.m.a.b.i;

import java.lang.reflect.Field;

public class c_2 {
    public final String a_4;
    public final Field b_3;
    public final c.m.a.b.g.a d;

    public c_2(String column, Field field, c.m.a.b.g.a assign) {
        this.a_4 = column;
        this.b_3 = field;
        this.d = assign;
        field.setAccessible(true);
    }

    /** Whether the database assigns this key. */
    public boolean a() {
        return d == c.m.a.b.g.a.AUTO_INCREMENT;
    }
}
