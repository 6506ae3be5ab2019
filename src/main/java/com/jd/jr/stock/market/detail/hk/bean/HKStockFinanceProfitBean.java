package com.jd.jr.stock.market.detail.hk.bean;

public class HKStockFinanceProfitBean {
}
