// Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm.db.assit.QueryBuilder): the class clazz to read, columns (null for all) and where clause whereBuilder.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    public final Class<T> clazz;
    public String[] columns;
    public final WhereBuilder whereBuilder = new WhereBuilder();

    public QueryBuilder(Class<T> type) {
        this.clazz = type;
    }
}
