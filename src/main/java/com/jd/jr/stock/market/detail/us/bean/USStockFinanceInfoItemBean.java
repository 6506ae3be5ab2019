/*
 * Middle level of the finance info tree: a section with a title and subTitle that groups a list of
 * name and value elements.
 */
package com.jd.jr.stock.market.detail.us.bean;

import java.util.List;

public class USStockFinanceInfoItemBean {
    public String title;
    public String subTitle;
    public List<USStockFinanceInfoElementItemBean> items;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<USStockFinanceInfoElementItemBean> getItems() {
        return items;
    }
}
