/*
 * BaseEvent carrying one public boolean, next, that picks between two landscape switching
 * directions, with a fixed message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

public class LandscapeSwitchEvent extends BaseEvent {

    public boolean next;

    public LandscapeSwitchEvent(boolean next) {
        this.next = next;
    }

    @Override
    public String getEventMsg() {
        return "横屏上一个，下一个";
    }
}
