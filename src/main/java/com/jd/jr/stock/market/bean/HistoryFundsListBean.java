/*
 * Response bean whose data.result lists dated fund and rest values as strings, on top of the
 * fields BaseBean declares.
 */
package com.jd.jr.stock.market.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class HistoryFundsListBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<com.jd.jr.stock.market.bean.HistoryFundsListBean.Data.ListBean> result;

        public static class ListBean {
            public String date;
            public String fund;
            public String rest;
        }
    }
}
