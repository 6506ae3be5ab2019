/*
 * Wraps rows two levels deep, under data and then result. Each Result row carries name, code,
 * current, changeRange and uniqueCode, all as Strings.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class HKMarketChangeBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<Result> result;

        public static class Result {
            public String name;
            public String code;
            public String current;
            public String changeRange;
            public String uniqueCode;
        }
    }
}
