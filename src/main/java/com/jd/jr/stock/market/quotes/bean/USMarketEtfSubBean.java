/*
 * Uses the same set of fields as USFilterEtfBean.Item, wrapped under data and then result, but as
 * a separate type. Every Item field, including changeRange and marketCaptilization, is a String.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USMarketEtfSubBean extends BaseBean {
    public DataBean data;

    public static class Item {
        public String code;
        public String name;
        public String changeRange;
        public String changeRangeStr;
        public String currentStr;
        public String marketCaptilization;
        public String uniqueCode;
    }

    public static class DataBean {
        public List<Item> result;
    }
}
