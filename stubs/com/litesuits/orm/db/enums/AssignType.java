// Stand-in for LiteOrm's AssignType (com.litesuits.orm.db.enums.AssignType): whether the app or the database assigns a primary key.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
