/*
 * Wraps a list of stock rows two levels deep, first under data and then under result. Every field
 * of a row is a String, so any numeric formatting or comparison is left to whoever reads the row.
 */
package com.jd.jr.stock.market.detail.us.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USMarketStockChangeTopListBean extends BaseBean {
    public DataBean data;

    public static class Item {
        public String name;
        public String exchCode;
        public String currentStr;
        public String change;
        public String changeRange;
        public String uniqueCode;
    }

    public static class DataBean {
        public List<USMarketStockChangeTopListBean.Item> result;
    }
}
