/*
 * BaseEvent carrying the source and target names of a display-habit switch together with a
 * DetailState.DisplayOptions reference; all three are public fields set once by the constructor.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;
import stock.detail.state.DetailState;

/**
 * 功能：用户习惯数据切换事件
 */
public class UserHabitSwitchEvent extends BaseEvent {

    public String fromName;
    public String toName;

    public DetailState.DisplayOptions habitBean;

    public UserHabitSwitchEvent(String fromName, String toName, DetailState.DisplayOptions habitBean) {
        this.fromName = fromName;
        this.toName = toName;
        this.habitBean = habitBean;
    }

    @Override
    public String getEventMsg() {
        return "用户习惯数据切换";
    }
}
