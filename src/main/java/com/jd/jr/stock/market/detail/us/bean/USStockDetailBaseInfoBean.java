/*
 * Carries a flat list of KeyValueLabelBean entries directly in data, with no wrapper object
 * between them.
 */
package com.jd.jr.stock.market.detail.us.bean;

import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;
import com.ralrarix.stock.network.httpgps.bean.BaseBean;
import java.util.List;

public class USStockDetailBaseInfoBean extends BaseBean {
    public List<KeyValueLabelBean> data;
}
