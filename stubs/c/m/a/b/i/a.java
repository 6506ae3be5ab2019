// Stand-in for LiteOrm's EntityTable (obfuscated c.m.a.b.i.a): a class's table name, key c_4 and other columns.
package c.m.a.b.i;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final Class<?> a_4;
    public final String b;
    public c_2 c_4;
    public final List<c_2> d = new ArrayList<>();

    public a(Class<?> type, String name) {
        this.a_4 = type;
        this.b = name;
    }
}
