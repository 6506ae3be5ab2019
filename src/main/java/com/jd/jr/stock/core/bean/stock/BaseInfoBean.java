package com.jd.jr.stock.core.bean.stock;

/**
 * 证券基础信息（代码、名称、市场、类型等），按字段名取值
 */
public class BaseInfoBean extends BaseArrayList {
}
