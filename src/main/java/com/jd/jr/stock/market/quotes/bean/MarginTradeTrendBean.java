/*
 * Wraps a list of MarginTradeTrendItemBean points and an ndate string inside one DataBean under
 * data.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class MarginTradeTrendBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<MarginTradeTrendItemBean> trends;
        public String ndate;
    }
}
