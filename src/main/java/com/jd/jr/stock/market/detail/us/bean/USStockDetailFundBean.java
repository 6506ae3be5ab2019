/*
 * Wraps one DataBean in data, and DataBean nests a list of itself in info, so the same title,
 * subTitle, items and tptisList shape can repeat at each level.
 */
package com.jd.jr.stock.market.detail.us.bean;

import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USStockDetailFundBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String upt;
        public List<DataBean> info;
        public List<KeyValueLabelBean> items;
        public String title;
        public String subTitle;
        public List<KeyValueLabelBean> tptisList;
    }
}
