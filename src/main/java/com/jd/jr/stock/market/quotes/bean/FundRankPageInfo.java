/*
 * One page of rank settings, whose selected and fundType lists both hold NewFundSortBean options.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class FundRankPageInfo {
    public String rankMsg;
    public List<NewFundSortBean> selected;
    public String firstField;
    public List<NewFundSortBean> fundType;
}
