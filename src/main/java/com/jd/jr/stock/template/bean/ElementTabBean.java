package com.jd.jr.stock.template.bean;

public class ElementTabBean {
    public String title;
}
