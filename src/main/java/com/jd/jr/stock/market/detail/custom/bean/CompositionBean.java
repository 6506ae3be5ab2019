/*
 * One composition row: the stock's base info plus value, change range and exchange as strings.
 */
package com.jd.jr.stock.market.detail.custom.bean;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;

public class CompositionBean {
    public BaseInfoBean baseInfoBean;
    public String changeRange;
    public String value;
    public String exchange;
}
