// Stand-in for LiteOrm's AssignType (obfuscated c.m.a.b.g.a): whether the app or the database assigns a primary key.
package c.m.a.b.g;

public enum a {
    BY_MYSELF, AUTO_INCREMENT
}
