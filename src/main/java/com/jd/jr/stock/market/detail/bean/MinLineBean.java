/*
 * One intraday point. Price, average, volume, direction and date are plain fields filled in after
 * parsing, while the raw server fields stay readable by key through BaseArrayList.
 */
package com.jd.jr.stock.market.detail.bean;

import com.jd.jr.stock.core.bean.stock.BaseArrayList;
import com.jd.jr.stock.kchart.inter.entity.IMinLine;

/**
 * 分时点：服务端字段按名取值，其余为计算得出的当前价、均价、量额与涨跌
 */
public class MinLineBean extends BaseArrayList implements IMinLine {
    public int position;
    public float curPrice;
    public float avgPrice;
    public float change;
    public float changeRange;
    /**
     * Stored as a long; getSt widens it to a float for drawing.
     */
    public long volume;
    public float turnover;
    public boolean isRise;
    public boolean isAfterTrade;
    public String formatTradeDate;

    @Override
    public float getCur() {
        return curPrice;
    }

    @Override
    public float getAv() {
        return avgPrice;
    }

    @Override
    public float getSt() {
        return volume;
    }

    @Override
    public boolean isRise() {
        return isRise;
    }

    @Override
    public String getFormatTradeDate() {
        return formatTradeDate;
    }
}
