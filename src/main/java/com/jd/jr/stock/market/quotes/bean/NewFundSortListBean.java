package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class NewFundSortListBean {
    public List<Object> equity;
}
