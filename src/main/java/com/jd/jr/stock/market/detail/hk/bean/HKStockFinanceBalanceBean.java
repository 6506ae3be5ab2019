/*
 * Balance sheet response whose data is a table of string rows.
 */
package com.jd.jr.stock.market.detail.hk.bean;

import com.ralrarix.stock.network.httpgps.bean.BaseBean;

import java.util.List;

/**
 * 港股资产负债表：每行第一列为科目名，其后为各报告期的值
 */
public class HKStockFinanceBalanceBean extends BaseBean {
    public List<List<String>> data;
}
