// Stand-in for LiteOrm's QueryBuilder (obfuscated c.m.a.b.f.b): the class b to read, columns c_4 (null for all) and where clause d.
package c.m.a.b.f;

public class b<T> {
    public final Class<T> b;
    public String[] c_4;
    public final h_2 d = new h_2();

    public b(Class<T> type) {
        this.b = type;
    }
}
