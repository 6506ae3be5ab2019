/*
 * Holds a list of FundRankPageInfo pages plus a single bottomText string.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class FundHeadSelectListBean {
    public List<FundRankPageInfo> ranks;
    public String bottomText;
}
