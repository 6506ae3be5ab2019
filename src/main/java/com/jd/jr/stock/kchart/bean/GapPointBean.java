package com.jd.jr.stock.kchart.bean;

public class GapPointBean {
    public int position;
    public float maxPrice;
    public float minPrice;
}
