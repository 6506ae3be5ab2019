/*
 * Timed-refresh event tagged with a timer id; matchesId lets a receiver keep only the events for
 * its own timer.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 定时刷新公共事件
 */
public class TimerRefreshEvent extends BaseEvent {
    public int timerId;

    public TimerRefreshEvent(int timerId) {
        this.timerId = timerId;
    }

    public boolean matchesId(int timerId) {
        return timerId == this.timerId;
    }

    @Override
    public String getEventMsg() {
        return "定时刷新";
    }
}
