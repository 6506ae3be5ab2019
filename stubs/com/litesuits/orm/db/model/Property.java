// Stand-in for LiteOrm's Property (com.litesuits.orm.db.model.Property, not served): a column name and the field it is stored from.
package com.litesuits.orm.db.model;

import java.lang.reflect.Field;

public class Property {
    public final String column;
    public final Field field;

    public Property(String column, Field field) {
        this.column = column;
        this.field = field;
        field.setAccessible(true);
    }
}
