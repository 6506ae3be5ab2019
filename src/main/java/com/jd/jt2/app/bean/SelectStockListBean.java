package com.jd.jt2.app.bean;

/**
 * List element of SelectStockListResponseBean; no code reads its fields.
 */
public class SelectStockListBean {
}
