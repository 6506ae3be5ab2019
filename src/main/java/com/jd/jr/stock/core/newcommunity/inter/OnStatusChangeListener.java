package com.jd.jr.stock.core.newcommunity.inter;

public interface OnStatusChangeListener {
}
