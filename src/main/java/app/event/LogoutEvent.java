/*
 * Event whose message announces that the user has logged out.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 退出登录事件
 */
public class LogoutEvent extends BaseEvent {
    @Override
    public String getEventMsg() {
        return "退出登录";
    }
}
