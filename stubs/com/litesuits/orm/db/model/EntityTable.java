// Stand-in for LiteOrm's EntityTable (com.litesuits.orm.db.model.EntityTable): a class's table name, key and other columns.
package com.litesuits.orm.db.model;

import java.util.ArrayList;
import java.util.List;

public class EntityTable {
    public final Class<?> claxx;
    public final String name;
    public Primarykey key;
    public final List<Property> properties = new ArrayList<>();

    public EntityTable(Class<?> type, String name) {
        this.claxx = type;
        this.name = name;
    }
}
