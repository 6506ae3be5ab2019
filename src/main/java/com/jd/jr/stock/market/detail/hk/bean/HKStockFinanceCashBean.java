package com.jd.jr.stock.market.detail.hk.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;
/**
 * Response bean with no fields beyond those of BaseBean.
 */
public class HKStockFinanceCashBean extends BaseBean {
}
