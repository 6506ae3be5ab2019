// Stand-in for LiteOrm's base class (com.litesuits.orm.LiteOrm, not served): an object store over SQLite.
package com.litesuits.orm;

public abstract class LiteOrm {
    public static final String TAG = "LiteOrm";
}
