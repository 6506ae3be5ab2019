/*
 * One trading day of intraday points, with its date and prec.
 */
package com.jd.jr.stock.market.detail.bean;

import java.util.List;

public class QueryMinDayBean {
    public List<MinLineBean> data;
    public float prec;
    public String date;
}
