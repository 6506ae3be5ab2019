package com.jd.jr.stock.kchart.bean;

public class GapPointBean {
}
