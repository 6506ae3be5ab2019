/*
 * Its nested DataBean holds one stock's name, codes, buy and sell trades and turnover, all as
 * strings.
 */
package com.jd.jr.stock.market.bean;

public class HSHKBean {

    public static class DataBean {
        public String name;
        public String buyTrades;
        public String sellTrades;
        public String turnOver;
        public String code;
        public String uniqueCode;
    }
}
