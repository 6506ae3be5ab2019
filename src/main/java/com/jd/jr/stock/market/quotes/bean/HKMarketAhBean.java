/*
 * Wraps a list of HKAhBean rows in result, without a BaseBean parent.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class HKMarketAhBean {
    public List<HKAhBean> result;
}
