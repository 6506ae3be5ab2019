/*
 * Wraps one FundHeadSelectListBean under data, which holds the rank pages and bottomText.
 */
package com.jd.jr.stock.market.quotes.bean;

public class FundHeadSelectDataBean {
    public FundHeadSelectListBean data;
}
