/*
 * Like MarginTradeItemBean, doubles as row and wrapper: data lists more instances of this class,
 * each with a market string and four value strings.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class MarginTradeMarketTotalBean extends BaseBean {
    public String market;
    public String balanceR1;
    public String buyR1;
    public String remainR2;
    public String balanceR1R2;
    public List<MarginTradeMarketTotalBean> data;
}
