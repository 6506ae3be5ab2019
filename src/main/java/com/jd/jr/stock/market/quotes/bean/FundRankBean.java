/*
 * Wraps a list of FundRankItemInfo rows under data, with no base class.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class FundRankBean {
    public List<FundRankItemInfo> data;
}
