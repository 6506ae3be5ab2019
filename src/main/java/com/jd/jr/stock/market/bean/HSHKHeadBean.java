/*
 * Data pairs the latest fund, rest and total figures with a chart series of fund and rest values
 * by date. Every value is kept as an unparsed string, so callers parse before doing any
 * arithmetic.
 */
package com.jd.jr.stock.market.bean;

import java.util.List;

public class HSHKHeadBean {

    public static class Data {
        public LatestBean latest;
        public List<Chart> chart;

        public static class Chart {
            public String fund;
            public String date;
            public String rest;
        }

        public static class LatestBean {
            public String fundType;
            public String fund;
            public String rest;
            public String total;
        }
    }
}
