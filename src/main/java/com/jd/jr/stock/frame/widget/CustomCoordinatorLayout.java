package com.jd.jr.stock.frame.widget;

public interface CustomCoordinatorLayout {
}
