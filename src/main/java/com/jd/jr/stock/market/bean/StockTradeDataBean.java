/*
 * Each day becomes one ListBean entry. All values stay unparsed strings, so callers convert them
 * before sorting or summing.
 */
package com.jd.jr.stock.market.bean;

import java.util.List;

/**
 * 沪深港通个股的历史成交：按日的买入、卖出与成交额
 */
public class StockTradeDataBean {

    public static class Data {
        public List<ListBean> list;

        public static class ListBean {
            public String date;
            public String buyTrades;
            public String sellTrades;
            public String turnOver;
        }
    }
}
