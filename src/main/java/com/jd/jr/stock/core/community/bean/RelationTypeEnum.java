/*
 * Outer class only hosts InsertType, whose constants carry string codes "1", "2" and "3" for
 * stock, fund and gold.
 */
package com.jd.jr.stock.core.community.bean;

/**
 * 发帖时插入的关联对象类型
 */
public class RelationTypeEnum {

    public enum InsertType {
        STOCK("1"),
        FUND("2"),
        GOLD("3");

        private final String value;

        InsertType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
