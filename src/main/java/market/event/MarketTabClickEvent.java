/*
 * Tracking event for a tap on the market tab, with a fixed event message.
 */
package market.event;

import app.ui.adapter2.BaseEvent;

/**
 * 行情tab点击事件跟踪
 */
public class MarketTabClickEvent extends BaseEvent {

    @Override
    public String getEventMsg() {
        return "更多-行情tab点击事件";
    }
}
