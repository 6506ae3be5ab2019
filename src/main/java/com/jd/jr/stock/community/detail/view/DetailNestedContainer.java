package com.jd.jr.stock.community.detail.view;

public class DetailNestedContainer {
}
