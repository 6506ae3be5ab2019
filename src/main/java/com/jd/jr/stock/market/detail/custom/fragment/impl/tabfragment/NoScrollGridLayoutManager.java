package com.jd.jr.stock.market.detail.custom.fragment.impl.tabfragment;

public class NoScrollGridLayoutManager {
}
