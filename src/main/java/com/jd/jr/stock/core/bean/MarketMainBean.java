/*
 * The outer type has no fields; DataEntity holds one row's name, top stock, change range and
 * unique code.
 */
package com.jd.jr.stock.core.bean;

public class MarketMainBean {

    public static class DataEntity {
        public String name;
        public String topStock;
        public String changeRange;
        public String uniqueCode;
    }
}
