/*
 * List scroll event; isListSliding tells whether the list is still moving.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 列表滑动事件
 */
public class ListSlideEvent extends BaseEvent {

    /**
     * 是否正在滑动
     */
    public boolean isListSliding;

    @Override
    public String getEventMsg() {
        return "列表滑动事件";
    }
}
