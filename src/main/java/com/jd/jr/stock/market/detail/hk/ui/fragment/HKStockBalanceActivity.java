package com.jd.jr.stock.market.detail.hk.ui.fragment;

public class HKStockBalanceActivity {
}
