/*
 * Wraps a list of BlockTradingBean rows in data, the same shape as BlockTradingListBean.
 */
package com.jd.jr.stock.market.quotes.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class BlockTradingDetailBean extends BaseBean {
    public List<BlockTradingBean> data;
}
