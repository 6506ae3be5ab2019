package com.jd.jr.stock.market.bean;

public class StockTradeDataBean {

    public static class Data {

        public static class ListBean {
            public String date;
            public String buyTrades;
            public String sellTrades;
            public String turnOver;
        }
    }
}
