// Stand-in for LiteOrm's WhereBuilder (obfuscated c.m.a.b.f.h): a where clause a with its ? arguments b.
package c.m.a.b.f;

public class h_2 {
    public String a;
    public String[] b;
}
