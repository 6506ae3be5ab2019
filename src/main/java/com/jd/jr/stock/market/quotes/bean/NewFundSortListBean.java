/*
 * A Serializable holder for a list of NewFundSortBean options, whose elements are also
 * Serializable.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class NewFundSortListBean implements java.io.Serializable {
    public List<NewFundSortBean> equity;
}
