/*
 * Wraps a list of JdExpertInfo entries under data, with no base class.
 */
package com.jd.jr.stock.market.quotes.bean;

import java.util.List;

public class JdExpertDataBean {
    public List<JdExpertInfo> data;
}
