/*
 * BaseEvent carrying four public strings that describe a selected net-value point, with a fixed
 * message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

/**
 * 功能：净值 选中事件
 */
public class NetValueSelectEvent extends BaseEvent {

    public String accumulatedValue;
    public String dailyGrowth;
    public String netValue;
    public String netValueDate;

    /**
     * Arguments run date, net value, accumulated value, daily growth, unlike the field declaration
     * order; all are strings, so a swapped call still compiles.
     */
    public  NetValueSelectEvent(String netValueDate, String netValue, String accumulatedValue, String dailyGrowth) {
        this.netValueDate = netValueDate;
        this.netValue = netValue;
        this.accumulatedValue = accumulatedValue;
        this.dailyGrowth = dailyGrowth;
    }

    @Override
    public String getEventMsg() {
        return "净值选中数据";
    }
}
