package com.jd.jr.stock.template.bean;

import java.util.List;

public class MarketNewIconBean {
    public int position;
    public List<Object> iconUrl;
    public JumpInfoBean jumpInfo;

    public static class JumpInfoBean {
    }
}
