/*
 * BaseEvent that stores no fields and only returns a fixed message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

public class TitleBarSwitchEvent extends BaseEvent {

    public TitleBarSwitchEvent(int direction) {
    }

    @Override
    public String getEventMsg() {
        return "标题栏切换";
    }
}
