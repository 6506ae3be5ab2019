/*
 * Payload-free BaseEvent whose only behaviour is returning a fixed message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

/**
 * 功能：释放十字线
 */
public class CrossLineReleaseEvent extends BaseEvent {
    @Override
    public String getEventMsg() {
        return "释放十字线";
    }
}
