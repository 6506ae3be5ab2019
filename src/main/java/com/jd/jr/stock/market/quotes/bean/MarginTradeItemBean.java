/*
 * Serves both as a row and as its own list wrapper. data holds further MarginTradeItemBean rows,
 * so an outer instance can carry only data while each inner instance carries the field values.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class MarginTradeItemBean extends BaseBean {
    public String balanceR1R2;
    public String balanceR1;
    public String balanceR2;
    public String backR1;
    public String backR2;
    public String buyR1;
    public String name;
    public String remainR2;
    public String tradeDate;
    public String sellR2;
    public List<MarginTradeItemBean> data;
}
