/*
 * Wraps a list of MarketMainBean.DataEntity rows in data, reusing that existing type rather than
 * defining its own row type.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.jd.jr.stock.core.bean.MarketMainBean;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class MarketOrderedListBean extends BaseBean {
    public List<MarketMainBean.DataEntity> data;
}
