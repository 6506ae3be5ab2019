// Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm.db.assit.WhereBuilder): a where clause with its ? arguments whereArgs.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    public String where;
    public String[] whereArgs;
}
