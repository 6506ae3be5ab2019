/*
 * Response whose data holds one trading-time string per market, cn, hk and us, each in the format
 * the class comment gives.
 */
package com.jd.jr.stock.core.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;

/**
 * 各市场交易时段："开始-结束" 毫秒时间对，逗号分隔
 */
public class TradeStatusBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String cnTradeTimes;
        public String hkTradeTimes;
        public String usTradeTimes;
    }
}
