/*
 * Holds two lists inside data: equity options as NewFundSortBean and category entries as
 * NewFundCategoryBean.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class NewFundCategoryListBean {
    public DataBean data;

    public static class DataBean {
        public List<NewFundSortBean> equity;
        public List<NewFundCategoryBean> category;
    }
}
