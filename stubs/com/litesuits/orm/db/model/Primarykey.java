// Stand-in for LiteOrm's Primarykey (com.litesuits.orm.db.model.Primarykey): the key column's property and its AssignType.
package com.litesuits.orm.db.model;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;

public class Primarykey extends Property {
    public final AssignType assign;

    public Primarykey(String column, Field field, AssignType assign) {
        super(column, field);
        this.assign = assign;
    }

    /** Whether the database assigns this key. */
    public boolean isAssignedBySystem() {
        return assign == AssignType.AUTO_INCREMENT;
    }
}
