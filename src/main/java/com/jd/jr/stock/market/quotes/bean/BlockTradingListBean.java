/*
 * Wraps a list of BlockTradingBean rows in data, the same shape as BlockTradingDetailBean.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class BlockTradingListBean extends BaseBean {
    public List<BlockTradingBean> data;
}
