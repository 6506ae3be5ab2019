// Stand-in for LiteOrm's base class (obfuscated c.m.a.a, not served): an object store over SQLite.
package c.m.a;

public abstract class a {
    public static final String a_4 = "LiteOrm";
}
