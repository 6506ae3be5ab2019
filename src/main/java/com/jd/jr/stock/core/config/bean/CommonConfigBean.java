package com.jd.jr.stock.core.config.bean;

public class CommonConfigBean {
}
