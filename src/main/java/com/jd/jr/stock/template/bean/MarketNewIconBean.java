/*
 * Holds an icon entry's position, its list of icon URLs and a jump-info object whose type declares
 * no fields.
 */
package com.jd.jr.stock.template.bean;

import java.util.List;

public class MarketNewIconBean {
    public int position;
    public List<String> iconUrl;
    public JumpInfoBean jumpInfo;

    public static class JumpInfoBean {
    }
}
