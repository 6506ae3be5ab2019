/*
 * Wraps a list of NewFundMarketBean rows under data and then result.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class NewFundMarketListBean {
    public DataBean data;

    public static class DataBean {
        public List<NewFundMarketBean> result;
    }
}
