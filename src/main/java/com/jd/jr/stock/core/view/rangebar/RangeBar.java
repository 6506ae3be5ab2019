package com.jd.jr.stock.core.view.rangebar;

public interface RangeBar {
}
