/*
 * Alert settings for one stock. The high, low and range thresholds are strings, and each has an
 * int disable field beside it, plus an id, the stockCode and disableAll.
 */
package com.jd.jr.stock.market.detail.custom.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;

public class StockPriceRemindBean extends BaseBean {
    public StockPriceRemindBean.DataBean data;

    public static class DataBean {
        public int disableHigh;
        public String high;
        public String low;
        public int disableLow;
        public int disableRange;
        public String range;
        public int id;
        public String stockCode;
        /**
         * A String, unlike the int disable fields of each threshold.
         */
        public String disableAll;

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getRange() {
            return range;
        }
    }
}
